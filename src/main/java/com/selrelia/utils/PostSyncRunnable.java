package com.selrelia.utils;

/**
 * Hops from the worker thread back onto the timer task's handler thread.
 */
class PostSyncRunnable implements Runnable {
    final LocationTimerTask timerTask;

    PostSyncRunnable(LocationTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        timerTask.handler.post(new SyncStartTask(this));
    }
}
