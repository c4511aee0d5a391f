/*
 * Opens the app's local SQLite database through SQLiteOpenHelper, using the application context
 * from App. When the file is first created, onCreate runs each table's CREATE statement, taken
 * from its DAO or table class. On any version change, onUpgrade drops a fixed list of tables by
 * name, rebuilds them all through onCreate, and then stores false under the "firstTime"
 * preference. Raising the version therefore throws away every locally stored row.
 */
package app.db;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import app.database.AdhocTranDao;
import app.database.CancelReasonDao;
import app.database.CarrierCodeDao;
import app.database.CustomerCodeTable;
import app.database.CustomerQueryTranDao;
import app.database.CustomerTypeTable;
import app.database.DcrTranTable;
import app.database.DepOrderTranTable;
import app.database.FactoryOrderDao;
import app.database.FreightMethodDao;
import app.database.GpsDataTable;
import app.database.GpsDetailsDao;
import app.database.ItemDao;
import app.database.OrderRequestDao;
import app.database.OrderTranDao;
import app.database.OuDao;
import app.database.RakeLoadTypeDao;
import app.database.SalePurposeDao;
import app.database.ServiceItemDao;
import app.database.ShipIdDao;
import app.database.SupplyPointDao;
import app.database.SyncDataDao;
import app.database.TransModeDao;
import app.database.TruckTypeDao;
import app.database.VariantDao;
import app.database.WareHouseDao;

import com.selrelia.app.App;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = AppDatabaseHelper.class.getSimpleName();

    /**
     * SQLiteOpenHelper compares this number with the version stored in the file on open. A higher
     * value here triggers onUpgrade, which wipes all the tables.
     */
    private static final int DATABASE_VERSION = 6;
    private static final String DATABASE_NAME = "TRCLemcorder.db";

    /**
     * No Context parameter is taken. App.getContext() must already return a usable context when
     * this helper is constructed.
     */
    public AppDatabaseHelper() {
        super(App.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CustomerCodeTable.createTableSql());
        db.execSQL(ShipIdDao.createTable());
        db.execSQL(ItemDao.createTable());
        db.execSQL(VariantDao.createTableSql());
        db.execSQL(SupplyPointDao.createTableSql());
        db.execSQL(CarrierCodeDao.createTableSql());
        db.execSQL(WareHouseDao.createTableSql());
        db.execSQL(ServiceItemDao.createTable());
        db.execSQL(SalePurposeDao.createTable());
        db.execSQL(OuDao.createTable());
        db.execSQL(CancelReasonDao.createTableSql());
        db.execSQL(TruckTypeDao.createTableSql());
        db.execSQL(TransModeDao.createTableSql());
        db.execSQL(FreightMethodDao.createTableSql());
        db.execSQL(RakeLoadTypeDao.createTable());
        db.execSQL(CustomerTypeTable.createTableSql());
        db.execSQL(OrderRequestDao.createTable());
        db.execSQL(SyncDataDao.createTableSql());
        db.execSQL(FactoryOrderDao.createTableSql());
        db.execSQL(DepOrderTranTable.createTableSql());
        db.execSQL(OrderTranDao.createTableSql());
        db.execSQL(DcrTranTable.createTableSql());
        db.execSQL(AdhocTranDao.createTableSql());
        db.execSQL(GpsDetailsDao.createTableSql());
        db.execSQL(GpsDataTable.createTable());
        db.execSQL(CustomerQueryTranDao.createTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each name here must match a table that onCreate makes. Because of IF EXISTS, a name that
        // matches no table is skipped without an error, and the real table stays in place when
        // onCreate runs again.
        db.execSQL("DROP TABLE IF EXISTS CustomerCodeData");
        db.execSQL("DROP TABLE IF EXISTS ShipIdData");
        db.execSQL("DROP TABLE IF EXISTS ItemData");
        db.execSQL("DROP TABLE IF EXISTS VariantData");
        db.execSQL("DROP TABLE IF EXISTS SupplyPointData");
        db.execSQL("DROP TABLE IF EXISTS CarrierCodeData");
        db.execSQL("DROP TABLE IF EXISTS WareHouseData");
        db.execSQL("DROP TABLE IF EXISTS ServiceItemData");
        db.execSQL("DROP TABLE IF EXISTS SalePurposeData");
        db.execSQL("DROP TABLE IF EXISTS OuData");
        db.execSQL("DROP TABLE IF EXISTS CancelReasonData");
        db.execSQL("DROP TABLE IF EXISTS TruckTypeData");
        db.execSQL("DROP TABLE IF EXISTS TransModeData");
        db.execSQL("DROP TABLE IF EXISTS FrieghtMethodeData");
        db.execSQL("DROP TABLE IF EXISTS RakeLoadTypeData");
        db.execSQL("DROP TABLE IF EXISTS CustomerTypeData");
        db.execSQL("DROP TABLE IF EXISTS OrderRequestData");
        db.execSQL("DROP TABLE IF EXISTS SyncData");
        db.execSQL("DROP TABLE IF EXISTS FacOrderTranData");
        db.execSQL("DROP TABLE IF EXISTS DepOrderTranData");
        db.execSQL("DROP TABLE IF EXISTS StOrderTranData");
        db.execSQL("DROP TABLE IF EXISTS DCRTranData");
        db.execSQL("DROP TABLE IF EXISTS AdhocTranData");
        db.execSQL("DROP TABLE IF EXISTS GpsDetails");
        db.execSQL("DROP TABLE IF EXISTS GpsData");
        db.execSQL("DROP TABLE IF EXISTS CustomerQueryTranData");
        // Rebuilds the full, empty schema inside the same upgrade call.
        onCreate(db);

        // The preference write happens only after the tables have been rebuilt. commit writes
        // synchronously and returns a success flag, which is not checked here.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        SharedPreferences.Editor editor = preferences.edit();
        // Any code that reads "firstTime" after an upgrade sees false.
        editor.putBoolean("firstTime", false);
        editor.commit();

    }
}
