/*
 * Defines the OrderRequestData table and writes order requests into it from OrderRequest2 objects.
 * Each write opens the database through the DatabaseManager singleton and calls closeDatabase
 * before returning. The table is only written and cleared in this class; no method here reads it
 * back.
 */
package app.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.OrderRequest2;

public class OrderRequestDao {
    private OrderRequest2 orderRequest = new OrderRequest2();

    public static String createTable() {
        // Column names here must match the keys put in insert, or the insert fails; Req_qty is the
        // only REAL column, and the others after Id are TEXT.
        StringBuilder rval = new StringBuilder();
        rval.append("CREATE TABLE ");
        rval.append("OrderRequestData");
        rval.append("(");
        rval.append("Id");
        rval.append(" INTEGER PRIMARY KEY , ");
        rval.append("Req_no");
        rval.append(" TEXT , ");
        rval.append("cust_code");
        rval.append(" TEXT , ");
        rval.append("Ship_id");
        rval.append(" TEXT , ");
        rval.append("Sale_purpose");
        rval.append(" TEXT , ");
        rval.append("Item_Code");
        rval.append(" TEXT , ");
        rval.append("Variant");
        rval.append(" TEXT , ");
        rval.append("Req_qty");
        rval.append(" Real , ");
        rval.append("Trans_Mode");
        rval.append(" TEXT , ");
        rval.append("Rake_load_type");
        rval.append(" TEXT , ");
        rval.append("Trucktype");
        rval.append(" TEXT , ");
        rval.append("Freight_method");
        rval.append(" TEXT , ");
        rval.append("Sales_chn");
        rval.append(" TEXT , ");
        rval.append("SupplyPointType");
        rval.append(" TEXT , ");
        rval.append("Supplypoint");
        rval.append(" TEXT , ");
        rval.append("Supplywarehouse");
        rval.append(" TEXT , ");
        rval.append("Add1");
        rval.append(" TEXT , ");
        rval.append("Add2");
        rval.append(" TEXT ");
        rval.append(") ");
        return rval.toString();
    }

    /**
     * Copies every field into a column whose name often differs from its getter, e.g.
     * getSalesChannel goes to Sales_chn and getTruckType to Trucktype, so renaming a column means
     * changing both createTable and these keys.
     */
    public int insert(OrderRequest2 orderRequest) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", orderRequest.getId());
        values.put("Req_no", orderRequest.getReqNo());
        values.put("cust_code", orderRequest.getCustCode());
        values.put("Ship_id", orderRequest.getShipId());
        values.put("Sale_purpose", orderRequest.getSalePurpose());
        values.put("Item_Code", orderRequest.getItemCode());
        values.put("Variant", orderRequest.getVariant());
        values.put("Req_qty", orderRequest.getReqQty());
        values.put("Trans_Mode", orderRequest.getTransMode());
        values.put("Rake_load_type", orderRequest.getRakeLoadType());
        values.put("Trucktype", orderRequest.getTruckType());
        values.put("Freight_method", orderRequest.getFreightMethod());
        values.put("Sales_chn", orderRequest.getSalesChannel());
        values.put("SupplyPointType", orderRequest.getSupplyPointType());
        values.put("Supplypoint", orderRequest.getSupplyPoint());
        values.put("Supplywarehouse", orderRequest.getSupplyWarehouse());
        values.put("Add1", orderRequest.getAdd1());
        values.put("Add2", orderRequest.getAdd2());
        // Id is given explicitly, so the returned row id equals orderRequest.getId() on success; a
        // failed insert, such as a repeated Id, yields -1.
        int result = (int) db.insert("OrderRequestData", null, values);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Removes every row, as the null where clause matches all; the table itself stays.
     */
    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("OrderRequestData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }
}
