/*
 * Lets the user pick a ship ID for a customer, as a screen started for a result. onCreate shows a
 * progress dialog and POSTs a JSON body holding the app's Uuid, the intent's "CustNo" and an empty
 * "Search". ShipIdLoadCallback fills the list, ProgressMessageCallback3 and ErrorToastCallback3
 * update or close the dialog, and ShipIdItemClickListener returns the pick.
 */
package com.selrelia.emcorder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.HttpSyncTask;

import app.adapter.ShipIdAdapter;
import app.db.model.ShipId;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class searchShipID extends AppCompatActivity {
    ProgressDialog progressDialog;
    List<ShipId> shipIds;
    ShipIdAdapter adapter = null;

    ListView listView = null;
    private EditText searchBox = null;
    private App app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ship_id);

        progressDialog = new ProgressDialog(this);
        // Neither the back key nor outside taps close the dialog; only the callbacks dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        listView = (ListView) findViewById(android.R.id.list);
        app = (App) getApplication();

        HttpSyncTask task = new HttpSyncTask(
                new ShipIdLoadCallback(this),
                new ProgressMessageCallback3(this),
                new ErrorToastCallback3(this));

        progressDialog.setMessage("Processing");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        Intent searchIntent = getIntent();
        // Without a starting intent no request is sent, and the search box and item listener are
        // not attached.
        if (searchIntent == null) {
            Toast.makeText(searchShipID.this, "Selected Customer code", Toast.LENGTH_SHORT).show();
        } else {
            JSONObject json = new JSONObject();
            // A JSONException here is printed and the request still goes out with whatever keys
            // were already added.
            try {
                json.put("Uuid", app.getUuid());
                json.put("Customer", searchIntent.getStringExtra("CustNo"));
                json.put("Search", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The emc.shipIdSearchUrl system property, when set, replaces the built-in service
            // URL.
            task.execute(System.getProperty("emc.shipIdSearchUrl", "http://203.0.113.10/emcdepotwcf/Service1.svc/ShipIDSearch"), "POST", json.toString());

            searchBox = (EditText) findViewById(R.id.searchBox);
            searchBox.addTextChangedListener(new ShipIdSearchWatcher(this));
            listView.setOnItemClickListener(new ShipIdItemClickListener(this));
        }
    }
}
