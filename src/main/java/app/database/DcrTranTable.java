/*
 * Stores Item records in the SQLite table DCRTranData, which has twenty columns. Each Item getter
 * feeds one column, and findById reads them back in the same order. After each insert, the table
 * is trimmed so that at most ten rows with status 'A' remain, removing those with the lowest Id
 * first. deleteById is called inside that trim loop, so insert and deleteById share the
 * DatabaseManager open/close sequence. getLatestId, findById and update work by Id, which callers
 * supply through the model's serial rather than leaving it to SQLite.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.Item;

// DcrTranTable with DbSetup Stuff
//===================================================================================
public class DcrTranTable {
    //-----------------------------------------------------------------------------------
    private static String	T = "DCRTranData";
    //-----------------------------------------------------------------------------------
    private static String	_1	=	 "Id";			// primary key
    private static String	_2	=	 "CustType";
    private static String	_3	=	 "CustCode";
    private static String	_4	=	 "CustName";
    private static String	_5	=	 "Date";
    /**
     * Dealer_Stock is the only REAL column. It receives the model's rate and is read back with
     * getFloat.
     */
    private static String	_6	=	 "Dealer_Stock";
    private static String	_7	=	 "Dealer_Board";
    private static String	_8	=	 "Dealer_Cert";
    private static String	_9	=	 "Shop_Paint";
    private static String	_10	=	 "Inshop_Brand";
    private static String	_11	=	 "Remarks";
    private static String	_12	=	 "isCritical";
    private static String	_13	=	 "Latitude";
    private static String	_14	=	 "Longitude";
    private static String	_15	=	 "Accuracy";
    private static String	_16	=	 "Address";
    /**
     * status receives the model's ref value. The trim loop in insert counts only rows where this
     * column equals 'A'.
     */
    private static String	_17	=	 "status";
    /**
     * retry_count is an INTEGER column that stores the model's quantity.
     */
    private static String	_18	=	 "retry_count";
    private static String	_19	=	 "errormsg";
    private static String	_20	=	 "CrDt";
    //-----------------------------------------------------------------------------------
    private Item item = new Item();
    //-----------------------------------------------------------------------------------
    public static String createTableSql() {
        // Id is INTEGER PRIMARY KEY, so it is the SQLite row id. Dealer_Stock is REAL, retry_count
        // is INTEGER, and every other column, including the coordinates, is TEXT.
        return	"CREATE TABLE " + T + "(" + _1 + " INTEGER PRIMARY KEY" + " , "
                + _2 + " TEXT" +  " , "
                + _3 + " TEXT" +  " , "
                + _4 + " TEXT" +  " , "
                + _5 + " TEXT" +  " , "
                + _6 + " REAL" +  " , "
                + _7 + " TEXT" +  " , "
                + _8 + " TEXT" +  " , "
                + _9 + " TEXT" +  " , "
                + _10 + " TEXT" +  " , "
                + _11 + " TEXT" +  " , "
                + _12 + " TEXT" +  " , "
                + _13 + " TEXT" +  " , "
                + _14 + " TEXT" +  " , "
                + _15 + " TEXT" +  " , "
                + _16 + " TEXT" +  " , "
                + _17 + " TEXT" +  " , "
                + _18 + " INTEGER" +  " , "
                + _19 + " TEXT" +  " , "
                + _20 + " TEXT" + " ) ";
    }
    //-----------------------------------------------------------------------------------
    public int insert( Item orderMaster ) {
        SQLiteDatabase db		= null;
        int		returnValue	= -1;
        db						= DatabaseManager.getInstance().openDatabase();
        ContentValues cv		= new ContentValues();
        // The Id comes from the caller's serial. An Id that is already stored makes db.insert fail
        // and return -1.
        cv.put( _1,	orderMaster.getSerial()	);
        cv.put( _2,	orderMaster.getCode()	);
        cv.put( _3,	orderMaster.getTitle()	);
        cv.put( _4,	orderMaster.getSubject()	);
        cv.put( _5,	orderMaster.getArea()	);
        cv.put( _6,	orderMaster.getRate()	);
        cv.put( _7,	orderMaster.getGrade()	);
        cv.put( _8,	orderMaster.getModel()	);
        cv.put( _9,	orderMaster.getBrand()	);
        cv.put( _10,	orderMaster.getColor()	);
        cv.put( _11,	orderMaster.getSize()	);
        cv.put( _12,	orderMaster.getMaterial()	);
        cv.put( _13,	orderMaster.getPacking()	);
        cv.put( _14,	orderMaster.getOrigin()	);
        cv.put( _15,	orderMaster.getDescription()	);
        cv.put( _16,	orderMaster.getRemark()	);
        cv.put( _17,	orderMaster.getRef()	);
        cv.put( _18,	orderMaster.getQuantity()	);
        cv.put( _19,	orderMaster.getNote()	);
        cv.put( _20,	orderMaster.getTag()	);
        // The result of the insert is stored before trimming starts. The method reports the insert
        // outcome even if rows, including the new one, are deleted afterwards.
        returnValue = (int) db.insert( T, null, cv );
        // keep at most 10 records with status 'A', deleting the oldest first
        Cursor c;
        boolean moreRecords		= true;
        // The loop re-queries after every deletion until the count drops to 10. For example, with
        // 12 rows in status 'A', the first pass deletes the lowest Id, the second pass sees 11 and
        // deletes again, and the third pass sees 10 and stops. The loop runs whatever status the
        // new row has, and it also runs when the insert returned -1.
        do {
            // The column is written here as the literal name "status", which matches the _17
            // field. Ordering by Id ascending puts the lowest Id first.
            String sql	= "SELECT * FROM " + T + " WHERE status = 'A'  ORDER BY " + _1;
            c			= db.rawQuery( sql, null );
            if ( c.getCount() > 10 ) {
                c.moveToFirst();
                // deleteById opens and closes the database through DatabaseManager on its own,
                // nested inside the open made at the start of this method. The outer closeDatabase
                // runs only after the loop ends.
                deleteById( c.getInt( c.getColumnIndex( _1 ) ) );
                moreRecords	= true;
            }
            else {
                moreRecords	= false;
            }
            // The cursor is closed on every pass, before the next query opens a new one.
            c.close();
        } while ( moreRecords == true );
        DatabaseManager.getInstance().closeDatabase();
        return returnValue;
    }
    //-----------------------------------------------------------------------------------
    public Item findById( String value ) {
        // If no row matches, this empty Item is returned instead of null.
        Item entityMaster = new Item();
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        String sql =  " SELECT * FROM " + T + " WHERE " + _1 + " = ?";
        // Parameters are bound as text. Because Id has integer affinity, SQLite converts a bound
        // "5" to the number 5 and matches Id 5.
        Cursor result = db.rawQuery( sql, new String[] { String.valueOf( value ) } );
        if ( result.moveToFirst() ) {
            entityMaster.setSerial( result.getInt( result.getColumnIndex( _1 ) ));
            entityMaster.setCode( result.getString( result.getColumnIndex( _2 ) ));
            entityMaster.setTitle( result.getString( result.getColumnIndex( _3 ) ));
            entityMaster.setSubject( result.getString( result.getColumnIndex( _4 ) ));
            entityMaster.setArea( result.getString( result.getColumnIndex( _5 ) ));
            // The REAL column is read with getFloat, which narrows the stored double to a float.
            entityMaster.setRate( result.getFloat( result.getColumnIndex( _6 ) ));
            entityMaster.setGrade( result.getString( result.getColumnIndex( _7 ) ));
            entityMaster.setModel( result.getString( result.getColumnIndex( _8 ) ));
            entityMaster.setBrand( result.getString( result.getColumnIndex( _9 ) ));
            entityMaster.setColor( result.getString( result.getColumnIndex( _10 ) ));
            entityMaster.setSize( result.getString( result.getColumnIndex( _11 ) ));
            entityMaster.setMaterial( result.getString( result.getColumnIndex( _12 ) ));
            entityMaster.setPacking( result.getString( result.getColumnIndex( _13 ) ));
            entityMaster.setOrigin( result.getString( result.getColumnIndex( _14 ) ));
            entityMaster.setDescription( result.getString( result.getColumnIndex( _15 ) ));
            entityMaster.setRemark( result.getString( result.getColumnIndex( _16 ) ));
            entityMaster.setRef( result.getString( result.getColumnIndex( _17 ) ));
            entityMaster.setQuantity( result.getInt( result.getColumnIndex( _18 ) ));
            entityMaster.setNote( result.getString( result.getColumnIndex( _19 ) ));
            entityMaster.setTag( result.getString( result.getColumnIndex( _20 ) ));
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return entityMaster;
    }
    //-----------------------------------------------------------------------------------
    public  void deleteById( int value ) {
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        // The value is an int, so it is concatenated directly into the where clause without a
        // bound argument.
        db.delete( T, _1 + " = " + value, null );
        DatabaseManager.getInstance().closeDatabase();
    }
    //-----------------------------------------------------------------------------------
    public int getLatestId() {
        int latestId = 0;
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        // Rows are sorted by Id in descending order, so the first row has the largest Id. Because
        // callers choose Ids, this is the largest stored Id, not necessarily the row inserted
        // last.
        String sql = " SELECT  * FROM " + T + " ORDER BY " + _1 + " DESC ";
        Cursor result = db.rawQuery( sql, null );
        // If the table is empty, moveToFirst fails and the method returns 0.
        if ( result.moveToFirst() ) {
            latestId = result.getInt( result.getColumnIndex( _1 ) );
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return latestId;
    }
    //-----------------------------------------------------------------------------------
    public int update( Item orderMaster ) {
        SQLiteDatabase db	= null;
        int 	returnValue 	= -1;
        db						= DatabaseManager.getInstance().openDatabase();
        ContentValues cv		= new ContentValues();
        // Id is also in the values, set to the same number the where clause matches, so the key
        // does not change.
        cv.put( _1,	orderMaster.getSerial()	);
        cv.put( _2,	orderMaster.getCode()	);
        cv.put( _3,	orderMaster.getTitle()	);
        cv.put( _4,	orderMaster.getSubject()	);
        cv.put( _5,	orderMaster.getArea()	);
        cv.put( _6,	orderMaster.getRate()	);
        cv.put( _7,	orderMaster.getGrade()	);
        cv.put( _8,	orderMaster.getModel()	);
        cv.put( _9,	orderMaster.getBrand()	);
        cv.put( _10,	orderMaster.getColor()	);
        cv.put( _11,	orderMaster.getSize()	);
        cv.put( _12,	orderMaster.getMaterial()	);
        cv.put( _13,	orderMaster.getPacking()	);
        cv.put( _14,	orderMaster.getOrigin()	);
        cv.put( _15,	orderMaster.getDescription()	);
        cv.put( _16,	orderMaster.getRemark()	);
        cv.put( _17,	orderMaster.getRef()	);
        cv.put( _18,	orderMaster.getQuantity()	);
        cv.put( _19,	orderMaster.getNote()	);
        cv.put( _20,	orderMaster.getTag()	);
        // db.update returns the number of rows changed: 1 when the Id exists, 0 when it does not.
        returnValue = db.update( T, cv, _1 + " = " + Integer.toString( orderMaster.getSerial()), null );
        DatabaseManager.getInstance().closeDatabase();
        return returnValue;
    }
}
