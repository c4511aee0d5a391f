/*
 * Stores warehouses per Ou in the WareHouseData table, saving a WareHouse's getSerial as Id,
 * getCapacity as Ou, getName as WareHouse and getCount as isDefault. Both finders filter with Ou
 * LIKE on the caller's string and sort by isDefault descending, so a flagged default comes first.
 * findLookupByOu returns LookupItem pairs, and findByOu returns WareHouse objects. update clears
 * isDefault on the whole table before writing one row. Each method opens and closes the
 * DatabaseManager connection on its own.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.WareHouse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class WareHouseDao {

    private WareHouse entity = new WareHouse();

    public static String createTableSql() {
        //return the query string.
        return "CREATE TABLE WareHouseData(" +
                "Id" + " INTEGER PRIMARY KEY , " +
                "Ou" + " INTEGER , " +
                "WareHouse" + " TEXT , " +
                "isDefault" + " INTEGER " +
                ") ";
    }

    public WareHouseDao() {
        //constructor
    }

    //add a new row
    public int insert(WareHouse wareHouse) {
        // Returns the new rowid, or -1 when SQLite rejects the row, for example on a duplicate Id.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Id", wareHouse.getSerial()); //field
        cv.put("Ou", wareHouse.getCapacity()); //field
        cv.put("WareHouse", wareHouse.getName()); //field
        cv.put("isDefault", wareHouse.getCount()); //field
        //Insert row.
        int lastId = (int) sqLiteDatabase.insert("WareHouseData", null, cv);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    public List<LookupItem> findLookupByOu(String ou) {
        // create list
        List<LookupItem> listOfLookupItem = new ArrayList<>();

        // The integer Ou is compared as text. "5" matches only Ou 5, while "5%" also matches 50
        // and 512. A null ou is bound as the text "null" by String.valueOf and matches no number.
        String selectQuery = " SELECT * FROM WareHouseData" +
                " WHERE " +
                " Ou LIKE ?" +
                " ORDER BY isDefault DESC ";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(ou)});

        if (cursor.moveToFirst()) {
            do {
                LookupItem lookupItem = new LookupItem();
                // Code and text both carry the warehouse name. No match gives an empty list.
                lookupItem.setCode(cursor.getString(cursor.getColumnIndex("WareHouse")));
                lookupItem.setText(cursor.getString(cursor.getColumnIndex("WareHouse")));
                listOfLookupItem.add(lookupItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listOfLookupItem;
    }

    public int update(WareHouse wareHouse) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        // updating row
        ContentValues cv = new ContentValues();
        cv.put("Id", wareHouse.getSerial()); //field
        cv.put("Ou", wareHouse.getCapacity()); //field
        cv.put("WareHouse", wareHouse.getName()); //field
        cv.put("isDefault", wareHouse.getCount()); //field
        // Resets the flag on every row, across all Ou values, before writing the given row. It
        // must run first, or it would also clear the new value.
        sqLiteDatabase.execSQL("UPDATE WareHouseData SET isDefault = 0");

        // Returns 1 if a row with getSerial() as its Id exists, otherwise 0. In the 0 case all
        // flags have already been cleared.
        int upRow = sqLiteDatabase.update("WareHouseData", cv, "Id = " + Integer.toString(wareHouse.getSerial()), null);
        DatabaseManager.getInstance().closeDatabase();
        return upRow;
    }


    public List<WareHouse> findByOu(String ou) {
        WareHouse wareHouse = new WareHouse();

        // create list
        List<WareHouse> listOfWareHouse = new ArrayList<>();

        // Uses the same LIKE filter and default-first order as findLookupByOu, but maps all four
        // columns back into new WareHouse objects.
        String selectQuery = " SELECT * FROM WareHouseData" +
                " WHERE " +
                " Ou LIKE ?" +
                " ORDER BY isDefault DESC ";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(ou)});

        if (cursor.moveToFirst()) {
            do {
                wareHouse = new WareHouse();
                wareHouse.setSerial(cursor.getInt(cursor.getColumnIndex("Id")));
                wareHouse.setCapacity(cursor.getInt(cursor.getColumnIndex("Ou")));
                wareHouse.setName(cursor.getString(cursor.getColumnIndex("WareHouse")));
                wareHouse.setCount(cursor.getInt(cursor.getColumnIndex("isDefault")));
                listOfWareHouse.add(wareHouse);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listOfWareHouse;
    }

    //Delete all rows.
    public void deleteAll() {
        // Removes all warehouse rows for every Ou.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        sqLiteDatabase.delete("WareHouseData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }
}
