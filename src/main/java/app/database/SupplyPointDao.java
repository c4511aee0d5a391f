/*
 * Stores supply points per Ou in the SupplyPointData table and reads them back either as full
 * SupplyPoint objects or as LookupItem pairs. Both readers sort with isDefault DESC, so a row
 * marked as default comes first. update clears the flag across the whole table before writing, so
 * after an update at most one row is marked. Each method that touches the database opens it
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
import app.db.model.SupplyPoint;

public class SupplyPointDao {

    private SupplyPoint supplyPoint = new SupplyPoint();

    /**
     * Returns the DDL for SupplyPointData. CREATE TABLE without IF NOT EXISTS fails when the table
     * is already present.
     */
    public static String createTableSql() {
        String CREATE_TABLE = "CREATE TABLE " + "SupplyPointData" + "("
                + "Id" + " INTEGER PRIMARY KEY "
                    + ", " +  "Ou" + " INTEGER "
                    + ", " +  "SupplyPoint" + " TEXT "
                    + ", " +  "isDefault" + " INTEGER "
                + ") ";

        return CREATE_TABLE;
    }

    /**
     * Stores the model's own Id. Returns the inserted row id as an int, or -1 if the insert fails,
     * for example on a duplicate Id.
     */
    public int insert(SupplyPoint supplyPoint) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int insertId = 0;

        ContentValues values = new ContentValues();

        values.put("Id", supplyPoint.getId());
        values.put("Ou", supplyPoint.getOu());
        values.put("SupplyPoint", supplyPoint.getSupplyPoint());
        values.put("isDefault", supplyPoint.getIsDefault());

        // Inserting Row
        insertId = (int) database.insert("SupplyPointData", null, values);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return insertId;
    }

    /**
     * The code and text of each LookupItem both hold the SupplyPoint column, so the two carry the
     * same string. An empty list comes back when no row matches.
     */
    public List<LookupItem> findNamesByOu(String ou) {

        List<LookupItem> lookupItemList = new ArrayList<>();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // Ou is compared with LIKE, so % and _ in the argument act as wildcards rather than
        // literal characters.
        String query = "SELECT  * FROM SupplyPointData WHERE  Ou LIKE ? ORDER BY isDefault DESC ";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(ou)});

        if (cursor.moveToFirst()) {
            do {
                LookupItem lookupItem = new LookupItem();

                lookupItem.setCode(cursor.getString(cursor.getColumnIndex("SupplyPoint")));
                lookupItem.setText(cursor.getString(cursor.getColumnIndex("SupplyPoint")));

                lookupItemList.add(lookupItem);
            } while (cursor.moveToNext());

        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return lookupItemList;
    }

    public int update(SupplyPoint supplyPoint) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int rowsChanged = 0;

        ContentValues values = new ContentValues();

        values.put("Id", supplyPoint.getId());
        values.put("Ou", supplyPoint.getOu());
        values.put("SupplyPoint", supplyPoint.getSupplyPoint());
        values.put("isDefault", supplyPoint.getIsDefault());

        // Clears isDefault on every row, across all Ou values, before the row itself is written.
        // If the model's Id matches no row, every flag ends at 0 and the method returns 0.
        database.execSQL("UPDATE SupplyPointData SET isDefault = 0");

        // updating row
        rowsChanged = database.update("SupplyPointData", values, "Id = " + Integer.toString(supplyPoint.getId()), null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return rowsChanged;
    }

    /**
     * Uses the same filter and order as findNamesByOu but returns full SupplyPoint objects, with a
     * new instance for each row.
     */
    public List<SupplyPoint> findByOu(String ou) {

        SupplyPoint supplyPoint = new SupplyPoint();

        // list
        List<SupplyPoint> supplyPointList =  new ArrayList<>();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM SupplyPointData WHERE  Ou LIKE ? ORDER BY isDefault DESC ";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(ou)});

        if (cursor.moveToFirst()) {
            do {
                supplyPoint = new SupplyPoint();

                supplyPoint.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                supplyPoint.setOu(cursor.getInt(cursor.getColumnIndex("Ou")));
                supplyPoint.setSupplyPoint(cursor.getString(cursor.getColumnIndex("SupplyPoint")));
                supplyPoint.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));

                supplyPointList.add(supplyPoint);
            } while (cursor.moveToNext());

        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return supplyPointList;
    }

    /**
     * Empties SupplyPointData while the table itself stays.
     */
    public void deleteAll (){
        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // Deleting all rows
        database.delete("SupplyPointData",null, null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();
    }

}
