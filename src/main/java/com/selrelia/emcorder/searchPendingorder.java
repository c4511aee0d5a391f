/*
 * Search screen for pending orders, started for a result. onCreate shows a progress dialog, builds
 * an HttpSyncTask with success, progress and error callbacks, and sends a GET chosen by the
 * starting intent's "searchType" extra, "NTPO" or "ORDERREQUEST". The callbacks and the text
 * watcher use the package-private fields here, and PendingOrderItemListener reads searchIntent to
 * build the result.
 */
package com.selrelia.emcorder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.HttpSyncTask;

import app.adapter.OrderRequestAdapter;
import app.adapter.OrderRequestAdapter2;
import app.db.model.OrderRequest;
import app.db.model.OrderRequest2;

import java.util.List;

public class searchPendingorder extends AppCompatActivity {
    ProgressDialog progressDialog;

    List<OrderRequest> orderRequests;
    OrderRequestAdapter adapter = null;

    List<OrderRequest2> orderRequests2;
    OrderRequestAdapter2 adapter2 = null;

    ListView listView = null;
    private EditText searchBox = null;
    private App app;
    /**
     * Kept so PendingOrderItemListener can tell which row type the list holds and which extras to
     * return.
     */
    Intent searchIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pendingorder);

        progressDialog = new ProgressDialog(this);
        // The back key and outside taps cannot close the dialog, so it stays until code dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        listView = (ListView) findViewById(android.R.id.list);
        app = (App) getApplication();
        searchIntent = getIntent();

        HttpSyncTask task = new HttpSyncTask(
                new PendingOrderSuccessCallback(this),
                new PendingOrderProgressCallback(this),
                new PendingOrderErrorCallback(this));

        progressDialog.setMessage("Processing (Contact Server)...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // With no intent, or a search type other than the two below, no request is sent and the
        // title is left unchanged.
        if (searchIntent != null) {
            if (searchIntent.getStringExtra("searchType").equals("NTPO")) {
                setTitle("NTPO Search");
                // The third task argument is the customer number for NTPO, and the employee code
                // for order requests.
                task.execute(App.serviceUrl + "NTPOSearch", "GET", searchIntent.getStringExtra("CustNo"));
            } else if (searchIntent.getStringExtra("searchType").equals("ORDERREQUEST")) {
                setTitle("Order Request Search");
                task.execute(App.serviceUrl + "FetchOrderRequest", "GET", app.getEmpCode());
            }
        }

        // The search box and item listener are attached after the request starts, whatever the
        // search type.
        searchBox = (EditText) findViewById(R.id.searchBox);
        searchBox.addTextChangedListener(new SearchTextWatcher(this));

        listView.setOnItemClickListener(new PendingOrderItemListener(this));
    }
}
