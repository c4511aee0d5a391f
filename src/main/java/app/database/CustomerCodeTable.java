/*
 * Stores Customer records in the SQLite table CustomerCodeData and reads them back. The CREATE
 * TABLE text, insert and both finders all build their SQL from the same column-name fields, so
 * renaming a field changes the schema and the queries together. Each data method gets the database
 * from DatabaseManager, runs its work and calls closeDatabase before returning, so no handle is
 * held between calls. Each model getter is written to a fixed column, and the matching setter
 * reads that column back in the same order.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.Customer;

import java.util.ArrayList;
import java.util.List;

// CustomerCodeTable with DbSetup Stuff
//===================================================================================
public class CustomerCodeTable {
    //-----------------------------------------------------------------------------------
    private static String	T = "CustomerCodeData";
    //-----------------------------------------------------------------------------------
    private static String	_1	=	 "Id";			// primary key
    private static String	_2	=	 "CustNo";
    private static String	_3	=	 "CustName";
    private static String	_4	=	 "SalesChnl";
    private static String	_5	=	 "DfltShipID";
    private static String	_6	=	 "FreightMethod";
    /**
     * Holds the model's quantity value. findAll sorts on this column in descending order, so a row
     * holding 1 is listed before a row holding 0.
     */
    private static String	_7	=	 "isDefault";
    //-----------------------------------------------------------------------------------
    private Customer customer = new Customer();
    //-----------------------------------------------------------------------------------
    public static String createTableSql() {
        // Because Id is declared INTEGER PRIMARY KEY, SQLite uses it as the row id. isDefault is
        // the only other integer column; every other column is TEXT.
        return	"CREATE TABLE " + T + "(" + _1 + " INTEGER PRIMARY KEY" + " , " + _2 + " TEXT" +  " , " + _3 + " TEXT" +  " , " + _4 + " TEXT" +  " , " + _5 + " TEXT" +  " , " + _6 + " TEXT" +  " , " + _7 + " INTEGER" + " ) ";
    }
    //-----------------------------------------------------------------------------------
    public int insert( Customer indentDetail ) {
        SQLiteDatabase db		= null;
        int		returnValue	= -1;
        db						= DatabaseManager.getInstance().openDatabase();
        ContentValues cv		= new ContentValues();
        // The caller supplies Id through getSerial instead of letting SQLite pick one. If that Id
        // already exists, db.insert fails and returns -1.
        cv.put( _1,	indentDetail.getSerial()	);
        cv.put( _2,	indentDetail.getCode()	);
        cv.put( _3,	indentDetail.getName()	);
        cv.put( _4,	indentDetail.getUnit()	);
        cv.put( _5,	indentDetail.getType()	);
        cv.put( _6,	indentDetail.getStatus()	);
        cv.put( _7,	indentDetail.getQuantity()	);
        // db.insert returns the new row id as a long, or -1 on failure; the cast narrows it to the
        // int this method returns.
        returnValue = (int) db.insert( T, null, cv );
        DatabaseManager.getInstance().closeDatabase();
        return returnValue;
    }
    //-----------------------------------------------------------------------------------
    public Customer findByCustNo( String value ) {
        // If no row matches, this empty Customer is returned, not null, so callers must check its
        // fields to detect a miss.
        Customer indentDetail = new Customer();
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        String sql =  " SELECT * FROM " + T + " WHERE " + _2 + " = ?";
        // String.valueOf turns a null argument into the text "null", which is then bound and
        // compared like any other customer number.
        Cursor result = db.rawQuery( sql, new String[] { String.valueOf( value ) } );
        // Only the first matching row is read. The schema puts no unique constraint on CustNo, so
        // any further matches are ignored.
        if ( result.moveToFirst() ) {
            indentDetail.setSerial( result.getInt( result.getColumnIndex( _1 ) ));
            indentDetail.setCode( result.getString( result.getColumnIndex( _2 ) ));
            indentDetail.setName( result.getString( result.getColumnIndex( _3 ) ));
            indentDetail.setUnit( result.getString( result.getColumnIndex( _4 ) ));
            indentDetail.setType( result.getString( result.getColumnIndex( _5 ) ));
            indentDetail.setStatus( result.getString( result.getColumnIndex( _6 ) ));
            indentDetail.setQuantity( result.getInt( result.getColumnIndex( _7 ) ));
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return indentDetail;
    }
    //-----------------------------------------------------------------------------------
    public  void deleteAll() {
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        // A null where clause deletes every row but keeps the table and its columns.
        db.delete( T, null, null );
        DatabaseManager.getInstance().closeDatabase();
    }
    //-----------------------------------------------------------------------------------
    public List<Customer> findAll() {
        Customer indentDetail = new Customer();
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        List<Customer>	indentDetails	= new ArrayList<>();
        String sql = " SELECT * FROM " + T + " ORDER BY " + _7 + " DESC ";
        Cursor result = db.rawQuery( sql, null );
        // On an empty table moveToFirst is false, so the method returns an empty list rather than
        // null.
        if ( result.moveToFirst() ) {
            do {
                // A new Customer is created for each row because the list keeps references.
                // Reusing one object would leave every entry holding the last row's values.
                indentDetail = new Customer();
                indentDetail.setSerial( result.getInt( result.getColumnIndex( _1 ) ));
                indentDetail.setCode( result.getString( result.getColumnIndex( _2 ) ));
                indentDetail.setName( result.getString( result.getColumnIndex( _3 ) ));
                indentDetail.setUnit( result.getString( result.getColumnIndex( _4 ) ));
                indentDetail.setType( result.getString( result.getColumnIndex( _5 ) ));
                indentDetail.setStatus( result.getString( result.getColumnIndex( _6 ) ));
                indentDetail.setQuantity( result.getInt( result.getColumnIndex( _7 ) ));
                indentDetails.add( indentDetail );
            } while ( result.moveToNext() );
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return indentDetails;
    }
}
