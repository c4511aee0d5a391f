/*
 * Stores Supplier records in the CustomerQueryTranData table, writing each getter to a fixed
 * column and reading the same columns back through the matching setters. Each method opens the
 * shared DatabaseManager connection and closes it before returning. After each insert, rows whose
 * status column is 'A' are trimmed from the lowest Id upward, through deleteById, until no more
 * than ten remain. findById, findLastId and update all locate rows by Id, the integer primary key
 * filled from getSerial.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.Supplier;

@SuppressWarnings({"unused"})
public class CustomerQueryTranDao {

    private Supplier entity = new Supplier();

    public static String createTableSql() {
        //return the query string.
        return "CREATE TABLE CustomerQueryTranData(" +
                "Id" + " INTEGER PRIMARY KEY , " +
                "CustType" + " TEXT , " +
                "CustCode" + " TEXT , " +
                "CustName" + " TEXT , " +
                "Date" + " TEXT , " +
                "Category" + " TEXT , " +
                "Remarks" + " TEXT , " +
                "Latitude" + " TEXT , " +
                "Longitude" + " TEXT , " +
                "Accuracy" + " TEXT , " +
                "Address" + " TEXT , " +
                "status" + " TEXT , " +
                "retry_count" + " INTEGER , " +
                "errormsg" + " TEXT , " +
                "CrDt" + " TEXT " +
                ") ";
    }

    public CustomerQueryTranDao() {
        //constructor
    }

    //add a new row, then delete the oldest rows with status 'A' while there are more than 10 of them
    public int insert(Supplier supplier) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        // Getters do not match column names (CustType takes getCode, Latitude takes getCity,
        // status takes getEmail). findById and update rely on the same pairing, so all three must
        // change together.
        cv.put("Id", supplier.getSerial()); //field
        cv.put("CustType", supplier.getCode()); //field
        cv.put("CustCode", supplier.getName()); //field
        cv.put("CustName", supplier.getUnit()); //field
        cv.put("Date", supplier.getType()); //field
        cv.put("Category", supplier.getStatus()); //field
        cv.put("Remarks", supplier.getRegion()); //field
        cv.put("Latitude", supplier.getCity()); //field
        cv.put("Longitude", supplier.getAddress()); //field
        cv.put("Accuracy", supplier.getContact()); //field
        cv.put("Address", supplier.getPhone()); //field
        cv.put("status", supplier.getEmail()); //field
        cv.put("retry_count", supplier.getCount()); //field
        cv.put("errormsg", supplier.getNotes()); //field
        cv.put("CrDt", supplier.getReference()); //field
        //Insert row.
        int lastId = (int) sqLiteDatabase.insert("CustomerQueryTranData", null, cv);

        // One deletion per pass, and the count is re-queried each time. Example: 12 rows at status
        // 'A' lead to two deletions of the lowest Ids, then a count of 10 ends the loop.
        boolean isBreak = true;
        while (isBreak) {
            // status holds the getEmail() value, so only rows where that value is exactly 'A' are
            // counted. The new row itself can be deleted if it qualifies and has the lowest Id.
            String query = "SELECT * FROM CustomerQueryTranData WHERE status = 'A'  ORDER BY Id";
            int id;
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor.getCount() > 10) {
                cursor.moveToFirst();
                id = cursor.getInt(cursor.getColumnIndex("Id"));
                // deleteById opens and closes the database on its own while this method's
                // openDatabase is still unmatched.
                deleteById(id);
            } else
                isBreak = false;
            // Each pass opens a new cursor, so each one is closed before the next query.
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        // This is the new rowid, or -1 when the insert fails, for example on a duplicate Id.
        // Pruning runs either way.
        return lastId;
    }

    //get by Id
    public Supplier findById(String id) {
        // This object is filled in place. With no match it is returned blank rather than null.
        Supplier entity = new Supplier();

        String selectQuery = " SELECT * FROM " + "CustomerQueryTranData";
        selectQuery += " WHERE " +
                "Id" +
                " = " +
                "?";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        // Id is the primary key, so the first row is the only possible match.
        if (cursor.moveToFirst()) {
            entity.setSerial(cursor.getInt(cursor.getColumnIndex("Id")));
            entity.setCode(cursor.getString(cursor.getColumnIndex("CustType")));
            entity.setName(cursor.getString(cursor.getColumnIndex("CustCode")));
            entity.setUnit(cursor.getString(cursor.getColumnIndex("CustName")));
            entity.setType(cursor.getString(cursor.getColumnIndex("Date")));
            entity.setStatus(cursor.getString(cursor.getColumnIndex("Category")));
            entity.setRegion(cursor.getString(cursor.getColumnIndex("Remarks")));
            entity.setCity(cursor.getString(cursor.getColumnIndex("Latitude")));
            entity.setAddress(cursor.getString(cursor.getColumnIndex("Longitude")));
            entity.setContact(cursor.getString(cursor.getColumnIndex("Accuracy")));
            entity.setPhone(cursor.getString(cursor.getColumnIndex("Address")));
            entity.setEmail(cursor.getString(cursor.getColumnIndex("status")));
            entity.setCount(cursor.getInt(cursor.getColumnIndex("retry_count")));
            entity.setNotes(cursor.getString(cursor.getColumnIndex("errormsg")));
            entity.setReference(cursor.getString(cursor.getColumnIndex("CrDt")));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return entity;
    }

    //Delete by id
    public void deleteById(int id) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        sqLiteDatabase.delete("CustomerQueryTranData",
                "Id" + " = " + id,
                null);
        DatabaseManager.getInstance().closeDatabase();
    }

    public int findLastId() {
        // The descending sort makes the first row the highest Id. An empty table returns 0.
        String selectQuery = " SELECT  * FROM CustomerQueryTranData ORDER BY Id DESC ";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        int lastID = 0;
        if (cursor.moveToFirst()) {
            lastID = cursor.getInt(cursor.getColumnIndex("Id"));
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return lastID;
    }

    // Overwrites all columns of the row whose Id equals getSerial() and returns the number of rows
    // changed: 1 on a match, 0 otherwise.
    public int update(Supplier supplier) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        // updating row
        ContentValues cv = new ContentValues();
        cv.put("Id", supplier.getSerial()); //field
        cv.put("CustType", supplier.getCode()); //field
        cv.put("CustCode", supplier.getName()); //field
        cv.put("CustName", supplier.getUnit()); //field
        cv.put("Date", supplier.getType()); //field
        cv.put("Category", supplier.getStatus()); //field
        cv.put("Remarks", supplier.getRegion()); //field
        cv.put("Latitude", supplier.getCity()); //field
        cv.put("Longitude", supplier.getAddress()); //field
        cv.put("Accuracy", supplier.getContact()); //field
        cv.put("Address", supplier.getPhone()); //field
        cv.put("status", supplier.getEmail()); //field
        cv.put("retry_count", supplier.getCount()); //field
        cv.put("errormsg", supplier.getNotes()); //field
        cv.put("CrDt", supplier.getReference()); //field
        int upRow = sqLiteDatabase.update("CustomerQueryTranData", cv, "Id = " + Integer.toString(supplier.getSerial()), null);
        DatabaseManager.getInstance().closeDatabase();
        return upRow;
    }
}
