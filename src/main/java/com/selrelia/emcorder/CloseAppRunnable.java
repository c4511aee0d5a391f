/*
 * Finishes the given activity, then ends the whole process with exit status 0.
 */
package com.selrelia.emcorder;

import android.app.Activity;

class CloseAppRunnable implements Runnable {

    final Activity activity;

    CloseAppRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        System.exit(0);
    }
}
