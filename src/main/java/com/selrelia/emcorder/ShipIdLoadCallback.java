/*
 * Turns the server's JSON array into ShipId rows for the search list; each element must have
 * "ShipId" and "Addr" strings. The list field is replaced before parsing. A parse error therefore
 * leaves it holding only the rows read so far and skips setting a new adapter, and the error is
 * only logged. The progress dialog is closed either way.
 */
package com.selrelia.emcorder;

import android.util.Log;

import com.selrelia.R;
import com.selrelia.utils.HttpSyncTask;

import app.adapter.ShipIdAdapter;
import app.db.model.ShipId;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the success response from the server when loading
 * shipping IDs for a selected customer.
 */
class ShipIdLoadCallback implements HttpSyncTask.OutputListener {
    final searchShipID shipIdActivity;

    ShipIdLoadCallback(searchShipID activity) {
        this.shipIdActivity = activity;
    }

    @Override
    public void onOutput(String jsonResponse) {
        try {
            shipIdActivity.shipIds = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(jsonResponse);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                ShipId shipId = new ShipId();
                shipId.setShipId(obj.getString("ShipId"));
                shipId.setAddress(obj.getString("Addr"));
                shipIdActivity.shipIds.add(shipId);
            }
            shipIdActivity.adapter = new ShipIdAdapter(shipIdActivity.getApplicationContext(), R.layout.shipid_list, shipIdActivity.shipIds);
            shipIdActivity.listView.setAdapter(shipIdActivity.adapter);
        }
        catch (JSONException err) {
            Log.i("test", "err", err);
        }
        if (shipIdActivity.progressDialog.isShowing()) {
            shipIdActivity.progressDialog.dismiss();
        }
    }
}
