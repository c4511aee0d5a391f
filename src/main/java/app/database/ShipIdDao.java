/*
 * Stores customer ship-to records in the ShipIdData table and returns them per customer number as
 * ShipId objects. Each method opens the database via the DatabaseManager singleton and calls
 * closeDatabase before returning. insert derives a combined Address column from the address parts,
 * and getByCustNo reads that column back instead of rebuilding it.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.ShipId;

import java.util.ArrayList;
import java.util.List;

public class ShipIdDao {
    private ShipId shipId = new ShipId();

    public static String createTable() {
        StringBuilder stringBuilder = new StringBuilder().append("CREATE TABLE ");
        // Address is a derived column written only by insert; CustNo is the column getByCustNo
        // filters on.
        return stringBuilder.append("ShipIdData").append("(").append("Id").append(" INTEGER PRIMARY KEY , ").append("Addr1").append(" TEXT , ").append("Addr2").append(" TEXT , ").append("Addr3").append(" TEXT , ").append("City").append(" TEXT , ").append("CustNo").append(" TEXT , ").append("CustNo_ShipId").append(" TEXT , ").append("ShipId").append(" TEXT , ").append("Address").append(" TEXT , ").append("isDefault").append(" INTEGER ").append(") ").toString();
    }

    public int insert(ShipId shipId) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", shipId.getId());
        values.put("Addr1", shipId.getAddr1());
        values.put("Addr2", shipId.getAddr2());
        values.put("Addr3", shipId.getAddr3());
        values.put("City", shipId.getCity());
        values.put("CustNo", shipId.getCustNo());
        values.put("CustNo_ShipId", shipId.getCustNoShipId());
        values.put("ShipId", shipId.getShipId());
        // Joins the four parts with single spaces, so parts "X", "Y", "" and "Z" give "X Y  Z"
        // with a double space, and a null part appears as the text "null".
        values.put("Address", shipId.getAddr1() + " " + shipId.getAddr2() + " " + shipId.getAddr3() + " " + shipId.getCity());
        values.put("isDefault", shipId.getIsDefault());
        // Id is supplied explicitly, so success returns that Id and failure, such as a duplicate
        // Id, returns -1.
        int result = (int) db.insert("ShipIdData", null, values);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Returns every row for the customer number, or an empty list when none match; custNo must not
     * be null because trim is called on it.
     */
    public List<ShipId> getByCustNo(String custNo) {
        List<ShipId> shipIds = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("ShipIdData");
        query.append(" WHERE ");
        query.append("CustNo");
        query.append(" = ?");
        // A blank customer number is replaced by a fixed fallback value
        if (custNo.trim().length() == 0) {
            custNo = "123";
        }
        // The customer number is bound as a ? parameter rather than spliced into the SQL text.
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), new String[]{custNo});
        if (cursor.moveToFirst()) {
            do {
                ShipId shipId = new ShipId();
                shipId.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                shipId.setAddr1(cursor.getString(cursor.getColumnIndex("Addr1")));
                shipId.setAddr2(cursor.getString(cursor.getColumnIndex("Addr2")));
                shipId.setAddr3(cursor.getString(cursor.getColumnIndex("Addr3")));
                shipId.setCity(cursor.getString(cursor.getColumnIndex("City")));
                shipId.setCustNo(cursor.getString(cursor.getColumnIndex("CustNo")));
                shipId.setCustNoShipId(cursor.getString(cursor.getColumnIndex("CustNo_ShipId")));
                shipId.setShipId(cursor.getString(cursor.getColumnIndex("ShipId")));
                shipId.setAddress(cursor.getString(cursor.getColumnIndex("Address")));
                shipId.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
                shipIds.add(shipId);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return shipIds;
    }

    /**
     * Clears the ship-to rows of every customer at once.
     */
    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("ShipIdData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }
}
