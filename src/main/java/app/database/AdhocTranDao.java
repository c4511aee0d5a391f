/*
 * Stores OrderDetail records in the AdhocTranData SQLite table, writing each getter to a fixed
 * column and reading the same columns back through the matching setters. Every method opens the
 * shared database through DatabaseManager and closes it before returning, so no connection is held
 * between calls. insert also trims the table: after adding a row, it removes the lowest-Id row
 * whose status column is 'A', calling deleteById, until at most ten such rows remain. findById,
 * findLastId and update all key on Id, the integer primary key filled from getRequestId.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.OrderDetail;

@SuppressWarnings({"unused"})
public class AdhocTranDao {

    private OrderDetail entity = new OrderDetail();

    // Id is declared INTEGER PRIMARY KEY, so SQLite uses it as the rowid and insert returns that
    // same value.
    public static String createTableSql() {
        //return the query string.
        return "CREATE TABLE AdhocTranData(" +
                "Id" + " INTEGER PRIMARY KEY , " +
                "Date" + " TEXT , " +
                "cust_Code" + " TEXT , " +
                "Item" + " TEXT , " +
                "PaymemtMode" + " TEXT , " +
                "Chq_DD_No" + " TEXT , " +
                "Pay_Amt" + " REAL , " +
                "Remarks" + " TEXT , " +
                "Qty" + " REAL , " +
                "Adhoc_Amt" + " REAL , " +
                "Check_Norms" + " TEXT , " +
                "status" + " TEXT , " +
                "errormsg" + " TEXT , " +
                "fav_status" + " TEXT , " +
                "retry_count" + " INTEGER , " +
                "CrDt" + " TEXT " +
                ") ";
    }

    public AdhocTranDao() {
        //constructor
    }

    //add a new row, then delete the oldest rows with status 'A' while there are more than 10 of them
    public int insert(OrderDetail adhocTranEntity) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        // Getter names differ from column names (Date takes getCustomerCode, status takes
        // getRemarks, and so on). findById and update use the same pairing, so a change here must
        // be matched in both.
        cv.put("Id", adhocTranEntity.getRequestId()); //field
        cv.put("Date", adhocTranEntity.getCustomerCode()); //field
        cv.put("cust_Code", adhocTranEntity.getPlant()); //field
        cv.put("Item", adhocTranEntity.getItemName()); //field
        cv.put("PaymemtMode", adhocTranEntity.getVariant()); //field
        cv.put("Chq_DD_No", adhocTranEntity.getUnit()); //field
        cv.put("Pay_Amt", adhocTranEntity.getWeight()); //field
        cv.put("Remarks", adhocTranEntity.getCategory()); //field
        cv.put("Qty", adhocTranEntity.getVolume()); //field
        cv.put("Adhoc_Amt", adhocTranEntity.getAmount()); //field
        cv.put("Check_Norms", adhocTranEntity.getStatus()); //field
        cv.put("status", adhocTranEntity.getRemarks()); //field
        cv.put("errormsg", adhocTranEntity.getDestination()); //field
        cv.put("fav_status", adhocTranEntity.getOrigin()); //field
        cv.put("retry_count", adhocTranEntity.getPriority()); //field
        cv.put("CrDt", adhocTranEntity.getReference()); //field
        //Insert row.
        int lastId = (int) sqLiteDatabase.insert("AdhocTranData", null, cv);

        // Each pass re-runs the query and deletes one row. Example: with 13 rows at status 'A',
        // three passes delete the three lowest Ids, and the fourth pass counts 10 and stops.
        boolean isBreak = true;
        while (isBreak) {
            // The status column is filled from getRemarks(), so only rows whose remarks value is
            // exactly 'A' count toward the limit. The row just inserted can be removed too, if it
            // qualifies and has the lowest Id.
            String query = "SELECT * FROM AdhocTranData WHERE status = 'A'  ORDER BY Id";
            int id;
            Cursor cursor = sqLiteDatabase.rawQuery(query, null);
            // Eleven or more matching rows trigger a deletion. Ten or fewer end the loop, so up to
            // ten 'A' rows are kept.
            if (cursor.getCount() > 10) {
                cursor.moveToFirst();
                id = cursor.getInt(cursor.getColumnIndex("Id"));
                // deleteById opens and closes the database itself while this method's own
                // openDatabase call has not yet been matched by closeDatabase.
                deleteById(id);
            } else
                isBreak = false;
            // A new cursor is opened on every pass, so each one is closed before the next query.
            cursor.close();
        }
        DatabaseManager.getInstance().closeDatabase();
        // This is the new rowid, or -1 when SQLiteDatabase.insert rejects the row (for example a
        // duplicate Id). The pruning loop runs in both cases.
        return lastId;
    }

    //get by Id
    public OrderDetail findById(String id) {
        // When no row matches, this blank OrderDetail is returned rather than null, so callers
        // must inspect its fields to detect a miss.
        OrderDetail entity = new OrderDetail();

        String selectQuery = " SELECT * FROM " + "AdhocTranData";
        selectQuery += " WHERE " +
                "Id" +
                " = " +
                "?";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
        // Only the first row is read. Id is the primary key, so at most one row can match.
        if (cursor.moveToFirst()) {
            entity = new OrderDetail();
            entity.setRequestId(cursor.getInt(cursor.getColumnIndex("Id")));
            entity.setCustomerCode(cursor.getString(cursor.getColumnIndex("Date")));
            entity.setPlant(cursor.getString(cursor.getColumnIndex("cust_Code")));
            entity.setItemName(cursor.getString(cursor.getColumnIndex("Item")));
            entity.setVariant(cursor.getString(cursor.getColumnIndex("PaymemtMode")));
            entity.setUnit(cursor.getString(cursor.getColumnIndex("Chq_DD_No")));
            // REAL columns are read with getFloat, so these values come back at float precision.
            entity.setWeight(cursor.getFloat(cursor.getColumnIndex("Pay_Amt")));
            entity.setCategory(cursor.getString(cursor.getColumnIndex("Remarks")));
            entity.setVolume(cursor.getFloat(cursor.getColumnIndex("Qty")));
            entity.setAmount(cursor.getFloat(cursor.getColumnIndex("Adhoc_Amt")));
            entity.setStatus(cursor.getString(cursor.getColumnIndex("Check_Norms")));
            entity.setRemarks(cursor.getString(cursor.getColumnIndex("status")));
            entity.setDestination(cursor.getString(cursor.getColumnIndex("errormsg")));
            entity.setOrigin(cursor.getString(cursor.getColumnIndex("fav_status")));
            entity.setPriority(cursor.getInt(cursor.getColumnIndex("retry_count")));
            entity.setReference(cursor.getString(cursor.getColumnIndex("CrDt")));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return entity;
    }

    //Delete by id
    public void deleteById(int id) {
        // Deletes the row with this Id and does nothing if no such row exists. The int is
        // concatenated into the where clause, not bound as an argument.
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        sqLiteDatabase.delete("AdhocTranData",
                "Id" + " = " + id,
                null);
        DatabaseManager.getInstance().closeDatabase();
    }

    public int findLastId() {
        // A descending sort puts the largest Id first. An empty table leaves lastID at 0.
        String selectQuery = " SELECT * FROM AdhocTranData ORDER BY Id DESC ";

        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        int lastID = 0;
        if (cursor.moveToFirst()) {
            lastID = cursor.getInt(cursor.getColumnIndex("Id"));
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return lastID;
    }

    // Rewrites every column of the row whose Id equals getRequestId() and returns the number of
    // changed rows: 1 on a match, 0 if none exists.
    public int update(OrderDetail adhocTranEntity) {
        SQLiteDatabase sqLiteDatabase = DatabaseManager.getInstance().openDatabase();
        // updating row
        ContentValues cv = new ContentValues();
        cv.put("Id", adhocTranEntity.getRequestId()); //field
        cv.put("Date", adhocTranEntity.getCustomerCode()); //field
        cv.put("cust_Code", adhocTranEntity.getPlant()); //field
        cv.put("Item", adhocTranEntity.getItemName()); //field
        cv.put("PaymemtMode", adhocTranEntity.getVariant()); //field
        cv.put("Chq_DD_No", adhocTranEntity.getUnit()); //field
        cv.put("Pay_Amt", adhocTranEntity.getWeight()); //field
        cv.put("Remarks", adhocTranEntity.getCategory()); //field
        cv.put("Qty", adhocTranEntity.getVolume()); //field
        cv.put("Adhoc_Amt", adhocTranEntity.getAmount()); //field
        cv.put("Check_Norms", adhocTranEntity.getStatus()); //field
        cv.put("status", adhocTranEntity.getRemarks()); //field
        cv.put("errormsg", adhocTranEntity.getDestination()); //field
        cv.put("fav_status", adhocTranEntity.getOrigin()); //field
        cv.put("retry_count", adhocTranEntity.getPriority()); //field
        cv.put("CrDt", adhocTranEntity.getReference()); //field
        int upRow = sqLiteDatabase.update("AdhocTranData", cv, "Id = " + Integer.toString(adhocTranEntity.getRequestId()), null);
        DatabaseManager.getInstance().closeDatabase();
        return upRow;
    }
}
