/*
 * Turns the pending-order search response, a JSON array, into list rows. The "searchType" extra on
 * the search screen's intent chooses the row shape: "NTPO" builds OrderRequest rows shown through
 * OrderRequestAdapter, and "ORDERREQUEST" builds OrderRequest2 rows shown through
 * OrderRequestAdapter2. The new list and adapter are stored on the searchPendingorder fields,
 * which SearchTextWatcher later filters. The progress dialog is closed after parsing, whether or
 * not parsing succeeded.
 */
package com.selrelia.emcorder;

import android.util.Log;

import com.selrelia.R;
import app.adapter.OrderRequestAdapter;
import app.adapter.OrderRequestAdapter2;
import app.db.model.OrderRequest;
import app.db.model.OrderRequest2;
import com.selrelia.utils.HttpSyncTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PendingOrderSuccessCallback implements HttpSyncTask.OutputListener {

    final searchPendingorder pendingOrderSearch;

    PendingOrderSuccessCallback(searchPendingorder pendingOrderSearch) {
        this.pendingOrderSearch = pendingOrderSearch;
    }

    @Override
    public void onOutput(String message) {
        try {
            // Any other search type matches neither branch, so the list view keeps its adapter and
            // only the dialog is closed.
            if (pendingOrderSearch.searchIntent.getStringExtra("searchType").equals("NTPO")) {
                // A fresh list for each response, so results from an earlier search are not
                // appended to.
                pendingOrderSearch.orderRequests = new ArrayList<>();
                // The whole response must be a top-level JSON array; any other shape throws
                // JSONException, which the handler below catches.
                JSONArray postArray = new JSONArray(message);
                for (int i = 0; i < postArray.length(); i++) {
                    JSONObject object = postArray.getJSONObject(i);
                    OrderRequest ntpo = new OrderRequest();
                    // Keys must match case exactly, and a missing key throws JSONException;
                    // getString turns a numeric value into text, so 5 becomes "5".
                    ntpo.setApprQty(object.getString("Appr_qty"));
                    ntpo.setItem(object.getString("Item"));
                    ntpo.setPoDate(object.getString("PoDate"));
                    ntpo.setPoNo(object.getString("Pono"));
                    ntpo.setPrice(object.getString("Price"));
                    ntpo.setRemQty(object.getString("Rem_qty"));
                    ntpo.setVariant(object.getString("Variant"));
                    pendingOrderSearch.orderRequests.add(ntpo);
                }

                // Built only after the loop finishes, so the list view changes only when every row
                // parsed.
                pendingOrderSearch.adapter = new OrderRequestAdapter(pendingOrderSearch.getApplicationContext(),
                        R.layout.orderrequest_list, pendingOrderSearch.orderRequests);
                pendingOrderSearch.listView.setAdapter(pendingOrderSearch.adapter);
            } else if (pendingOrderSearch.searchIntent.getStringExtra("searchType").equals("ORDERREQUEST")) {
                pendingOrderSearch.orderRequests2 = new ArrayList<>();
                JSONArray postArray = new JSONArray(message);
                for (int i = 0; i < postArray.length(); i++) {
                    JSONObject object = postArray.getJSONObject(i);
                    OrderRequest2 orderRequest2 = new OrderRequest2();
                    orderRequest2.setReqNo(object.getString("Req_no"));
                    orderRequest2.setCustCode(object.getString("Cust_Code"));
                    orderRequest2.setShipId(object.getString("Ship_id"));
                    orderRequest2.setSalePurpose(object.getString("Sale_purpose"));
                    orderRequest2.setItemCode(object.getString("Item_Code"));
                    orderRequest2.setVariant(object.getString("Variant"));
                    // Parsed to a float, e.g. "12.5" gives 12.5f; text that is not a number throws
                    // NumberFormatException, which the JSONException handler does not catch.
                    orderRequest2.setReqQty(Float.parseFloat(object.getString("Req_qty")));
                    orderRequest2.setTransMode(object.getString("Trans_Mode"));
                    orderRequest2.setRakeLoadType(object.getString("Rake_load_type"));
                    orderRequest2.setTruckType(object.getString("Trucktype"));
                    orderRequest2.setFreightMethod(object.getString("Freight_method"));
                    orderRequest2.setSalesChannel(object.getString("Sales_chn"));
                    orderRequest2.setSupplyPointType(object.getString("SupplyPointType"));
                    orderRequest2.setSupplyPoint(object.getString("Supplypoint"));
                    orderRequest2.setSupplyWarehouse(object.getString("Supplywarehouse"));
                    orderRequest2.setAdd1(object.getString("Add1"));
                    orderRequest2.setAdd2(object.getString("Add2"));
                    pendingOrderSearch.orderRequests2.add(orderRequest2);
                }

                pendingOrderSearch.adapter2 = new OrderRequestAdapter2(pendingOrderSearch.getApplicationContext(),
                        R.layout.orderrequest_list, pendingOrderSearch.orderRequests2);
                pendingOrderSearch.listView.setAdapter(pendingOrderSearch.adapter2);
            }
        } catch (JSONException e) {
            // On a parse error the new list holds only the rows read before the failure, and the
            // list view keeps the adapter it had before.
            Log.i("test", "err", e);
        }

        // Runs after both a full parse and a caught JSON error, so the dialog does not stay open.
        if (pendingOrderSearch.progressDialog.isShowing()) {
            pendingOrderSearch.progressDialog.dismiss();
        }
    }
}
