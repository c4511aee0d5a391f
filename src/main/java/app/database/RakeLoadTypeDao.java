/*
 * Manages the RakeLoadTypeData table, where each row is a display text with an integer default
 * flag, and maps rows to RakeLoadType objects or LookupItem pairs. Each method opens the database
 * through the DatabaseManager singleton, runs one statement and calls closeDatabase before
 * returning. Reads order by isDefault descending so a flagged row is listed first, and update
 * resets the flag on all rows before writing, so at most the updated row keeps one.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.RakeLoadType;

import java.util.ArrayList;
import java.util.List;

public class RakeLoadTypeDao {
    private RakeLoadType rakeLoadType = new RakeLoadType();

    public static String createTable() {
        StringBuilder stringBuilder = new StringBuilder().append("CREATE TABLE ");
        return stringBuilder.append("RakeLoadTypeData").append("(").append("Id").append(" INTEGER PRIMARY KEY , ").append("Text").append(" TEXT , ").append("isDefault").append(" INTEGER ").append(") ").toString();
    }

    public int insert(RakeLoadType rakeLoadType) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", rakeLoadType.getId());
        values.put("Text", rakeLoadType.getText());
        values.put("isDefault", rakeLoadType.getIsDefault());
        // With Id given explicitly the returned row id equals rakeLoadType.getId(); -1 signals a
        // failed insert, such as a duplicate Id.
        int result = (int) db.insert("RakeLoadTypeData", null, values);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public int update(RakeLoadType rakeLoadType) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", rakeLoadType.getId());
        values.put("Text", rakeLoadType.getText());
        values.put("isDefault", rakeLoadType.getIsDefault());
        // Clear the default flag on every row before writing the updated one
        db.execSQL("UPDATE RakeLoadTypeData SET isDefault = 0");
        // Returns 1 if a row has this Id and 0 otherwise; e.g. rows 3 (isDefault 1) and 5 (0)
        // become 3 at 0 and 5 at 1 after updating 5 with isDefault 1.
        int result = db.update("RakeLoadTypeData", values, "Id = " + Integer.toString(rakeLoadType.getId()), null);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // Deletes every row; the table and its columns remain.
        db.delete("RakeLoadTypeData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * The lookup code and text are both the Text column, so callers that store the code store the
     * display text itself.
     */
    public List<LookupItem> getLookups() {
        List<LookupItem> list = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("RakeLoadTypeData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                LookupItem lu = new LookupItem();
                lu.setCode(cursor.getString(cursor.getColumnIndex("Text")));
                lu.setText(cursor.getString(cursor.getColumnIndex("Text")));
                list.add(lu);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * An empty table yields an empty list, never null, since rows are added only after moveToFirst
     * succeeds.
     */
    public List<RakeLoadType> getAll() {
        List<RakeLoadType> rakeLoadTypes = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("RakeLoadTypeData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                RakeLoadType rakeLoadType = new RakeLoadType();
                rakeLoadType.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                rakeLoadType.setText(cursor.getString(cursor.getColumnIndex("Text")));
                rakeLoadType.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
                rakeLoadTypes.add(rakeLoadType);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return rakeLoadTypes;
    }
}
