/*
 * Buffers GPS fixes in the GpsDetails table, one row per reading, with time, latitude, longitude,
 * altitude and accuracy all kept as text. Readings go in through insertGpsDetails.
 * getOldestGpsDetails hands back up to ten rows in ascending Id order, and deleteGpsDetailsRange
 * removes an inclusive Id span. The count and last-Id readers report 0 for an empty table. Every
 * method opens and closes the connection through DatabaseManager.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.GpsRecord;

import java.util.ArrayList;
import java.util.List;

public class GpsDetailsDao {

    private GpsRecord gpsDetails = new GpsRecord();

    public static String createTableSql() {
        String sql = "CREATE TABLE GpsDetails" + "("
                + "Id" + " INTEGER PRIMARY KEY " + ", "
                + "LocalDateTime" + " TEXT" + ", "
                + "Latitude" + " TEXT" + ", "
                + "Longitude" + " TEXT" + ", "
                + "Altitude" + " TEXT" + ", "
                + "Accuracy" + " TEXT "
                + ") ";

        return sql;
    }

    /**
     * Stores the record with its given Id and returns the rowid as int, or -1 if the insert fails.
     */
    public int insertGpsDetails(GpsRecord gpsDetails) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cValues = new ContentValues();

        cValues.put("Id", gpsDetails.getId());
        cValues.put("LocalDateTime", gpsDetails.getLocalDateTime());
        cValues.put("Latitude", gpsDetails.getLatitude());
        cValues.put("Longitude", gpsDetails.getLongitude());
        cValues.put("Altitude", gpsDetails.getAltitude());
        cValues.put("Accuracy", gpsDetails.getAccuracy());

        // Inserting Row to the Table
        long rowID = db.insert("GpsDetails", null, cValues);
        DatabaseManager.getInstance().closeDatabase();

        return (int) rowID;
    }

    public void deleteGpsDetailsRange(int rangeSt, int rangeEnd) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String conditions = "";
        // Both bounds are inclusive: rangeSt 5 and rangeEnd 9 delete Ids 5 through 9, five rows if
        // all exist. A rangeSt above rangeEnd deletes nothing.
        conditions += "Id" + ">= " + rangeSt + " AND " + "Id" + "<= " + rangeEnd;
        db.delete("GpsDetails", conditions, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    // Getting GpsDetails Count
    public int getGpsDetailsCount() {
        int cnt = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Loads all rows only to take the cursor's count. The moveToFirst check leaves cnt at 0
        // for an empty table.
        String query = "SELECT * FROM " + "GpsDetails";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            cnt = cursor.getCount();

        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return cnt;
    }

    // Getting the 10 oldest GpsDetails
    public List<GpsRecord> getOldestGpsDetails() {

        GpsRecord gpsDetails = new GpsRecord();
        List<GpsRecord> gpsDetailsList = new ArrayList<GpsRecord>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Rows come in ascending Id order with LIMIT 10, so the first and last list elements bound
        // the batch returned. An empty table gives an empty list.
        String query = "SELECT * FROM " + "GpsDetails" + " ORDER BY " + "Id"
                + " LIMIT 10";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                gpsDetails = new GpsRecord();
                gpsDetails.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                gpsDetails.setLocalDateTime(cursor.getString(cursor.getColumnIndex("LocalDateTime")));
                gpsDetails.setLatitude(cursor.getString(cursor.getColumnIndex("Latitude")));
                gpsDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
                gpsDetails.setAltitude(cursor.getString(cursor.getColumnIndex("Altitude")));
                gpsDetails.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));

                gpsDetailsList.add(gpsDetails);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return gpsDetailsList;
    }

    // To Get Last_Id of record in GpsDetails
    public int getLastGpsDetailsId(){
        int _id = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Sorting descending with LIMIT 1 yields the highest Id; _id stays 0 when there are no
        // rows.
        String query = "SELECT * FROM " + "GpsDetails" + " ORDER BY " + "Id" + " DESC" + " LIMIT 1";
        Cursor cur = db.rawQuery(query, null);

        if (cur.moveToFirst()) {
            _id = cur.getInt(cur.getColumnIndex("Id"));
        }
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return _id;
    }
}
