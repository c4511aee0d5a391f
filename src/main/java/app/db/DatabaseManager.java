/*
 * Shares one writable SQLiteDatabase across callers by counting opens. initializeInstance must be
 * called with a helper before getInstance; once an instance exists, later calls change nothing.
 * openDatabase opens the database for the first caller and hands every caller the same handle.
 * closeDatabase closes it only when the last open has been matched by a close, so each open must
 * be paired with exactly one close.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    /**
     * The number of opens not yet matched by a close. It is read and changed only inside
     * synchronized methods.
     */
    private Integer openCount = 0;

    private static DatabaseManager instance;
    private static SQLiteOpenHelper helper;
    private SQLiteDatabase database;

    public static synchronized void initializeInstance(SQLiteOpenHelper openHelper) {
        // Only the first call stores its helper. A later call with a different helper is ignored.
        if (instance == null) {
            instance = new DatabaseManager();
            helper = openHelper;
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call initializeInstance(..) method first.");
        }
        return instance;
    }

    public synchronized void closeDatabase() {
        openCount--;
        // For example, two opens followed by one close leave the count at 1, and the database
        // stays open for the other caller.
        if (openCount == 0) {
            database.close();
        }
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        // Only the caller that moves the count from 0 to 1 asks the helper for the database.
        // Everyone else gets the cached handle.
        if (openCount == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }
}
