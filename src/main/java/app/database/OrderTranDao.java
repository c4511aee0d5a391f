/*
 * Persists order transaction records in the StOrderTranData SQLite table. createTableSql supplies
 * the schema, while insert, update, findById and deleteById map each OrderTran field to its own
 * column, and getLastId reports the highest stored id. Each method that touches the database opens
 * it through the DatabaseManager singleton and calls closeDatabase before returning. insert also
 * trims the table after writing, removing the lowest-id rows with ord_status 'A' whenever more
 * than ten of them exist.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.OrderTran;

public class OrderTranDao
{
    private OrderTran orderTran = new OrderTran();

    /**
     * Returns the DDL for StOrderTranData. A plain CREATE TABLE makes SQLite raise an error if the
     * table already exists, so it must only run where the table is absent. The id column is
     * INTEGER PRIMARY KEY, which SQLite treats as the rowid.
     */
    public static String createTableSql() {
        String CREATE_TABLE = "CREATE TABLE " + "StOrderTranData" + "("
                + "id" + " INTEGER PRIMARY KEY "
                + ", " +  "ouid" + " INTEGER "
                + ", " +  "Item" + " TEXT "
                + ", " +  "Variant" + " TEXT "
                + ", " +  "Qty" + " REAL "
                + ", " +  "WareHouse" + " TEXT "
                + ", " +  "CarrierCode" + " TEXT "
                + ", " +  "Frt_Method" + " TEXT "
                + ", " +  "TrukType" + " TEXT "
                + ", " +  "TransMode" + " TEXT "
                + ", " +  "RakeLoadType" + " TEXT "
                + ", " +  "SalePurpose" + " TEXT "
                + ", " +  "ord_status" + " TEXT "
                + ", " +  "ord_number" + " TEXT "
                + ", " +  "errormsg" + " TEXT "
                + ", " +  "fav_status" + " TEXT "
                + ", " +  "retry_count" + " INTEGER "
                + ", " +  "CrDt" + " TEXT "
                + ")";

        return CREATE_TABLE;
    }

    /**
     * Returns the new row id narrowed to int, or -1 when SQLiteDatabase.insert reports failure,
     * for example when the model's id duplicates an existing primary key.
     */
    public int insert(OrderTran orderTran) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int insertId = 0;

        ContentValues values = new ContentValues();

        // The id is taken from the model instead of being left for SQLite to assign.
        values.put("id", orderTran.getId());
        values.put("ouid", orderTran.getOuid());
        values.put("Item", orderTran.getItem());
        values.put("Variant", orderTran.getVariant());
        values.put("Qty", orderTran.getQty());
        values.put("WareHouse", orderTran.getWareHouse());
        values.put("CarrierCode", orderTran.getCarrierCode());
        values.put("Frt_Method", orderTran.getFrtMethod());
        values.put("TrukType", orderTran.getTrukType());
        values.put("TransMode", orderTran.getTransMode());
        values.put("RakeLoadType", orderTran.getRakeLoadType());
        values.put("SalePurpose", orderTran.getSalePurpose());
        values.put("ord_status", orderTran.getStatus());
        values.put("ord_number", orderTran.getOrdNumber());
        values.put("errormsg", orderTran.getMessage());
        values.put("fav_status", orderTran.getFavStatus());
        values.put("retry_count", orderTran.getRetryCount());
        values.put("CrDt", orderTran.getCrDt());

        // Inserting Row
        insertId = (int) database.insert("StOrderTranData", null, values);



        // Loop flag: 1 keeps pruning, and 0 ends the loop once ten or fewer 'A' rows remain.
        int total_data = 1;

        // Keep at most 10 rows with status 'A', deleting the oldest ones first
        do {

            // The query runs again on every pass because each deletion changes the count, and
            // ascending id puts the lowest id first. Example: with 12 'A' rows, pass one deletes
            // the lowest id, pass two sees 11 and deletes again, and pass three sees 10 and stops.
            // Rows with any other status are never counted or removed.
            Cursor cursor = database.rawQuery("SELECT * FROM StOrderTranData WHERE ord_status = 'A' " + " ORDER BY id", null);

            if (cursor.getCount() > 10) {

                cursor.moveToFirst();

                // deleteById runs its own open and close pair on DatabaseManager while this
                // method's database is still open.
                deleteById (cursor.getInt(cursor.getColumnIndex("id")));

            } else {

                total_data = 0;

            }
            // Each pass closes its cursor before the next query opens another.
            cursor.close();

        } while (total_data == 1);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();
        return insertId;
    }

    /**
     * Binds the id as a query argument. Returns a new OrderTran and never null; when no row
     * matches, its fields keep their constructor defaults.
     */
    public OrderTran findById(String id) {

        OrderTran orderTran = new OrderTran();

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM StOrderTranData WHERE id = ?";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(id)});

        if (cursor.moveToFirst()) {

            orderTran.setId(cursor.getInt(cursor.getColumnIndex("id")));
            orderTran.setOuid(cursor.getInt(cursor.getColumnIndex("ouid")));
            orderTran.setItem(cursor.getString(cursor.getColumnIndex("Item")));
            orderTran.setVariant(cursor.getString(cursor.getColumnIndex("Variant")));
            // Qty is stored as REAL but read back through getFloat.
            orderTran.setQty(cursor.getFloat(cursor.getColumnIndex("Qty")));
            orderTran.setWareHouse(cursor.getString(cursor.getColumnIndex("WareHouse")));
            orderTran.setCarrierCode(cursor.getString(cursor.getColumnIndex("CarrierCode")));
            orderTran.setFrtMethod(cursor.getString(cursor.getColumnIndex("Frt_Method")));
            orderTran.setTrukType(cursor.getString(cursor.getColumnIndex("TrukType")));
            orderTran.setTransMode(cursor.getString(cursor.getColumnIndex("TransMode")));
            orderTran.setRakeLoadType(cursor.getString(cursor.getColumnIndex("RakeLoadType")));
            orderTran.setSalePurpose(cursor.getString(cursor.getColumnIndex("SalePurpose")));
            orderTran.setStatus(cursor.getString(cursor.getColumnIndex("ord_status")));
            orderTran.setOrdNumber(cursor.getString(cursor.getColumnIndex("ord_number")));
            orderTran.setMessage(cursor.getString(cursor.getColumnIndex("errormsg")));
            orderTran.setFavStatus(cursor.getString(cursor.getColumnIndex("fav_status")));
            orderTran.setRetryCount(cursor.getInt(cursor.getColumnIndex("retry_count")));
            orderTran.setCrDt(cursor.getString(cursor.getColumnIndex("CrDt")));

        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return orderTran;
    }

    /**
     * Deletes the row with this id, or nothing when none matches. Because the id is an int, the
     * concatenated WHERE clause is always a plain number.
     */
    public void deleteById (int id){
        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        // Deleting Row
        database.delete("StOrderTranData","id = " + id, null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Sorting by id descending makes the first row hold the highest id; an empty table returns 0.
     */
    public int getLastId() {

        int id = 0;

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        String query = " SELECT * FROM StOrderTranData ORDER BY id DESC ";

        Cursor cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {

            id = (cursor.getInt(cursor.getColumnIndex("id")));

        }

        // close the cursor
        cursor.close();

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return id;
    }

    /**
     * Rewrites every column of the row whose id equals the model's id. Returns the number of rows
     * changed, which is 0 when no such row exists.
     */
    public int update(OrderTran orderTran) {

        // Open the database
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        int rowsChanged = 0;

        ContentValues values = new ContentValues();

        values.put("id", orderTran.getId());
        values.put("ouid", orderTran.getOuid());
        values.put("Item", orderTran.getItem());
        values.put("Variant", orderTran.getVariant());
        values.put("Qty", orderTran.getQty());
        values.put("WareHouse", orderTran.getWareHouse());
        values.put("CarrierCode", orderTran.getCarrierCode());
        values.put("Frt_Method", orderTran.getFrtMethod());
        values.put("TrukType", orderTran.getTrukType());
        values.put("TransMode", orderTran.getTransMode());
        values.put("RakeLoadType", orderTran.getRakeLoadType());
        values.put("SalePurpose", orderTran.getSalePurpose());
        values.put("ord_status", orderTran.getStatus());
        values.put("ord_number", orderTran.getOrdNumber());
        values.put("errormsg", orderTran.getMessage());
        values.put("fav_status", orderTran.getFavStatus());
        values.put("retry_count", orderTran.getRetryCount());
        values.put("CrDt", orderTran.getCrDt());

        // updating row
        rowsChanged = database.update("StOrderTranData", values, "id = " + Integer.toString(orderTran.getId()), null);

        // Close the database
        DatabaseManager.getInstance().closeDatabase();

        return rowsChanged;
    }

}
