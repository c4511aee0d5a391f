/*
 * Stores operating units (an id text, a name and a default flag) in the OuData table and reads
 * them back as OperatingUnit objects or LookupItem pairs for selection lists. Every method fetches
 * the database from the DatabaseManager singleton and calls closeDatabase before it returns.
 * Lookups by OuId or OuName use bound ? parameters and read only the first matching row. List
 * reads sort by isDefault descending so a flagged unit leads, and update clears the flag on all
 * rows before writing, leaving at most the updated row flagged.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.OperatingUnit;

import java.util.ArrayList;
import java.util.List;

public class OuDao {
    private OperatingUnit ou = new OperatingUnit();

    public static String createTable() {
        StringBuilder stringBuilder = new StringBuilder().append("CREATE TABLE ");
        return stringBuilder.append("OuData").append("(").append("Id").append(" INTEGER PRIMARY KEY , ").append("OuId").append(" TEXT , ").append("OuName").append(" TEXT , ").append("isDefault").append(" INTEGER ").append(") ").toString();
    }

    public int insert(OperatingUnit ou) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", ou.getId());
        values.put("OuId", ou.getOuId());
        values.put("OuName", ou.getOuName());
        values.put("isDefault", ou.getIsDefault());
        // Because Id is an INTEGER PRIMARY KEY given explicitly, the returned row id equals
        // ou.getId(); -1 means the insert failed, such as on a duplicate Id.
        int result = (int) db.insert("OuData", null, values);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * With no match the caller gets a fresh OperatingUnit with unset fields rather than null; with
     * several matches only the first row is copied.
     */
    public OperatingUnit findByOuId(String id) {
        OperatingUnit ou = new OperatingUnit();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("OuData");
        query.append(" WHERE ");
        query.append("OuId");
        query.append(" = ?");
        // String.valueOf turns a null id into the text "null", so the query then matches only a
        // stored OuId of that literal text.
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            ou.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            ou.setOuId(cursor.getString(cursor.getColumnIndex("OuId")));
            ou.setOuName(cursor.getString(cursor.getColumnIndex("OuName")));
            ou.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return ou;
    }

    public int update(OperatingUnit ou) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", ou.getId());
        values.put("OuId", ou.getOuId());
        values.put("OuName", ou.getOuName());
        values.put("isDefault", ou.getIsDefault());
        // Clear the default flag on every row before writing the updated one
        db.execSQL("UPDATE OuData SET isDefault = 0");
        // Id is the primary key, so the result is 1 when the row exists and 0 otherwise; in the 0
        // case the earlier reset has still cleared every default flag.
        int result = db.update("OuData", values, "Id = " + Integer.toString(ou.getId()), null);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Matches on OuName and returns that row's OuId converted to int, e.g. a stored OuId of "204"
     * gives 204; parseInt throws NumberFormatException if the stored text is not a plain integer.
     */
    public int getOuIdByName(String ouName) {
        OperatingUnit ou = new OperatingUnit();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("OuData");
        query.append(" WHERE ");
        query.append("OuName");
        query.append(" = ?");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), new String[]{String.valueOf(ouName)});
        if (cursor.moveToFirst()) {
            ou.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            ou.setOuId(cursor.getString(cursor.getColumnIndex("OuId")));
            ou.setOuName(cursor.getString(cursor.getColumnIndex("OuName")));
            ou.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
        }
        if (cursor.getCount() <= 0) {
            ou = null;
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return Integer.parseInt(ou.getOuId());
    }

    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("OuData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Builds selection pairs with OuId as code and OuName as text, default first; an empty table
     * gives an empty list.
     */
    public List<LookupItem> getUnits() {
        List<LookupItem> list = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("OuData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                LookupItem lu = new LookupItem();
                lu.setCode(cursor.getString(cursor.getColumnIndex("OuId")));
                lu.setText(cursor.getString(cursor.getColumnIndex("OuName")));
                list.add(lu);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    /**
     * Returns full OperatingUnit rows in the same isDefault-descending order as getUnits.
     */
    public List<OperatingUnit> getAll() {
        List<OperatingUnit> operatingUnits = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("OuData");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), null);
        if (cursor.moveToFirst()) {
            do {
                OperatingUnit operatingUnit = new OperatingUnit();
                operatingUnit.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                operatingUnit.setOuId(cursor.getString(cursor.getColumnIndex("OuId")));
                operatingUnit.setOuName(cursor.getString(cursor.getColumnIndex("OuName")));
                operatingUnit.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
                operatingUnits.add(operatingUnit);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return operatingUnits;
    }
}
