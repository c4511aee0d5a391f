/*
 * Keeps the ItemData table of item codes in the SQLite database and maps its rows to Item2 and
 * LookupItem objects. Every method gets the database from the DatabaseManager singleton, runs one
 * statement and calls closeDatabase before returning, so open and close calls stay paired. Reads
 * sort by isDefault descending so a flagged row comes first, and update leaves at most the updated
 * row flagged. createTable only returns the DDL text; nothing in this class executes it.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.Item2;
import app.db.model.LookupItem;

import java.util.ArrayList;
import java.util.List;

public class ItemDao {
    private Item2 item = new Item2();

    public static String createTable() {
        StringBuilder stringBuilder = new StringBuilder().append("CREATE TABLE ");
        // Id is an INTEGER PRIMARY KEY, so it doubles as the SQLite row id; isDefault is the
        // integer flag that reads sort on and update resets to 0.
        return stringBuilder.append("ItemData").append("(").append("Id").append(" INTEGER PRIMARY KEY , ").append("ItemCode").append(" TEXT , ").append("isDefault").append(" INTEGER ").append(") ").toString();
    }

    public int insert(Item2 item) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", item.getId());
        values.put("ItemCode", item.getItemCode());
        values.put("isDefault", item.getIsDefault());
        // Id is supplied explicitly, so on success the returned row id equals item.getId(); a
        // failed insert, such as a duplicate Id, gives -1.
        int result = (int) db.insert("ItemData", null, values);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public int update(Item2 item) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", item.getId());
        values.put("ItemCode", item.getItemCode());
        values.put("isDefault", item.getIsDefault());
        // Clear the default flag on every row before writing the updated one
        db.execSQL("UPDATE ItemData SET isDefault = 0");
        // Only the row whose Id matches is rewritten, so the result is 1 or 0; e.g. with rows 1
        // (isDefault 1) and 2 (0), updating item 2 with isDefault 1 leaves row 1 at 0 and row 2 at
        // 1, while an unknown Id leaves every row at 0.
        int result = db.update("ItemData", values, "Id = " + Integer.toString(item.getId()), null);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("ItemData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds one LookupItem per row with both code and text set to ItemCode, default first; an
     * empty table gives an empty list, not null.
     */
    public List<LookupItem> getLookups() {
        List<LookupItem> list = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("ItemData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                LookupItem lu = new LookupItem();
                lu.setCode(cursor.getString(cursor.getColumnIndex("ItemCode")));
                lu.setText(cursor.getString(cursor.getColumnIndex("ItemCode")));
                list.add(lu);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    public List<Item2> getAll() {
        List<Item2> items = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("ItemData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                Item2 item = new Item2();
                item.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                item.setItemCode(cursor.getString(cursor.getColumnIndex("ItemCode")));
                item.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return items;
    }
}
