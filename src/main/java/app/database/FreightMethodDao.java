/*
 * Keeps the list of freight methods in the FrieghtMethodeData table, each with a code (value), a
 * display name (frtMethod) and an isDefault flag. Rows are written one by one with
 * insertFreightMethod or cleared in bulk with deleteAllFreightMethods. updateFreightMethod both
 * edits a row and clears isDefault on every other row. Both list readers sort by isDefault
 * descending, so rows flagged 1 come before those flagged 0. Each method opens and closes the
 * shared connection through DatabaseManager.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.FrtMethod;
import app.db.model.LookupItem;

import java.util.ArrayList;
import java.util.List;

public class FreightMethodDao {

    private FrtMethod freightMethod = new FrtMethod();

    public static String createTableSql() {
        String sql = "CREATE TABLE FrieghtMethodeData" + "("
                + "Id" + " INTEGER PRIMARY KEY " + ", "
                + "value" + " TEXT " + ", "
                + "frtMethod" + " TEXT " + ", "
                + "isDefault" + " INTEGER "
                + ") ";

        return sql;
    }

    /**
     * Inserts one row with its own Id and returns the new rowid as int. It returns -1 when
     * SQLiteDatabase.insert fails, for example on an Id already in the table.
     */
    public int insertFreightMethod(FrtMethod frtMethod) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cValues = new ContentValues();

        cValues.put("Id", frtMethod.getId());
        cValues.put("value", frtMethod.getValue());
        cValues.put("frtMethod", frtMethod.getFrtMethod());
        cValues.put("isDefault", frtMethod.getIsDefault());

        // Inserting Row to the Table
        long rowID = db.insert("FrieghtMethodeData", null, cValues);
        DatabaseManager.getInstance().closeDatabase();

        return (int) rowID;
    }

    /**
     * Finds a row by its value code. If several rows share the code, only the first one the cursor
     * yields is used; with none, an empty FrtMethod comes back.
     */
    public FrtMethod getFreightMethodByValue(String value) {
        FrtMethod frtMethod = new FrtMethod();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = " SELECT * FROM " + "FrieghtMethodeData" + " WHERE value = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(value)});

        if (cursor.moveToFirst()) {
            frtMethod.setId(cursor.getInt(cursor.getColumnIndex("Id")));
            frtMethod.setValue(cursor.getString(cursor.getColumnIndex("value")));
            frtMethod.setFrtMethod(cursor.getString(cursor.getColumnIndex("frtMethod")));
            frtMethod.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
        }

        cursor.close();
        DatabaseManager.getInstance().closeDatabase();
        return frtMethod;
    }



    public int updateFreightMethod(FrtMethod frtMethod) {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cValues = new ContentValues();

        cValues.put("Id", frtMethod.getId());
        cValues.put("value", frtMethod.getValue());
        cValues.put("frtMethod", frtMethod.getFrtMethod());
        cValues.put("isDefault", frtMethod.getIsDefault());

        // Clears the flag on every row before the targeted update, so after a call with isDefault
        // 1 that row is the only default. The clear also stands when the Id matches no row and 0
        // is returned.
        db.execSQL("UPDATE " + "FrieghtMethodeData" + " SET isDefault = 0");
        // updating row
        int rowsChanged = db.update("FrieghtMethodeData", cValues, "Id = " + Integer.toString(frtMethod.getId()), null);
        DatabaseManager.getInstance().closeDatabase();

        return rowsChanged;
    }

    public void deleteAllFreightMethods() {
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        db.delete("FrieghtMethodeData", null, null);
        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * Maps each row to a LookupItem whose code is the value column and whose text is the frtMethod
     * name. The list is empty when the table is.
     */
    public List<LookupItem> getFreightMethodNames(){

        List<LookupItem> frtMethodNames = new ArrayList<>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = " SELECT * FROM " + "FrieghtMethodeData" + " ORDER BY " + "isDefault"
                + " DESC ";
        Cursor cFrtMtd = db.rawQuery(query, null);

        if (cFrtMtd.moveToFirst()) {
            do {
                LookupItem frtToAdd = new LookupItem();
               frtToAdd.setCode(cFrtMtd.getString(cFrtMtd.getColumnIndex("value")));
               frtToAdd.setText(cFrtMtd.getString(cFrtMtd.getColumnIndex("frtMethod")));
                frtMethodNames.add(frtToAdd);
            } while (cFrtMtd.moveToNext());
        }
        cFrtMtd.close();
        DatabaseManager.getInstance().closeDatabase();
        return frtMethodNames;
    }

    // Getting all frieghtMethode
    public List<FrtMethod> getAllFreightMethods() {
        // Uses the same ordering as getFreightMethodNames, but every row comes back as a full
        // FrtMethod with Id and isDefault. The object made here is replaced on each row, so it
        // never reaches the list.
        FrtMethod billRec = new FrtMethod();
        List<FrtMethod> frtMethodList = new ArrayList<FrtMethod>();

        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
        String query = " SELECT * FROM " + "FrieghtMethodeData" + " ORDER BY " + "isDefault"
                + " DESC ";
        Cursor cursor = db.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {
                billRec = new FrtMethod();
                billRec.setId(cursor.getInt(cursor.getColumnIndex("Id")));
                billRec.setValue(cursor.getString(cursor.getColumnIndex("value")));
                billRec.setFrtMethod(cursor.getString(cursor.getColumnIndex("frtMethod")));
                billRec.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));

                frtMethodList.add(billRec);
             } while (cursor.moveToNext());
        }
        cursor.close();
        DatabaseManager.getInstance().closeDatabase();

        return frtMethodList;
    }
}
