/*
 * Keeps service items per operating unit in the ServiceItemData table, where Ou holds the unit and
 * ServiceItem the item text, and maps rows to ServiceItem objects or LookupItem pairs. Each method
 * opens the database from the DatabaseManager singleton and calls closeDatabase before returning.
 * Reads filter on Ou with a bound LIKE pattern and put the flagged default first. update resets
 * isDefault on every row of the table, not only those of the same Ou, before writing the given
 * row.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.LookupItem;
import app.db.model.ServiceItem;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemDao {
    private ServiceItem serviceItem = new ServiceItem();

    public static String createTable() {
        StringBuilder stringBuilder = new StringBuilder().append("CREATE TABLE ");
        // Ou is declared INTEGER while the read methods compare it with LIKE against a string,
        // which SQLite does by comparing the column's text form.
        return stringBuilder.append("ServiceItemData").append("(").append("Id").append(" INTEGER PRIMARY KEY , ").append("Ou").append(" INTEGER , ").append("ServiceItem").append(" TEXT , ").append("isDefault").append(" INTEGER ").append(") ").toString();
    }

    public int insert(ServiceItem serviceItem) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", serviceItem.getId());
        values.put("Ou", serviceItem.getOu());
        values.put("ServiceItem", serviceItem.getServiceItem());
        values.put("isDefault", serviceItem.getIsDefault());
        // With Id supplied explicitly the returned row id equals serviceItem.getId(), and -1 means
        // the insert failed, such as on a duplicate Id.
        int result = (int) db.insert("ServiceItemData", null, values);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    public List<LookupItem> getLookupsByOu(String ou) {
        List<LookupItem> list = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("ServiceItemData");
        query.append(" WHERE  ");
        query.append("Ou");
        // The ou argument is used as the whole LIKE pattern, so without % or _ it acts as an
        // equality test on the text form of Ou, e.g. "12" matches Ou 12 but not 120; a null
        // argument becomes the text "null" via String.valueOf.
        query.append(" LIKE ?");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), new String[]{String.valueOf(ou)});
        if (cursor.moveToFirst()) {
            do {
                LookupItem lu = new LookupItem();
                // Code and text are both the ServiceItem column, so the selected code is the item
                // text itself.
                lu.setCode(cursor.getString(cursor.getColumnIndex("ServiceItem")));
                lu.setText(cursor.getString(cursor.getColumnIndex("ServiceItem")));
                list.add(lu);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return list;
    }

    public int update(ServiceItem serviceItem) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("Id", serviceItem.getId());
        values.put("Ou", serviceItem.getOu());
        values.put("ServiceItem", serviceItem.getServiceItem());
        values.put("isDefault", serviceItem.getIsDefault());
        // Clear the default flag on every row before writing the updated one
        db.execSQL("UPDATE ServiceItemData SET isDefault = 0");
        // Returns 1 when a row has this Id and 0 otherwise; because the reset spans all units,
        // updating one unit's default also clears the default of every other unit.
        int result = db.update("ServiceItemData", values, "Id = " + Integer.toString(serviceItem.getId()), null);
        DatabaseManager.getInstance().closeDatabase();
        return result;
    }

    /**
     * Uses the same LIKE match as getLookupsByOu and returns full rows with the default first, or
     * an empty list when nothing matches.
     */
    public List<ServiceItem> getAllByOu(String ou) {
        List<ServiceItem> serviceItems = new ArrayList();
        StringBuilder query = new StringBuilder();
        query.append(" SELECT * FROM ");
        query.append("ServiceItemData");
        query.append(" WHERE  ");
        query.append("Ou");
        query.append(" LIKE ?");
        query.append(" ORDER BY ");
        query.append("isDefault");
        query.append(" DESC ");
        Cursor cursor = DatabaseManager.getInstance().openDatabase().rawQuery(query.toString(), new String[]{String.valueOf(ou)});
        if (cursor.moveToFirst()) {
            do {
                ServiceItem serviceItem = new ServiceItem();
                serviceItem.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                serviceItem.setOu(cursor.getInt(cursor.getColumnIndex("Ou")));
                serviceItem.setServiceItem(cursor.getString(cursor.getColumnIndex("ServiceItem")));
                serviceItem.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
                serviceItems.add(serviceItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return serviceItems;
    }

    /**
     * Deletes the rows of every unit, not only one Ou, since the where clause is null.
     */
    public void deleteAll() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("ServiceItemData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }
}
