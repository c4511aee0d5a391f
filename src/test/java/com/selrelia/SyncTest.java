/*
 * Checks the Sync screen against OrderServer. After every list is synced, each list's row must
 * show a last-sync time and its local table must hold exactly the rows the server returns, key by
 * key and in order. A second test starts the server from a seed with an extra user whose open
 * request has a non-numeric quantity. It checks that a reply that can't be saved, and a server
 * that has been stopped, each leave a failure text on the row.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

import app.db.DatabaseManager;
import com.selrelia.emcorder.MainActivity;
import stubs.OrderServer;

public class SyncTest extends AppTestBase {

    // sync id, the stand-in's list, the keys the app reads, its table and the columns they go to
    private static final String[][] LISTS = {
            {"1", "CustomerSync", "CustNo,CustName,SalesChnl,DfltShipID,FreightMethod", "CustomerCodeData", "CustNo,CustName,SalesChnl,DfltShipID,FreightMethod"},
            {"2", "ShipIdSync", "Addr1,Addr2,Addr3,City,CustNo,CustNo_ShipId,ShipId", "ShipIdData", "Addr1,Addr2,Addr3,City,CustNo,CustNo_ShipId,ShipId"},
            {"3", "ItemSync", "ItemCode", "ItemData", "ItemCode"},
            {"4", "VariantSync", "ItemCode,Variant", "VariantData", "ItemCode,Variant"},
            {"5", "SupplyPointSync", "OU,SupplyPoint", "SupplyPointData", "Ou,SupplyPoint"},
            {"6", "CarrierCodeSync", "OU,CarrierCode", "CarrierCodeData", "Ou,CarrierCode"},
            {"7", "WareHouseSync", "OU,WareHouseCode", "WareHouseData", "Ou,WareHouse"},
            {"8", "ServiceItemSync", "OU,ServiceItemCode", "ServiceItemData", "Ou,ServiceItem"},
            {"9", "SalePurposeSync", "SalePurposeCode,SalePurposeText", "SalePurposeData", "SalePurposeCode,SalePurposeText"},
            {"10", "FetchDepotInfo", "OU_ID,OU_NAME", "OuData", "OuId,OuName"},
            {"11", "RakeLoadTypeSync", "Text", "RakeLoadTypeData", "Text"},
            {"12", "OrdReqCancelReasonSync", "ReasonText", "CancelReasonData", "ReasonText"},
            {"13", "TruckTypeSync", "Text,Value", "TruckTypeData", "trucktype,value"},
            {"14", "TransModeSync", "Text,Value", "TransModeData", "transmode,value"},
            {"15", "FrttMethodSync", "Text,Value", "FrieghtMethodeData", "frtMethod,value"},
            {"16", "NEWDCR_CustTypeObjSync", "Text", "CustomerTypeData", "Text"},
            {"17", "FetchOrderRequest", "Req_no,Cust_Code,Ship_id,Sale_purpose,Item_Code,Variant,Req_qty,Trans_Mode,"
                    + "Rake_load_type,Trucktype,Freight_method,Sales_chn,SupplyPointType,Supplypoint,Supplywarehouse,Add1,Add2",
                    "OrderRequestData", "Req_no,cust_code,Ship_id,Sale_purpose,Item_Code,Variant,Req_qty,Trans_Mode,"
                    + "Rake_load_type,Trucktype,Freight_method,Sales_chn,SupplyPointType,Supplypoint,Supplywarehouse,Add1,Add2"}};

    /** The stand-in's data with one more user, E1003, whose open order request has a quantity the app can't read. */
    @BeforeClass
    public static void startServerWithUnreadableRequest() throws Exception {
        JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")), StandardCharsets.UTF_8));
        seed.getJSONArray("users").put(new JSONObject().put("User", "E1003").put("Password", "PASS333").put("OUs", new JSONArray()));
        // The request is copied through its JSON text, so changing the copy leaves the first
        // seeded request as it was.
        JSONObject request = new JSONObject(seed.getJSONArray("orderRequests").getJSONObject(0).toString());
        // The quantity "ten" is the value the later test expects to fail when the app saves it.
        seed.getJSONArray("orderRequests").put(request.put("Req_no", "RQ-X").put("User", "E1003").put("Status", "OPEN").put("Req_qty", "ten"));
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The class-wide server is stopped and replaced, and pointAppHere resets the emc
        // properties to the new port.
        server.stop();
        server = OrderServer.start(file);
        server.pointAppHere();
    }

    @Test
    public void everyListFillsItsTableWithTheStandInsRowsAndShowsSynced() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        sync(main, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17);
        for (String[] list : LISTS) {
            int id = Integer.parseInt(list[0]);
            assertTrue(row(main, id), row(main, id).startsWith("Last Sync @ "));
            // standIn reads the server's reply for E1001, and table reads the app's rows ordered
            // by Id, so both content and order must match.
            assertEquals(list[1], standIn(list[1], list[2]), table(list[3], list[4]));
        }
    }

    @Test
    public void aFailedRequestOrAReplyThatCannotBeSavedLeavesTheRowFailed() throws Exception {
        MainActivity main = logIn("E1003", "pass333");
        // FetchOrderRequest returns E1003's open requests, among them RQ-X with its unreadable
        // quantity.
        sync(main, 17);
        assertTrue(row(main, 17), row(main, 17).startsWith("Error updating data to database"));

        // With the server stopped the connection fails, which the row shows as an Error: text.
        server.stop();
        try {
            sync(main, 3);
            assertTrue(row(main, 3), row(main, 3).startsWith("Error:"));
        } finally {
            // The default seed server is restored even if the assertion fails, so the tests after
            // this one run against the unmodified seed.
            server = OrderServer.start(Paths.get("stubs/data/seed.json"));
            server.pointAppHere();
        }
    }

    /** The state text the Sync screen shows on the row of a list. */
    private static String row(MainActivity main, int id) {
        ListView list = main.findViewById(android.R.id.list);
        // getView is called on the adapter directly, so the row can be read even if the ListView
        // has not laid it out.
        return ((TextView) list.getAdapter().getView(id - 1, null, list).findViewById(R.id.syncstatus)).getText().toString();
    }

    private static List<List<String>> standIn(String list, String keys) throws Exception {
        // Uses GET, since OrderServer answers 405 when a list name outside POSTS is posted. The
        // last path segment is the user that FetchDepotInfo and FetchOrderRequest filter on.
        JSONArray reply = new JSONArray(new String(new URL(server.serviceUrl() + list + "/E1001").openStream().readAllBytes(), StandardCharsets.UTF_8));
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < reply.length(); i++) {
            List<String> row = new ArrayList<>();
            for (String key : keys.split(",")) {
                // get throws when a row lacks a key, so a missing field fails the test rather than
                // comparing as empty; toString makes numbers comparable with the cursor's strings.
                row.add(reply.getJSONObject(i).get(key).toString());
            }
            rows.add(row);
        }
        return rows;
    }

    private static List<List<String>> table(String table, String columns) {
        List<List<String>> rows = new ArrayList<>();
        // Table and column names go into the SQL as given, and ORDER BY Id assumes each table has
        // an Id column that follows insertion order.
        try (Cursor c = DatabaseManager.getInstance().openDatabase().rawQuery("SELECT " + columns + " FROM " + table + " ORDER BY Id", null)) {
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) row.add(c.getString(i));
                rows.add(row);
            }
        } finally {
            // closeDatabase follows the openDatabase above even when the query throws.
            DatabaseManager.getInstance().closeDatabase();
        }
        return rows;
    }
}
