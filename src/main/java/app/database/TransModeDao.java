/*
 * Holds transport modes in TransModeData, each row a value code, a display text in the transmode
 * column and an isDefault flag. insert and update write rows, findByValue fetches one, and
 * getValues and getAll list every row with flagged rows first via isDefault DESC. update clears
 * isDefault across the table before writing, so after an update at most one row is flagged. Each
 * method that touches the database opens it through DatabaseManager and closes it before
 * returning.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.TransMode;

public class TransModeDao {

    private TransMode transMode = new TransMode();

    /**
     * Returns the DDL for TransModeData; running it again against an existing table fails.
     */
    public static String createTableSql() {
        String CREATE_TABLE = "CREATE TABLE " + "TransModeData" + "("
                + "Id" + " INTEGER PRIMARY KEY "
                    + ", " +  "value" + " TEXT "
                    + ", " +  "transmode" + " TEXT "
                    + ", " +  "isDefault" + " INTEGER "
                + ") ";

        return CREATE_TABLE;
    }

    /**
     * Stores the model's own Id. Returns the row id as an int, or -1 when the insert fails, for
     * example on a duplicate Id.
     */
    public int insert(TransMode transMode) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int insertId = 0;

        ContentValues values = new ContentValues();

        values.put("Id", transMode.getId());
        values.put("value", transMode.getValue());
        values.put("transmode", transMode.getTransmode());
        values.put("isDefault", transMode.getIsDefault());

        // Inserting Row
        insertId = (int) database.insert("TransModeData", null, values);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return insertId;
    }

    /**
     * Exact match on value. Returns a new TransMode and never null; its fields keep their defaults
     * when no row matches. If several rows share the value, only the first is read.
     */
    public TransMode findByValue(String value) {

        TransMode transMode = new TransMode();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM TransModeData WHERE value = ?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(value)});

        if (cursor.moveToFirst()) {

            transMode.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            transMode.setValue(cursor.getString(cursor.getColumnIndex("value")));
            transMode.setTransmode(cursor.getString(cursor.getColumnIndex("transmode")));
            transMode.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));

        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return transMode;
    }

    public int update(TransMode transMode) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int rowsChanged = 0;

        ContentValues values = new ContentValues();

        values.put("Id", transMode.getId());
        values.put("value", transMode.getValue());
        values.put("transmode", transMode.getTransmode());
        values.put("isDefault", transMode.getIsDefault());

        // Clears every flag first, so after a matching update only this row can be nonzero.
        // Example: rows 1 and 2 exist with row 1 as default; updating row 2 with isDefault 1
        // leaves row 1 at 0 and row 2 at 1. If no row has the Id, every flag stays 0 and 0 is
        // returned.
        database.execSQL("UPDATE TransModeData SET isDefault = 0");

        // updating row
        rowsChanged = database.update("TransModeData", values, "Id = " + Integer.toString(transMode.getId()), null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return rowsChanged;
    }

    /**
     * Empties TransModeData without dropping it.
     */
    public void deleteAll (){
        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // Deleting all rows
        database.delete("TransModeData",null, null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Each item's code holds the value column and its text holds the transmode column; an empty
     * table gives an empty list.
     */
    public List<LookupItem> getValues() {

        List<LookupItem> lookupItemList = new ArrayList<>();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM TransModeData ORDER BY isDefault DESC ";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                LookupItem lookupItem = new LookupItem();

                lookupItem.setCode(cursor.getString(cursor.getColumnIndex("value")));
                lookupItem.setText(cursor.getString(cursor.getColumnIndex("transmode")));

                lookupItemList.add(lookupItem);
            } while (cursor.moveToNext());

        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return lookupItemList;
    }

    /**
     * Uses the same ordering as getValues but returns full TransMode objects, with a new instance
     * for each row.
     */
    public List<TransMode> getAll() {

        TransMode transMode = new TransMode();

        // list
        List<TransMode> transModeList =  new ArrayList<>();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM TransModeData ORDER BY isDefault DESC ";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                transMode = new TransMode();

                transMode.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                transMode.setValue(cursor.getString(cursor.getColumnIndex("value")));
                transMode.setTransmode(cursor.getString(cursor.getColumnIndex("transmode")));
                transMode.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));

                transModeList.add(transMode);
            } while (cursor.moveToNext());

        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return transModeList;
    }

}
