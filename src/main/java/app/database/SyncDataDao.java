/*
 * Keeps sync job definitions in the SyncData table, one row per job, holding its name, method,
 * type, parameters, last sync text and status. insert writes a full row, updateSyncStatus changes
 * only the outcome columns, getAll reads every row back, and resetFailed rewrites the rows whose
 * Status is not 'A'. Each method that touches the database opens it through DatabaseManager and
 * closes it before returning.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.db.DatabaseManager;
import app.db.model.SyncData;

public class SyncDataDao {

    private SyncData syncData = new SyncData();

    /**
     * Returns the DDL for SyncData; running it when the table already exists makes SQLite raise an
     * error.
     */
    public static String createTableSql() {
        String CREATE_TABLE = "CREATE TABLE " + "SyncData" + "("
                + "Id" + " INTEGER PRIMARY KEY "
                + ", " +  "SyncName" + " TEXT "
                + ", " +  "MethodName" + " TEXT "
                + ", " +  "MethodType" + " TEXT "
                + ", " +  "Parameter" + " TEXT "
                + ", " +  "LastSync" + " TEXT "
                + ", " +  "Status" + " TEXT "
                + ") ";

        return CREATE_TABLE;
    }

    public int insert(SyncData syncData) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int insertId = 0;

        ContentValues values = new ContentValues();
        
        // Id comes from getTypeId. The MethodName, MethodType and Parameter columns hold getUrl,
        // getMethod and getParams respectively.
        values.put("Id", syncData.getTypeId());
        values.put("SyncName", syncData.getName());
        values.put("MethodName", syncData.getUrl());
        values.put("MethodType", syncData.getMethod());
        values.put("Parameter", syncData.getParams());
        values.put("LastSync", syncData.getLastSync());
        values.put("Status", syncData.getStatus());

        // Inserting Row
        insertId = (int) database.insert("SyncData", null, values);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return insertId;
    }

    /**
     * Matches rows on getTypeId, the same value insert stores as Id. Returns the number of rows
     * changed, which is 0 when none matched.
     */
    public int updateSyncStatus(SyncData status) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int result = 0;
        
        ContentValues values = new ContentValues();

        values.put("LastSync", status.getLastSync());
        values.put("Status", status.getStatus());

        // updating row
        result = database.update("SyncData", values, "Id =?", new String[]{String.valueOf(status.getTypeId())});

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return result;
    }

    public void deleteAll (){
        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // Deleting all rows
        database.delete("SyncData",null, null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();
    }

    public ArrayList<SyncData> getAll (){

        SyncData syncData = new SyncData();

        // list
        ArrayList<SyncData> list =  new ArrayList<SyncData>();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // There is no ORDER BY, so the list follows whatever order SQLite returns.
        String query = " SELECT * FROM " + "SyncData";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                syncData = new SyncData();

                syncData.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                syncData.setName(cursor.getString(cursor.getColumnIndex("SyncName")));
                syncData.setUrl(cursor.getString(cursor.getColumnIndex("MethodName")));
                syncData.setMethod(cursor.getString(cursor.getColumnIndex("MethodType")));
                syncData.setParams(cursor.getString(cursor.getColumnIndex("Parameter")));

                syncData.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
                syncData.setLastSync(cursor.getString(cursor.getColumnIndex("LastSync")));

                list.add(syncData);

            } while (cursor.moveToNext());
        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return list;
    }

    public void resetFailed() {
        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // Order matters: LastSync is set to 'Error' first, while the rows still carry a status
        // other than 'A'. Running the second statement first would leave no row for this one to
        // match. Rows with a NULL Status match neither statement, because NULL <> 'A' is not true.
        database.execSQL("UPDATE SyncData SET LastSync = 'Error' WHERE Status <> 'A'");
        database.execSQL("UPDATE SyncData SET Status = 'A' WHERE Status <> 'A'");

        // Close the database
        DatabaseManager.getInstance().closeDatabase();
    }

}
