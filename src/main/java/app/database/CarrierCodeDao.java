/*
 * Stores carrier codes per Ou in the CarrierCodeData table, saving a TruckType's getSequence as
 * Id, getLabel as CarrierCode, getLevel as Ou and getCount as isDefault. Both finders filter with
 * Ou LIKE on the caller's string and sort by isDefault descending, so a flagged default comes
 * first. findLookupByOu turns rows into LookupItem pairs, and findByOu turns them into TruckType
 * objects. update resets isDefault across the whole table before writing one row. Each method
 * opens and closes the DatabaseManager connection on its own.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.TruckType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CarrierCodeDao {

    private TruckType entity = new TruckType();

    public static String createTableSql() {
        //return the query string.
        return "CREATE TABLE CarrierCodeData(" +
                "Id" + " INTEGER PRIMARY KEY , " +
                "CarrierCode" + " TEXT , " +
                "Ou" + " INTEGER , " +
                "isDefault" + " INTEGER " +
                ") ";
    }

    public CarrierCodeDao() {
        //constructor
    }

    //add a new row
    public int insert(TruckType truckType) {
        // Returns the new rowid, or -1 when SQLite rejects the row, such as on a duplicate Id.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Id", truckType.getSequence()); //field
        cv.put("CarrierCode", truckType.getLabel()); //field
        cv.put("Ou", truckType.getLevel()); //field
        cv.put("isDefault", truckType.getCount()); //field
        //Insert row.
        int lastId = (int) sqLiteDatabase.insert("CarrierCodeData", null, cv);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    public List<LookupItem> findLookupByOu(String ou) {
        // create list
        List<LookupItem> listOfLookupItem = new ArrayList<>();

        // LIKE compares the text form of the integer Ou with the bound string. "12" matches only
        // Ou 12, while a pattern such as "1%" matches 1, 12 and 120. A null ou becomes the text
        // "null" through String.valueOf and matches no number.
        String selectQuery = " SELECT * FROM CarrierCodeData" +
                " WHERE " +
                " Ou LIKE ?" +
                " ORDER BY isDefault DESC ";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(ou)});

        if (cursor.moveToFirst()) {
            do {
                LookupItem lookupItem = new LookupItem();
                // Code and text are both the carrier code string. An empty match gives an empty
                // list.
                lookupItem.setCode(cursor.getString(cursor.getColumnIndex("CarrierCode")));
                lookupItem.setText(cursor.getString(cursor.getColumnIndex("CarrierCode")));
                listOfLookupItem.add(lookupItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listOfLookupItem;
    }



    public int update(TruckType truckType) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        // updating row
        ContentValues cv = new ContentValues();
        cv.put("Id", truckType.getSequence()); //field
        cv.put("CarrierCode", truckType.getLabel()); //field
        cv.put("Ou", truckType.getLevel()); //field
        cv.put("isDefault", truckType.getCount()); //field
        // Clears isDefault on every row, whatever its Ou, before the given row is written.
        // Afterwards only that row can be nonzero, even across different Ou values.
        sqLiteDatabase.execSQL("UPDATE CarrierCodeData SET isDefault = 0");

        // Returns 1 when a row with getSequence() as its Id exists, otherwise 0. In the 0 case the
        // reset above has still cleared every flag.
        int upRow = sqLiteDatabase.update("CarrierCodeData", cv, "Id = " + Integer.toString(truckType.getSequence()), null);
        DatabaseManager.getInstance().closeDatabase();
        return upRow;
    }


    public List<TruckType> findByOu(String ou) {
        TruckType truckType = new TruckType();

        // create list
        List<TruckType> listOfTruckType = new ArrayList<>();

        // Uses the same LIKE filter and default-first order as findLookupByOu, but maps all four
        // columns back through the TruckType setters.
        String selectQuery = " SELECT * FROM CarrierCodeData" +
                " WHERE " +
                " Ou LIKE ?" +
                " ORDER BY isDefault DESC ";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(ou)});

        if (cursor.moveToFirst()) {
            do {
                truckType = new TruckType();
                truckType.setSequence(cursor.getInt(cursor.getColumnIndex("Id")));
                truckType.setLabel(cursor.getString(cursor.getColumnIndex("CarrierCode")));
                truckType.setLevel(cursor.getInt(cursor.getColumnIndex("Ou")));
                truckType.setCount(cursor.getInt(cursor.getColumnIndex("isDefault")));
                listOfTruckType.add(truckType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listOfTruckType;
    }

    //Delete all rows.
    public void deleteAll() {
        // Removes all rows for every Ou at once.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        sqLiteDatabase.delete("CarrierCodeData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }
}
