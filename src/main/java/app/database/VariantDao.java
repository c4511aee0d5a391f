/*
 * Holds item variants in the VariantData table, one row per Variant, with getSerial as Id, getCode
 * as ItemCode, getName as Variant and getQuantity as isDefault. findByItemCode returns LookupItem
 * pairs for the variants of one item code, and deleteAll clears the table. Each call opens and
 * closes the DatabaseManager connection itself.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.Variant;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class VariantDao {

    private Variant entity = new Variant();

    public static String createTableSql() {
        //return the query string.
        return "CREATE TABLE VariantData(" +
                "Id" + " INTEGER PRIMARY KEY , " +
                "ItemCode" + " TEXT , " +
                "Variant" + " TEXT , " +
                "isDefault" + " INTEGER " +
                ") ";
    }

    public VariantDao() {
        //constructor
    }

    //add a new row
    public int insert(Variant variant) {
        // Returns the new rowid, or -1 if SQLite rejects the row, such as a duplicate Id.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("Id", variant.getSerial()); //field
        cv.put("ItemCode", variant.getCode()); //field
        cv.put("Variant", variant.getName()); //field
        cv.put("isDefault", variant.getQuantity()); //field
        //Insert row.
        int lastId = (int) sqLiteDatabase.insert("VariantData", null, cv);
        DatabaseManager.getInstance().closeDatabase();
        return lastId;
    }

    public List<LookupItem> findByItemCode(String itemCode) {
        // create list
        List<LookupItem> listOfLookupItem = new ArrayList<>();

        // There is no ORDER BY here, so isDefault does not bring a default first and row order is
        // not guaranteed. LIKE matches ASCII letters case-insensitively, and a % or _ inside
        // itemCode acts as a wildcard.
        String selectQuery = " SELECT * FROM VariantData" +
                " Where ItemCode LIKE ?";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(itemCode)});

        if (cursor.moveToFirst()) {
            do {
                LookupItem lookupItem = new LookupItem();
                // Code and text are both the variant name. No match returns an empty list.
                lookupItem.setCode(cursor.getString(cursor.getColumnIndex("Variant")));
                lookupItem.setText(cursor.getString(cursor.getColumnIndex("Variant")));
                listOfLookupItem.add(lookupItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return listOfLookupItem;
    }

    //Delete all rows.
    public void deleteAll() {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        // Removes every variant row for all item codes.
        sqLiteDatabase.delete("VariantData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }
}
