/*
 * Holds truck types in TruckTypeData, each row a value code, a display text in the trucktype
 * column and an isDefault flag, mapped to and from TruckType2. insert and update write rows,
 * findByValue fetches one, and getValues and getAll list every row, ordered with isDefault DESC so
 * flagged rows lead. update clears isDefault across the table before writing its row, so
 * afterwards at most one row keeps the flag. Each method that touches the database opens it
 * through DatabaseManager and closes it before returning.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.TruckType2;

public class TruckTypeDao {

    private TruckType2 truckType = new TruckType2();

    /**
     * Returns the DDL for TruckTypeData; plain CREATE TABLE makes SQLite raise an error if the
     * table already exists.
     */
    public static String createTableSql() {
        String CREATE_TABLE = "CREATE TABLE " + "TruckTypeData" + "("
                + "Id" + " INTEGER PRIMARY KEY "
                    + ", " +  "value" + " TEXT "
                    + ", " +  "trucktype" + " TEXT "
                    + ", " +  "isDefault" + " INTEGER "
                + ") ";

        return CREATE_TABLE;
    }

    /**
     * Writes the model's own Id rather than letting SQLite assign one. Returns the row id as an
     * int, or -1 when SQLiteDatabase.insert fails, for example on a duplicate Id.
     */
    public int insert(TruckType2 truckType) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int insertId = 0;

        ContentValues values = new ContentValues();

        values.put("Id", truckType.getId());
        values.put("value", truckType.getValue());
        values.put("trucktype", truckType.getTrucktype());
        values.put("isDefault", truckType.getIsDefault());

        // Inserting Row
        insertId = (int) database.insert("TruckTypeData", null, values);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return insertId;
    }

    /**
     * Exact, case-sensitive match on value under SQLite's default collation. Returns a new
     * TruckType2 and never null; with no match, its fields keep the constructor's defaults. If
     * several rows share the value, only the first one returned is read.
     */
    public TruckType2 findByValue(String value) {

        TruckType2 truckType = new TruckType2();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM TruckTypeData WHERE value = ?";

        // The value is bound as an argument, so quotes inside it need no escaping.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(value)});

        if (cursor.moveToFirst()) {

            truckType.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            truckType.setValue(cursor.getString(cursor.getColumnIndex("value")));
            truckType.setTrucktype(cursor.getString(cursor.getColumnIndex("trucktype")));
            truckType.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));

        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return truckType;
    }

    /**
     * Writes all four columns of the row whose Id equals the model's Id. Returns the count of
     * changed rows, which is 0 when none matches.
     */
    public int update(TruckType2 truckType) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int rowsChanged = 0;

        ContentValues values = new ContentValues();

        values.put("Id", truckType.getId());
        values.put("value", truckType.getValue());
        values.put("trucktype", truckType.getTrucktype());
        values.put("isDefault", truckType.getIsDefault());

        // This must run before the row update, because the reverse order would clear the flag just
        // written. Example: with row 3 flagged, updating row 5 with isDefault 1 leaves only row 5
        // flagged, while updating row 3 with isDefault 0 leaves no row flagged.
        database.execSQL("UPDATE TruckTypeData SET isDefault = 0");

        // updating row
        rowsChanged = database.update("TruckTypeData", values, "Id = " + Integer.toString(truckType.getId()), null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return rowsChanged;
    }

    /**
     * Removes every truck type row while keeping the table.
     */
    public void deleteAll (){
        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // Deleting all rows
        database.delete("TruckTypeData",null, null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Each item's code holds value and its text holds trucktype, so a code can be passed straight
     * to findByValue. An empty table yields an empty list.
     */
    public List<LookupItem> getValues() {

        List<LookupItem> lookupItemList = new ArrayList<>();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM TruckTypeData ORDER BY isDefault DESC ";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                LookupItem lookupItem = new LookupItem();

                lookupItem.setCode(cursor.getString(cursor.getColumnIndex("value")));
                lookupItem.setText(cursor.getString(cursor.getColumnIndex("trucktype")));

                lookupItemList.add(lookupItem);
            } while (cursor.moveToNext());

        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return lookupItemList;
    }

    /**
     * Uses the same ordering as getValues but builds a fresh TruckType2 for each row, filled from
     * all four columns.
     */
    public List<TruckType2> getAll() {

        TruckType2 truckType = new TruckType2();

        // list
        List<TruckType2> truckTypeList =  new ArrayList<>();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM TruckTypeData ORDER BY isDefault DESC ";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                truckType = new TruckType2();

                truckType.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                truckType.setValue(cursor.getString(cursor.getColumnIndex("value")));
                truckType.setTrucktype(cursor.getString(cursor.getColumnIndex("trucktype")));
                truckType.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));

                truckTypeList.add(truckType);
            } while (cursor.moveToNext());

        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return truckTypeList;
    }

}
