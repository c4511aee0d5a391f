/*
 * Sets up process-wide state when the application starts. Static fields hold the session values
 * (uuid, ouId, empCode, connection state) and the service base URL that other screens read through
 * App.serviceUrl. The constructor fills in defaults and attachBaseContext installs MultiDex.
 * onCreate then stores the application context, initializes the database manager and seeds the
 * sync table through queueInitialSync only while the firstTime preference is unset. It calls
 * resetFailed on every launch.
 */
package com.selrelia.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import app.db.AppDatabaseHelper;
import app.db.DatabaseManager;
import app.database.SyncDataDao;
import app.db.model.SyncData;

public class App extends Application {
    /**
     * Set in onCreate, so getContext returns null to any caller that runs before onCreate.
     */
    private static Context appContext;
    private static AppDatabaseHelper databaseHelper;
    private static String uuid;
    private static int ouId;
    private static String connectionState;
    private static String empCode;
    private static String localServerUrl;
    private static String remoteServerUrl;
    /**
     * Public and mutable. Sync rows copy it into their URLs only at seeding time, so changing it
     * later does not touch rows that are already stored.
     */
    public static String serviceUrl;

    /**
     * The statics are assigned here rather than at declaration, so each new process starts from
     * these defaults before onCreate runs.
     */
    public App() {
        super();
        uuid = "";
        ouId = 0;
        connectionState = "NONE";
        empCode = "";
        localServerUrl = "http://203.0.113.23:50501/Service1.svc/";
        // A value for the system property emc.serviceUrl overrides the built-in default remote
        // address.
        remoteServerUrl = System.getProperty("emc.serviceUrl", "http://orders.example/EMCExternalService/Service1.svc/");
        // Requests start against the remote URL, and queueInitialSync reads serviceUrl when it
        // builds every endpoint.
        serviceUrl = remoteServerUrl;
    }

    public static Context getContext() {
        return appContext;
    }

    // Rebuilds the sync table; the same SyncData object is refilled and inserted for every entry.
    private void queueInitialSync() {
        SyncDataDao syncDataDao = new SyncDataDao();
        SyncData syncData = null;

        // Clearing the table first means that seeding again leaves only entries 1 to 17, with no
        // leftover rows.
        syncDataDao.deleteAll();
        syncData = new SyncData();

        // Every entry is a GET with UUID auth, status "A" and empty params. Only the id, name and
        // endpoint suffix differ, for example id 1 becomes serviceUrl + "CustomerSync".
        syncData.setId(1);
        syncData.setName("Customer");
        syncData.setUrl(serviceUrl + "CustomerSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

        syncData.setId(2);
        syncData.setName("Ship Id");
        syncData.setUrl(serviceUrl + "ShipIdSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(3);
        syncData.setName("Item");
        syncData.setUrl(serviceUrl + "ItemSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(4);
        syncData.setName("Variant");
        syncData.setUrl(serviceUrl + "VariantSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(5);
        syncData.setName("Supply Point");
        syncData.setUrl(serviceUrl + "SupplyPointSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(6);
        syncData.setName("Carrier Code");
        syncData.setUrl(serviceUrl + "CarrierCodeSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(7);
        syncData.setName("Warehouse");
        syncData.setUrl(serviceUrl + "WareHouseSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(8);
        syncData.setName("Service Item");
        syncData.setUrl(serviceUrl + "ServiceItemSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(9);
        syncData.setName("Sale Purpose");
        syncData.setUrl(serviceUrl + "SalePurposeSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         // Id 11 is inserted before id 10. Each id is set explicitly, so insertion order does not
         // decide which id an entry gets.
         syncData.setId(11);
        syncData.setName("Rake Load Type");
        syncData.setUrl(serviceUrl + "RakeLoadTypeSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

         syncData.setId(10);
        syncData.setName("Depot");
        syncData.setUrl(serviceUrl + "FetchDepotInfo");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

        syncData.setId(12);
        syncData.setName("Cancel Reason");
        syncData.setUrl(serviceUrl + "OrdReqCancelReasonSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

        syncData.setId(13);
        syncData.setName("Truck Type");
        syncData.setUrl(serviceUrl + "TruckTypeSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

        syncData.setId(14);
        syncData.setName("Transport Mode");
        syncData.setUrl(serviceUrl + "TransModeSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

        syncData.setId(15);
        syncData.setName("Frieght Method");
        syncData.setUrl(serviceUrl + "FrttMethodSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

        syncData.setId(16);
        syncData.setName("Customer Type");
        syncData.setUrl(serviceUrl + "NEWDCR_CustTypeObjSync");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);

        syncData.setId(17);
        syncData.setName("Order Request");
        syncData.setUrl(serviceUrl + "FetchOrderRequest");
        syncData.setMethod("GET");
        syncData.setAuthType("UUID");
        syncData.setStatus("A");
        syncData.setParams("");
        syncDataDao.insert(syncData);
    }

    public void setUuid(String id) {
        uuid = id;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    public int getOuId() {
        return  ouId;
    }

    public void setEmpCode(String val) {
        empCode = val;
    }

    public String getUuid() {
        return uuid;
    }

    public String getEmpCode() {
        return empCode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is stored before the database helper is created, so code that calls
        // App.getContext() from here on gets a non-null value.
        appContext = getApplicationContext();
        databaseHelper = new AppDatabaseHelper();
        // The manager must be initialized before the DAOs below touch the database.
        DatabaseManager.initializeInstance(databaseHelper);

        // Seed the sync table only on the first launch
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // getBoolean defaults to false, so a missing key on a fresh install triggers seeding.
        if (!pref.getBoolean("firstTime", false)) {
            Log.i("Sync first", "Sync first time data called");
            queueInitialSync();

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstTime", true);
            // commit writes synchronously, and the flag is written only after queueInitialSync
            // returns. If seeding throws, the flag stays unset and the next launch seeds again.
            editor.commit();
        }

        SyncDataDao syncDataDao = new SyncDataDao();
        // Runs on every launch, including the first one, after any seeding.
        syncDataDao.resetFailed();
    }
}
