/*
 * Stores factory sales orders in the FacOrderTranData SQLite table and maps each row to and from a
 * SalesOrder, column by column. Every method borrows the shared connection from DatabaseManager
 * with openDatabase and hands it back with closeDatabase before returning. insertOrder also trims
 * the table after each write, keeping at most ten rows whose ord_status is 'A' by deleting the
 * lowest Ids through deleteOrder. Reads return an empty SalesOrder or 0 instead of null when
 * nothing matches, so callers must check the fields rather than test for null.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.SalesOrder;

public class FactoryOrderDao {

    private SalesOrder order = new SalesOrder();

    /**
     * Builds the table's DDL. The column names here must match the keys used in insertOrder,
     * updateOrder and getOrderById. An INTEGER PRIMARY KEY Id is SQLite's rowid, so Id values are
     * unique.
     */
    public static String createTableSql() {
        String sql = "CREATE TABLE FacOrderTranData" + "("
                + "Id" + " INTEGER PRIMARY KEY " + ", "

                + "CustCode" + " TEXT " + ", "
                + "ShipId" + " TEXT " + ", "
                + "SalePurpose" + " TEXT " + ", "
                + "ItemCode" + " TEXT " + ", "
                + "Variant" + " TEXT " + ", "
                + "ItemQty" + " REAL " + ", "
                + "TransMode" + " TEXT " + ", "
                + "RakeLoadType" + " TEXT " + ", "
                + "Trucktype" + " TEXT " + ", "
                + "PromisedDate" + " TEXT " + ", "
                + "FrtMethod" + " TEXT " + ", "
                + "SalesChnl" + " TEXT " + ", "
                + "Add1" + " TEXT " + ", "
                + "Add2" + " TEXT " + ", "
                + "ord_request" + " TEXT " + ", "
                + "CustName" + " TEXT " + ", "
                + "ord_status" + " TEXT " + ", "
                + "ord_number" + " TEXT " + ", "
                + "errormsg" + " TEXT " + ", "
                + "fav_status" + " TEXT " + ", "
                + "retry_count" + " INTEGER " + ", "
                + "CrDt" + " TEXT " + ", "
                + "Priority" + " TEXT "
                + ") ";

        return sql;
    }

    /**
     * Writes every SalesOrder field, including Id, as a new row and returns the new rowid narrowed
     * to int. SQLiteDatabase.insert reports a failure, such as a duplicate Id, as -1 rather than
     * throwing.
     */
    public int insertOrder(SalesOrder order) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cValues = new ContentValues();

        cValues.put("Id", order.getId());
        cValues.put("CustCode", order.getCustCode());
        cValues.put("ShipId", order.getShipId());
        cValues.put("SalePurpose", order.getSalePurpose());
        cValues.put("ItemCode", order.getItemCode());
        cValues.put("Variant", order.getVariant());
        cValues.put("ItemQty", order.getItemQty());
        cValues.put("TransMode", order.getTransMode());
        cValues.put("RakeLoadType", order.getRakeLoadType());
        cValues.put("Trucktype", order.getTrucktype());
        cValues.put("PromisedDate", order.getPromisedDate());
        cValues.put("FrtMethod", order.getFrtMethod());
        cValues.put("SalesChnl", order.getSalesChannel());
        cValues.put("Add1", order.getAdd1());
        cValues.put("Add2", order.getAdd2());
        cValues.put("ord_request", order.getOrdRequest());
        cValues.put("CustName", order.getCustName());
        cValues.put("ord_status", order.getStatus());
        cValues.put("ord_number", order.getOrdNumber());
        cValues.put("errormsg", order.getMessage());
        cValues.put("fav_status", order.getFavStatus());
        cValues.put("retry_count", order.getRetryCount());
        cValues.put("CrDt", order.getCrDt());
        cValues.put("Priority", order.getPriority());

        // Inserting Row to the Table
        long rowID = db.insert("FacOrderTranData", null, cValues);


        //######## To Delete extra Old records ############

        int delOldDat = 1;
        // The loop re-queries after each deletion because each cursor is a fixed result. For
        // example, with 12 'A' rows it deletes the two lowest Ids in two passes, then sees 10 and
        // stops. Rows with any other status are never counted or removed here.
        while (delOldDat == 1)
        {
            String sniSOSql = "SELECT * FROM " + "FacOrderTranData"
                        + " WHERE ord_status = 'A' "
                        + " ORDER BY " + "Id";
             // Reads full rows just to count them; ORDER BY Id puts the lowest 'A' Id on the first
             // row.
             Cursor cur = db.rawQuery(sniSOSql, null);
            if (cur.getCount() > 10) {
                cur.moveToFirst();
                // deleteOrder opens and closes through DatabaseManager itself, so this call runs
                // nested inside this method's own open/close pair.
                deleteOrder(cur.getInt(cur.getColumnIndex("Id")));
            }
            else{
                delOldDat = 0;
            }
            cur.close();
         }
        //######## END of To Delete extra Old records ############

        DatabaseManager.getInstance().closeDatabase();
        // rowID was taken before pruning, so it can name a row the loop has just deleted if that
        // row held the lowest 'A' Id.
        return (int) rowID;

    }

    /**
     * Looks up one row by Id. filterVal is bound as text and SQLite applies the column's integer
     * affinity, so "42" matches Id 42. With no match, the blank SalesOrder made on the first line
     * is returned, never null.
     */
    public SalesOrder getOrderById(String filterVal) {
        SalesOrder billRec = new SalesOrder();


        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = " SELECT * FROM " + "FacOrderTranData" + " WHERE " + "Id" + " = ?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(filterVal)});

        if (c.moveToFirst()) {

            billRec = new SalesOrder();
            billRec.setId(c.getInt(c.getColumnIndex("Id")));
            billRec.setCustCode(c.getString(c.getColumnIndex("CustCode")));
            billRec.setShipId(c.getString(c.getColumnIndex("ShipId")));
            billRec.setSalePurpose(c.getString(c.getColumnIndex("SalePurpose")));
            billRec.setItemCode(c.getString(c.getColumnIndex("ItemCode")));
            billRec.setVariant(c.getString(c.getColumnIndex("Variant")));
            // ItemQty is stored as REAL but read with getFloat, so the value is narrowed to float
            // precision.
            billRec.setItemQty(c.getFloat(c.getColumnIndex("ItemQty")));
            billRec.setTransMode(c.getString(c.getColumnIndex("TransMode")));
            billRec.setRakeLoadType(c.getString(c.getColumnIndex("RakeLoadType")));
            billRec.setTrucktype(c.getString(c.getColumnIndex("Trucktype")));
            billRec.setPromisedDate(c.getString(c.getColumnIndex("PromisedDate")));
            billRec.setFrtMethod(c.getString(c.getColumnIndex("FrtMethod")));
            billRec.setSalesChannel(c.getString(c.getColumnIndex("SalesChnl")));
            billRec.setAdd1(c.getString(c.getColumnIndex("Add1")));
            billRec.setAdd2(c.getString(c.getColumnIndex("Add2")));
            billRec.setOrdRequest(c.getString(c.getColumnIndex("ord_request")));
            billRec.setCustName(c.getString(c.getColumnIndex("CustName")));
            billRec.setStatus(c.getString(c.getColumnIndex("ord_status")));
            billRec.setOrdNumber(c.getString(c.getColumnIndex("ord_number")));
            billRec.setMessage(c.getString(c.getColumnIndex("errormsg")));
            billRec.setFavStatus(c.getString(c.getColumnIndex("fav_status")));
            billRec.setRetryCount(c.getInt(c.getColumnIndex("retry_count")));
            billRec.setCrDt(c.getString(c.getColumnIndex("CrDt")));
            billRec.setPriority(c.getString(c.getColumnIndex("Priority")));

        }
        c.close();
        DatabaseManager.getInstance().closeDatabase();

        return billRec;
    }



    /**
     * Deletes by primary key. A missing Id removes nothing, and the row count from
     * SQLiteDatabase.delete is discarded.
     */
    public void deleteOrder(int id) {

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String conditions = "";
        conditions += "Id" + " = " + id;
        db.delete("FacOrderTranData", conditions, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Returns the highest Id, or 0 when the table is empty. The query sorts every row descending,
     * and only the first row is read.
     */
    public int getLastOrderId(){
        int _id = 0;
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = " SELECT * FROM " + "FacOrderTranData" + " ORDER BY " + "Id" + " DESC ";
        Cursor cur = db.rawQuery(query, null);

        if (cur.moveToFirst()) {
            _id = cur.getInt(cur.getColumnIndex("Id"));
        }
        cur.close();
        DatabaseManager.getInstance().closeDatabase();
        return _id;
    }

    /**
     * Overwrites all columns of the row whose Id matches order.getId() and returns the number of
     * rows changed, which is 0 when no such row exists. Unlike insertOrder, it does no pruning.
     */
    public int updateOrder(SalesOrder order) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cValues = new ContentValues();

        cValues.put("Id", order.getId());
        cValues.put("CustCode", order.getCustCode());
        cValues.put("ShipId", order.getShipId());
        cValues.put("SalePurpose", order.getSalePurpose());
        cValues.put("ItemCode", order.getItemCode());
        cValues.put("Variant", order.getVariant());
        cValues.put("ItemQty", order.getItemQty());
        cValues.put("TransMode", order.getTransMode());
        cValues.put("RakeLoadType", order.getRakeLoadType());
        cValues.put("Trucktype", order.getTrucktype());
        cValues.put("PromisedDate", order.getPromisedDate());
        cValues.put("FrtMethod", order.getFrtMethod());
        cValues.put("SalesChnl", order.getSalesChannel());
        cValues.put("Add1", order.getAdd1());
        cValues.put("Add2", order.getAdd2());
        cValues.put("ord_request", order.getOrdRequest());
        cValues.put("CustName", order.getCustName());
        cValues.put("ord_status", order.getStatus());
        cValues.put("ord_number", order.getOrdNumber());
        cValues.put("errormsg", order.getMessage());
        cValues.put("fav_status", order.getFavStatus());
        cValues.put("retry_count", order.getRetryCount());
        cValues.put("CrDt", order.getCrDt());
        cValues.put("Priority", order.getPriority());

        // updating row
        int rowsChanged = db.update("FacOrderTranData", cValues, "Id = " + Integer.toString(order.getId()),null);
        DatabaseManager.getInstance().closeDatabase();

        return rowsChanged;
    }


}
