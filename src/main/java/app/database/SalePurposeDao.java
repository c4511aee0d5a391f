/*
 * Stores sale purposes as a code, a display text and an integer default flag in the
 * SalePurposeData table, and returns them as SalePurpose objects or LookupItem pairs. All methods
 * obtain the database from the DatabaseManager singleton and call closeDatabase before returning.
 * findByCode binds the code as a ? parameter and copies only the first match. List reads sort by
 * isDefault descending so a flagged purpose comes first, and update clears every flag before
 * writing so at most the updated row keeps one.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.SalePurpose;

import java.util.ArrayList;
import java.util.List;

public class SalePurposeDao {
    private SalePurpose salePurpose = new SalePurpose();

    public static String createTable() {
        StringBuilder stringBuilder = new StringBuilder().append("CREATE TABLE ");
        // SalePurposeCode is the value the lookup list and findByCode use as the key, while
        // SalePurposeText is what the lookup list shows.
        return stringBuilder.append("SalePurposeData").append("(").append("Id").append(" INTEGER PRIMARY KEY , ").append("SalePurposeCode").append(" TEXT , ").append("SalePurposeText").append(" TEXT , ").append("isDefault").append(" INTEGER ").append(") ").toString();
    }

    public int insert(SalePurpose salePurpose) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", salePurpose.getId());
        values.put("SalePurposeCode", salePurpose.getSalePurposeCode());
        values.put("SalePurposeText", salePurpose.getSalePurposeText());
        values.put("isDefault", salePurpose.getIsDefault());
        // Id is supplied explicitly, so success returns that Id as the row id and failure, such as
        // a duplicate Id, returns -1.
        int result = (int) db.insert("SalePurposeData", null, values);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * A code with no match returns a new SalePurpose with unset fields, not null, so a miss cannot
     * be detected with a null check.
     */
    public SalePurpose findByCode(String code) {
        SalePurpose salePurpose = new SalePurpose();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("SalePurposeData");
        query.append(" WHERE ");
        query.append("SalePurposeCode");
        query.append(" = ?");
        // A null code becomes the text "null" through String.valueOf and matches only a row
        // storing that literal text.
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), new String[]{String.valueOf(code)});
        if (cursor.moveToFirst()) {
            salePurpose.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            salePurpose.setSalePurposeCode(cursor.getString(cursor.getColumnIndex("SalePurposeCode")));
            salePurpose.setSalePurposeText(cursor.getString(cursor.getColumnIndex("SalePurposeText")));
            salePurpose.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return salePurpose;
    }

    public int update(SalePurpose salePurpose) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", salePurpose.getId());
        values.put("SalePurposeCode", salePurpose.getSalePurposeCode());
        values.put("SalePurposeText", salePurpose.getSalePurposeText());
        values.put("isDefault", salePurpose.getIsDefault());
        // Clear the default flag on every row before writing the updated one
        db.execSQL("UPDATE SalePurposeData SET isDefault = 0");
        // At most one row matches because Id is the primary key, giving 1 or 0; e.g. with rows 7
        // (isDefault 1) and 8 (0), updating 8 with isDefault 1 leaves 7 at 0 and 8 at 1.
        int result = db.update("SalePurposeData", values, "Id = " + Integer.toString(salePurpose.getId()), null);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        // A null where clause deletes every row while keeping the table.
        db.delete("SalePurposeData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Pairs SalePurposeCode as code with SalePurposeText as text, flagged row first; an empty
     * table returns an empty list.
     */
    public List<LookupItem> getLookups() {
        List<LookupItem> list = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("SalePurposeData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                LookupItem lu = new LookupItem();
                lu.setCode(cursor.getString(cursor.getColumnIndex("SalePurposeCode")));
                lu.setText(cursor.getString(cursor.getColumnIndex("SalePurposeText")));
                list.add(lu);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Returns full rows in the same order as getLookups, so a row with the highest isDefault sits
     * at index 0.
     */
    public List<SalePurpose> getAll() {
        List<SalePurpose> salePurposes = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("SalePurposeData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                SalePurpose salePurpose = new SalePurpose();
                salePurpose.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                salePurpose.setSalePurposeCode(cursor.getString(cursor.getColumnIndex("SalePurposeCode")));
                salePurpose.setSalePurposeText(cursor.getString(cursor.getColumnIndex("SalePurposeText")));
                salePurpose.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
                salePurposes.add(salePurpose);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return salePurposes;
    }
}
