/*
 * Stores Transporter records in the SQLite table DepOrderTranData, which has twenty-seven columns.
 * Each model getter feeds a fixed column, and findById reads the columns back in the same order.
 * After each insert, rows are trimmed so that at most ten with ord_status 'A' remain, deleting the
 * lowest Ids first through deleteById. update rewrites every column except cust_code. Each public
 * method opens the database via DatabaseManager and closes it before returning, and the trim loop
 * nests deleteById's own open/close inside insert's.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.Transporter;

// DepOrderTranTable with DbSetup Stuff
//===================================================================================
public class DepOrderTranTable {
    //-----------------------------------------------------------------------------------
    private static String	T = "DepOrderTranData";
    //-----------------------------------------------------------------------------------
    private static String	_1	=	 "Id";			// primary key
    /**
     * cust_code receives the model's barcode. update never writes this column, so only insert sets
     * it.
     */
    private static String	_2	=	 "cust_code";
    private static String	_3	=	 "Ship_Id";
    private static String	_4	=	 "SalePurpose";
    private static String	_5	=	 "item_Code";
    private static String	_6	=	 "variant";
    /**
     * qty is the only REAL column. It receives the model's weight and is read back with getFloat.
     */
    private static String	_7	=	 "qty";
    private static String	_8	=	 "sal_Chn";
    private static String	_9	=	 "Frt_Method";
    private static String	_10	=	 "Truck_Type";
    private static String	_11	=	 "Car_Code";
    private static String	_12	=	 "Handling_Code";
    private static String	_13	=	 "Ou_Id";
    private static String	_14	=	 "Trade_price";
    private static String	_15	=	 "Trans_Mode";
    private static String	_16	=	 "service_item";
    private static String	_17	=	 "sup_Point";
    private static String	_18	=	 "WAR_CODE";
    private static String	_19	=	 "Add1";
    private static String	_20	=	 "ord_request";
    private static String	_21	=	 "CustName";
    /**
     * ord_status receives the model's ifsc value, and the trim loop in insert counts rows where it
     * equals 'A'.
     */
    private static String	_22	=	 "ord_status";
    /**
     * ord_number is declared INTEGER, holds the model's branch, and findById reads it back as a
     * string.
     */
    private static String	_23	=	 "ord_number";
    private static String	_24	=	 "errormsg";
    private static String	_25	=	 "fav_status";
    /**
     * In this table retry_count is declared TEXT. It holds the model's rating and is read back
     * with getInt.
     */
    private static String	_26	=	 "retry_count";
    private static String	_27	=	 "CrDt";
    //-----------------------------------------------------------------------------------
    private Transporter transporter = new Transporter();
    //-----------------------------------------------------------------------------------
    public static String createTableSql() {
        // Id is INTEGER PRIMARY KEY, so it is the SQLite row id. qty is REAL, ord_number is
        // INTEGER, and every other column is TEXT.
        return	"CREATE TABLE " + T + "("
                + _1 + " INTEGER PRIMARY KEY" + " , "
                + _2 + " TEXT" +  " , "
                + _3 + " TEXT" +  " , "
                + _4 + " TEXT" +  " , "
                + _5 + " TEXT" +  " , "
                + _6 + " TEXT" +  " , "
                + _7 + " REAL" +  " , "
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
                + _18 + " TEXT" +  " , "
                + _19 + " TEXT" +  " , "
                + _20 + " TEXT" +  " , "
                + _21 + " TEXT" +  " , "
                + _22 + " TEXT" +  " , "
                + _23 + " INTEGER" +  " , "
                + _24 + " TEXT" +  " , "
                + _25 + " TEXT" +  " , "
                + _26 + " TEXT" +  " , "
                + _27 + " TEXT" + " )";
    }
    //-----------------------------------------------------------------------------------
    public int insert( Transporter orderMaster ) {
        SQLiteDatabase db		= null;
        int		returnValue	= -1;
        db						= DatabaseManager.getInstance().openDatabase();
        ContentValues cv		= new ContentValues();
        // The Id comes from the caller's serial. Reusing an Id that is already stored makes
        // db.insert return -1.
        cv.put( _1,	orderMaster.getSerial()	);
        cv.put( _2,	orderMaster.getBarcode()	);
        cv.put( _3,	orderMaster.getVendor()	);
        cv.put( _4,	orderMaster.getPhone()	);
        cv.put( _5,	orderMaster.getEmail()	);
        cv.put( _6,	orderMaster.getDistrict()	);
        cv.put( _7,	orderMaster.getWeight()	);
        cv.put( _8,	orderMaster.getState()	);
        cv.put( _9,	orderMaster.getMobile()	);
        cv.put( _10,	orderMaster.getFax()	);
        cv.put( _11,	orderMaster.getWebsite()	);
        cv.put( _12,	orderMaster.getAddress()	);
        cv.put( _13,	orderMaster.getLandmark()	);
        cv.put( _14,	orderMaster.getPincode()	);
        cv.put( _15,	orderMaster.getCountry()	);
        cv.put( _16,	orderMaster.getContactPerson()	);
        cv.put( _17,	orderMaster.getDesignation()	);
        cv.put( _18,	orderMaster.getGstNo()	);
        cv.put( _19,	orderMaster.getPanNo()	);
        cv.put( _20,	orderMaster.getBankName()	);
        cv.put( _21,	orderMaster.getAccountNo()	);
        cv.put( _22,	orderMaster.getIfsc()	);
        cv.put( _23,	orderMaster.getBranch()	);
        cv.put( _24,	orderMaster.getCity()	);
        cv.put( _25,	orderMaster.getNotes()	);
        cv.put( _26,	orderMaster.getRating()	);
        cv.put( _27,	orderMaster.getCaption()	);
        // The insert result is stored before trimming, so the returned id reflects the insert even
        // if the loop later deletes that row.
        returnValue = (int) db.insert( T, null, cv );
        // keep at most 10 records with ord_status 'A', deleting the oldest first
        Cursor c;
        // moreRecords makes the loop repeat after each deletion until at most ten 'A' rows remain.
        boolean moreRecords		= true;
        do {
            // Ordering by Id ascending puts the lowest Id in the first row, so that row is the one
            // removed.
            String sql	= "SELECT * FROM " + T + " WHERE " + _22 + " = 'A'  ORDER BY " + _1;
            c			= db.rawQuery( sql, null );
            // Deletion happens only above 10. For example, 11 rows lead to one deletion, a recount
            // of 10 and a stop; 10 or fewer rows lead to no deletion at all. The check runs even
            // when the new row's ord_status is not 'A' and when the insert failed.
            if ( c.getCount() > 10 ) {
                c.moveToFirst();
                // deleteById opens and closes the database through DatabaseManager inside the open
                // made by insert. The final close for insert comes after the loop.
                deleteById( c.getInt( c.getColumnIndex( _1 ) ) );
                moreRecords	= true;
            }
            else {
                moreRecords	= false;
            }
            // Each pass closes its cursor before the next query creates a new one.
            c.close();
        } while ( moreRecords == true );
        // This close pairs with the open at the start of insert.
        DatabaseManager.getInstance().closeDatabase();
        return returnValue;
    }
    //-----------------------------------------------------------------------------------
    public Transporter findById( String value ) {
        // If no row matches, this empty Transporter is returned, not null.
        Transporter entityMaster = new Transporter();
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        String sql =  " SELECT * FROM " + T + " WHERE " + _1 + " = ?";
        // The Id is bound as text. The column's integer affinity makes SQLite compare it as a
        // number, so "7" matches Id 7.
        Cursor result = db.rawQuery( sql, new String[] { String.valueOf( value ) } );
        if ( result.moveToFirst() ) {
            entityMaster.setSerial( result.getInt( result.getColumnIndex( _1 ) ));
            entityMaster.setBarcode( result.getString( result.getColumnIndex( _2 ) ));
            entityMaster.setVendor( result.getString( result.getColumnIndex( _3 ) ));
            entityMaster.setPhone( result.getString( result.getColumnIndex( _4 ) ));
            entityMaster.setEmail( result.getString( result.getColumnIndex( _5 ) ));
            entityMaster.setDistrict( result.getString( result.getColumnIndex( _6 ) ));
            // qty is REAL, and getFloat narrows the stored value to a float.
            entityMaster.setWeight( result.getFloat( result.getColumnIndex( _7 ) ));
            entityMaster.setState( result.getString( result.getColumnIndex( _8 ) ));
            entityMaster.setMobile( result.getString( result.getColumnIndex( _9 ) ));
            entityMaster.setFax( result.getString( result.getColumnIndex( _10 ) ));
            entityMaster.setWebsite( result.getString( result.getColumnIndex( _11 ) ));
            entityMaster.setAddress( result.getString( result.getColumnIndex( _12 ) ));
            entityMaster.setLandmark( result.getString( result.getColumnIndex( _13 ) ));
            entityMaster.setPincode( result.getString( result.getColumnIndex( _14 ) ));
            entityMaster.setCountry( result.getString( result.getColumnIndex( _15 ) ));
            entityMaster.setContactPerson( result.getString( result.getColumnIndex( _16 ) ));
            entityMaster.setDesignation( result.getString( result.getColumnIndex( _17 ) ));
            entityMaster.setGstNo( result.getString( result.getColumnIndex( _18 ) ));
            entityMaster.setPanNo( result.getString( result.getColumnIndex( _19 ) ));
            entityMaster.setBankName( result.getString( result.getColumnIndex( _20 ) ));
            entityMaster.setAccountNo( result.getString( result.getColumnIndex( _21 ) ));
            // ord_status is read back into the ifsc field, the same value insert wrote there.
            entityMaster.setIfsc( result.getString( result.getColumnIndex( _22 ) ));
            // ord_number has INTEGER affinity, so a numeric branch value comes back as its decimal
            // text.
            entityMaster.setBranch( result.getString( result.getColumnIndex( _23 ) ));
            entityMaster.setCity( result.getString( result.getColumnIndex( _24 ) ));
            entityMaster.setNotes( result.getString( result.getColumnIndex( _25 ) ));
            // retry_count is TEXT here, and getInt converts the stored text to an int when it
            // reads it.
            entityMaster.setRating( result.getInt( result.getColumnIndex( _26 ) ));
            entityMaster.setCaption( result.getString( result.getColumnIndex( _27 ) ));
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return entityMaster;
    }
    //-----------------------------------------------------------------------------------
    public  void deleteById( int value ) {
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        // The int Id is placed directly into the where clause.
        db.delete( T, _1 + " = " + value, null );
        DatabaseManager.getInstance().closeDatabase();
    }
    //-----------------------------------------------------------------------------------
    public int getLatestId() {
        int latestId = 0;
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        // Rows are sorted by Id in descending order, so the first row has the largest stored Id.
        String sql = " SELECT * FROM " + T + " ORDER BY " + _1 + " DESC ";
        Cursor result = db.rawQuery( sql, null );
        // For an empty table the method returns 0.
        if ( result.moveToFirst() ) {
            latestId = result.getInt( result.getColumnIndex( _1 ) );
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return latestId;
    }
    //-----------------------------------------------------------------------------------
    public int update( Transporter orderMaster ) {
        SQLiteDatabase db	= null;
        int 	returnValue 	= -1;
        db						= DatabaseManager.getInstance().openDatabase();
        ContentValues cv		= new ContentValues();
        // Id is written with the same value the where clause matches, so the key does not change.
        // _2 is left out, so cust_code keeps the value insert stored.
        cv.put( _1,	orderMaster.getSerial()	);
        cv.put( _3,	orderMaster.getVendor()	);
        cv.put( _4,	orderMaster.getPhone()	);
        cv.put( _5,	orderMaster.getEmail()	);
        cv.put( _6,	orderMaster.getDistrict()	);
        cv.put( _7,	orderMaster.getWeight()	);
        cv.put( _8,	orderMaster.getState()	);
        cv.put( _9,	orderMaster.getMobile()	);
        cv.put( _10,	orderMaster.getFax()	);
        cv.put( _11,	orderMaster.getWebsite()	);
        cv.put( _12,	orderMaster.getAddress()	);
        cv.put( _13,	orderMaster.getLandmark()	);
        cv.put( _14,	orderMaster.getPincode()	);
        cv.put( _15,	orderMaster.getCountry()	);
        cv.put( _16,	orderMaster.getContactPerson()	);
        cv.put( _17,	orderMaster.getDesignation()	);
        cv.put( _18,	orderMaster.getGstNo()	);
        cv.put( _19,	orderMaster.getPanNo()	);
        cv.put( _20,	orderMaster.getBankName()	);
        cv.put( _21,	orderMaster.getAccountNo()	);
        cv.put( _22,	orderMaster.getIfsc()	);
        cv.put( _23,	orderMaster.getBranch()	);
        cv.put( _24,	orderMaster.getCity()	);
        cv.put( _25,	orderMaster.getNotes()	);
        cv.put( _26,	orderMaster.getRating()	);
        cv.put( _27,	orderMaster.getCaption()	);
        // Returns the number of rows changed: 1 when a row with this Id exists, 0 otherwise.
        returnValue = db.update( T, cv, _1 + " = " + Integer.toString( orderMaster.getSerial()), null );
        DatabaseManager.getInstance().closeDatabase();
        return returnValue;
    }
}
