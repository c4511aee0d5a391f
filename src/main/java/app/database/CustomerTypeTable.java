/*
 * Keeps CancelReason records in the table CustomerTypeData, which has three columns: an Id, a Text
 * description and an isDefault flag taken from the model's position. Reads return either full
 * CancelReason objects or LookupItem pairs built from the Text column. Both are sorted by
 * isDefault in descending order, so flagged rows come first. update keeps the flag on a single row
 * by clearing it on every row before writing the chosen one. Every method opens the database
 * through DatabaseManager and closes it before returning.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.CancelReason;
import app.db.model.LookupItem;

import java.util.ArrayList;
import java.util.List;

// CustomerTypeTable with DbSetup Stuff
//===================================================================================
public class CustomerTypeTable {
    //-----------------------------------------------------------------------------------
    private static String	T = "CustomerTypeData";
    //-----------------------------------------------------------------------------------
    private static String	_1	=	 "Id";			// primary key
    private static String	_2	=	 "Text";
    private static String	_3	=	 "isDefault";
    //-----------------------------------------------------------------------------------
    private CancelReason cancelReason = new CancelReason();
    //-----------------------------------------------------------------------------------
    public static String createTableSql() {
        // isDefault is an INTEGER column, so the DESC sort used by both finders compares it
        // numerically and puts 1 before 0.
        return	"CREATE TABLE " + T + "(" + _1 + " INTEGER PRIMARY KEY" + " , " + _2 + " TEXT" +  " , " + _3 + " INTEGER" + " ) ";
    }
    //-----------------------------------------------------------------------------------
    public int insert( CancelReason indentType) {
        SQLiteDatabase db		= null;
        int		returnValue	= -1;
        db						= DatabaseManager.getInstance().openDatabase();
        ContentValues cv		= new ContentValues();
        // Id comes from the caller's serial. Inserting an Id that is already stored makes
        // db.insert return -1.
        cv.put( _1,	indentType.getSerial()	);
        cv.put( _2,	indentType.getDescription()	);
        // The model's position is stored as isDefault. insert does not clear the flag on other
        // rows, so several rows can carry it until update runs.
        cv.put( _3,	indentType.getPosition()	);
        returnValue = (int) db.insert( T, null, cv );
        DatabaseManager.getInstance().closeDatabase();
        return returnValue;
    }
    //-----------------------------------------------------------------------------------
    public int update( CancelReason indentType) {
        SQLiteDatabase db	= null;
        int 	returnValue 	= -1;
        db						= DatabaseManager.getInstance().openDatabase();
        ContentValues cv		= new ContentValues();
        cv.put( _1,	indentType.getSerial()	);
        cv.put( _2,	indentType.getDescription()	);
        cv.put( _3,	indentType.getPosition()	);
        // only the updated row stays marked as default
        db.execSQL( "UPDATE " + T + " SET " + _3 + " = 0" );
        // The statement just above clears isDefault on every row, and only then is this row
        // written with the object's own position. If that position is 0, no row is flagged
        // afterwards. db.update returns the number of rows changed. That number is 0 when no row
        // has this Id, and the flags have still been cleared.
        returnValue = db.update( T, cv, _1 + " = " + Integer.toString( indentType.getSerial()), null );
        DatabaseManager.getInstance().closeDatabase();
        return returnValue;
    }
    //-----------------------------------------------------------------------------------
    public  void deleteAll() {
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        // With a null where clause every row is removed; the table itself stays.
        db.delete( T, null, null );
        DatabaseManager.getInstance().closeDatabase();
    }
    //-----------------------------------------------------------------------------------
    public List<LookupItem> findAllLabels() {
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        List<LookupItem> labelList	= new ArrayList<>();
        String sql = " SELECT * FROM " + T + " ORDER BY " + _3 + " DESC ";
        Cursor result = db.rawQuery( sql, null );
        // On an empty table this returns an empty list.
        if ( result.moveToFirst() ) {
            do {
                LookupItem labels = new LookupItem();
                labels.setCode( result.getString( result.getColumnIndex( _2 ) ));
                // Text fills both the code and the text of each LookupItem, so the value a caller
                // selects is the description itself, not the Id.
                labels.setText( result.getString( result.getColumnIndex( _2 ) ));
                labelList.add( labels );
            } while ( result.moveToNext() );
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return labelList;
    }
    //-----------------------------------------------------------------------------------
    public List<CancelReason> findAll() {
        CancelReason indentType = new CancelReason();
        SQLiteDatabase db	= DatabaseManager.getInstance().openDatabase();
        List<CancelReason>	indentTypes	= new ArrayList<>();
        String sql = " SELECT * FROM " + T + " ORDER BY " + _3 + " DESC ";
        Cursor result = db.rawQuery( sql, null );
        if ( result.moveToFirst() ) {
            do {
                // A new object is created for each row so that list entries do not share state.
                indentType = new CancelReason();
                indentType.setSerial( result.getInt( result.getColumnIndex( _1 ) ));
                indentType.setDescription( result.getString( result.getColumnIndex( _2 ) ));
                // Position is read back from isDefault, the same column that update resets for
                // every other row.
                indentType.setPosition( result.getInt( result.getColumnIndex( _3 ) ));
                indentTypes.add( indentType );
            } while ( result.moveToNext() );
        }
        result.close();
        DatabaseManager.getInstance().closeDatabase();
        return indentTypes;
    }
}
