/*
 * Keeps cancel reasons in the CancelReasonData table, storing a CarrierCode's getSerial as Id,
 * getName as ReasonText and getSequence as isDefault. Both readers sort by isDefault descending,
 * so a flagged default reason comes first. findAll returns full CarrierCode objects. findLookups
 * returns LookupItem pairs whose code and text are both the reason text. update clears the flag on
 * every row before writing, so right after an update only that row can be nonzero. Each method
 * opens and closes the DatabaseManager connection itself.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.CarrierCode;
import app.db.model.LookupItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CancelReasonDao {

    private CarrierCode entity = new CarrierCode();

    public static String createTableSql() {
        //return the query string.
        return "CREATE TABLE CancelReasonData(" +
                "Id" + " INTEGER PRIMARY KEY , " +
                "ReasonText" + " TEXT , " +
                "isDefault" + " INTEGER " +
                ") ";
    }

    public CancelReasonDao() {
        //constructor
    }

    //add a new row
    public int insert(CarrierCode carrierCode) {
        // Returns the new rowid, or -1 if SQLite rejects the row, for example because the Id
        // already exists.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Id", carrierCode.getSerial()); //field
        cv.put("ReasonText", carrierCode.getName()); //field
        cv.put("isDefault", carrierCode.getSequence()); //field
        //Insert row.
        int lastId = (int) sqLiteDatabase.insert("CancelReasonData", null, cv);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    public int update(CarrierCode carrierCode) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        // updating row
        ContentValues cv = new ContentValues();
        cv.put("Id", carrierCode.getSerial()); //field
        cv.put("ReasonText", carrierCode.getName()); //field
        cv.put("isDefault", carrierCode.getSequence()); //field
        // The flag on all rows is reset first, and the update below then writes the given row's
        // value. Reversing the two steps would wipe the new flag as well. If no row has this Id,
        // every row ends at 0 and 0 is returned.
        sqLiteDatabase.execSQL("UPDATE CancelReasonData SET isDefault = 0");

        int upRow = sqLiteDatabase.update("CancelReasonData", cv, "Id = " + Integer.toString(carrierCode.getSerial()), null);
        DatabaseManager.getInstance().closeDatabase();
        return upRow;
    }

    //Delete all rows.
    public void deleteAll() {
        // Removes every row. Afterwards, both finders return empty lists until rows are inserted
        // again.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        sqLiteDatabase.delete("CancelReasonData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Creates one LookupItem per row, with code and text both taken from ReasonText, so duplicate
     * reason texts produce duplicate items. An empty table yields an empty list, not null.
     */
    public List<LookupItem> findLookups() {
        // create list
        List<LookupItem> listOfLookupItem = new ArrayList<>();

        String selectQuery = " SELECT * FROM CancelReasonData" +
                " ORDER BY isDefault DESC ";
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                LookupItem lookupItem = new LookupItem();
                lookupItem.setCode(cursor.getString(cursor.getColumnIndex("ReasonText")));
                lookupItem.setText(cursor.getString(cursor.getColumnIndex("ReasonText")));
                listOfLookupItem.add(lookupItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listOfLookupItem;
    }

    /**
     * Rows with equal isDefault values come back in no order guaranteed by the query.
     */
    public List<CarrierCode> findAll() {
        CarrierCode entity = new CarrierCode();

        // create list
        List<CarrierCode> listOfEntity = new ArrayList<>();

        String selectQuery = " SELECT * FROM CancelReasonData" +
                " ORDER BY isDefault DESC ";
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                entity = new CarrierCode();
                entity.setSerial(cursor.getInt(cursor.getColumnIndex("Id")));
                entity.setName(cursor.getString(cursor.getColumnIndex("ReasonText")));
                entity.setSequence(cursor.getInt(cursor.getColumnIndex("isDefault")));
                listOfEntity.add(entity);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listOfEntity;
    }
}
