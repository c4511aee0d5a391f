/*
 * Runs the reports screen: a spinner picks the report, date fields and a customer field supply its
 * inputs, and report HTML is shown in a WebView. Views are bound and wired in onCreateView, which
 * the lifecycle calls after onCreate has created the App reference and processingDialog that
 * runReport needs. Each runReport call sends one HttpSyncTask request whose result, progress and
 * error go to ReportExportCallback, ReportProgressCallback and ReportErrorCallback, and
 * processingDialog is package-visible so ReportErrorCallback can close it. loadReportHtml renders
 * a page, and ReportWebViewClient shows loadingDialog while pages load.
 */
package com.selrelia.emcorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.HttpSyncTask;

import app.database.CustomerCodeTable;
import app.db.model.Customer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportsFragment extends android.support.v4.app.Fragment {
    /**
     * Filled from the "param1" and "param2" arguments in onCreate; null when no arguments were
     * given.
     */
    private String param1Value;
    private String param2Value;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private ReportsListener listener;
    /**
     * Pattern gives a four-digit year, two-digit month and two-digit day joined by hyphens; used
     * to prefill all three date fields with today.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    Spinner reportSpinner;
    private TextInputLayout onDateLayout;
    private TextInputLayout fromDateLayout;
    private TextInputLayout toDateLayout;
    private EditText onDateField;
    private EditText fromDateField;
    private EditText toDateField;
    AutoCompleteTextView customerCodeView;
    private Button onDateButton;
    private Button fromDateButton;
    private Button toDateButton;
    private Button viewReportButton;
    private WebView reportWebView;
    private App app;
    /**
     * Created non-cancelable in onCreate and shown by runReport before each request.
     */
    ProgressDialog processingDialog;

    private String selectedReportName = "";
    /**
     * Created afresh by loadReportHtml and shown and dismissed by ReportWebViewClient; null until
     * the first report page is loaded.
     */
    private ProgressDialog loadingDialog;

    /**
     * One customer's map under the keys "custno" and "custname", e.g. code C001 and name Acme give
     * {custno=C001, custname=Acme}.
     */
    private HashMap<String, String> buildParams(String custNo, String custName) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("custno", custNo);
        hashMap.put("custname", custName);
        return hashMap;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        // Must run first: the setup calls and listeners below use the fields it fills.
        bindViews(view);
        setupCustomerSearch();
        setupDatePickers();
        // Report choice and the view button are wired last, once every field is bound and
        // prefilled.
        reportSpinner.setOnItemSelectedListener(new ReportTypeSelectedListener(this));
        this.viewReportButton.setOnClickListener(new ReportOpenClickListener(this));
        return view;
    }

    /**
     * Each argument is a View visibility constant; a date field and its picker button get the same
     * value so they appear and hide together, and the customer field has its own. E.g. (VISIBLE,
     * GONE, GONE, GONE) shows only the on-date pair.
     */
    public void setViewsVisibility(int onDateVisibility, int custVisibility, int fromVisibility, int toVisibility) {
        this.onDateLayout.setVisibility(onDateVisibility);
        this.onDateButton.setVisibility(onDateVisibility);
        this.customerCodeView.setVisibility(custVisibility);
        this.fromDateLayout.setVisibility(fromVisibility);
        this.fromDateButton.setVisibility(fromVisibility);
        this.toDateLayout.setVisibility(toVisibility);
        this.toDateButton.setVisibility(toVisibility);
        // Blanks the report output so the previous report's result does not stay on screen after
        // the inputs change; clearCache(true) also removes disk-cached files.
        this.reportWebView.loadData("<html><body></body></html>", "text/html", "UTF-8");
        this.reportWebView.clearFormData();
        this.reportWebView.clearCache(true);
        this.reportWebView.clearHistory();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReportsListener; any other context fails attachment with a
        // RuntimeException.
        if (context instanceof ReportsListener) {
            this.listener = (ReportsListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    public void setupCustomerSearch() {
        // Hands the report spinner to DropdownSpinnerLoader under the key "reports".
        new DropdownSpinnerLoader("reports", this.reportSpinner, getActivity());
        List<HashMap<String, String>> fillMaps = new ArrayList<>();
        List<String> from = new ArrayList<>();
        CustomerCodeTable table = new CustomerCodeTable();
        // One "code - name" label per customer in the local table, e.g. "C001 - Acme"; an empty
        // table gives an empty list.
        for (Customer customer : table.findAll()) {
            fillMaps.add(buildParams(customer.getCode(), customer.getName()));
            from.add(customer.getCode() + " - " + customer.getName());
        }
        new AutoCompleteSetup(from, this.customerCodeView, getContext());
        // ReportItemClickListener handles a picked customer suggestion.
        this.customerCodeView.setOnItemClickListener(new ReportItemClickListener(this));
    }

    /**
     * Each id must exist in fragment_reports with a matching widget type; the generic findViewById
     * casts to the field's type, so a wrong type fails with ClassCastException.
     */
    public void bindViews(View view) {
        this.reportSpinner = view.findViewById(R.id.spnRptName);
        this.onDateLayout = view.findViewById(R.id.tilondate);
        this.fromDateLayout = view.findViewById(R.id.tilfromdate);
        this.toDateLayout = view.findViewById(R.id.tiltodate);
        this.onDateField = view.findViewById(R.id.etOnDate);
        this.fromDateField = view.findViewById(R.id.etFromDate);
        this.toDateField = view.findViewById(R.id.etToDate);
        this.customerCodeView = view.findViewById(R.id.actvCustCode);
        this.onDateButton = view.findViewById(R.id.btnOnDate);
        this.fromDateButton = view.findViewById(R.id.btnFromDate);
        this.toDateButton = view.findViewById(R.id.btnToDate);
        this.viewReportButton = view.findViewById(R.id.btnViewRpt);
        this.reportWebView = view.findViewById(R.id.wvRptOutput);
    }

    public void loadReportHtml(String reportHtml) {
        // A new dialog per call; the web view client reads this field when a page starts, so it
        // uses the one made for the latest load.
        this.loadingDialog = new ProgressDialog(getActivity());
        this.loadingDialog.setTitle("EMC : Loading");
        this.loadingDialog.setMessage("Please wait...");
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.reportWebView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is enabled so scripts inside the report HTML run.
        this.reportWebView.getSettings().setJavaScriptEnabled(true);
        this.reportWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The HTML string itself is loaded as text/html in UTF-8, not fetched from a URL.
        this.reportWebView.loadData(reportHtml, "text/html", "UTF-8");
        // This client is what shows and hides loadingDialog during page loads.
        this.reportWebView.setWebViewClient(new ReportWebViewClient());
    }

    public void setupDatePickers() {
        // Each DatePickerListener gets a field and its button; the field then starts at today's
        // date in dateFormat.
        new DatePickerListener(this.onDateField, this.onDateButton, getActivity());
        this.onDateField.setText(this.dateFormat.format(new Date()));
        new DatePickerListener(this.fromDateField, this.fromDateButton, getActivity());
        this.fromDateField.setText(this.dateFormat.format(new Date()));
        new DatePickerListener(this.toDateField, this.toDateButton, getActivity());
        this.toDateField.setText(this.dateFormat.format(new Date()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both param values stay null.
        if (getArguments() != null) {
            this.param1Value = getArguments().getString("param1");
            this.param2Value = getArguments().getString("param2");
        }
        // Non-cancelable, so it stays on screen until code dismisses it.
        this.processingDialog = new ProgressDialog(getContext());
        this.processingDialog.setCancelable(false);
        this.processingDialog.setCanceledOnTouchOutside(false);
        // The application object must be an App; runReport reads serviceUrl and the employee code
        // from it.
        this.app = (App) getActivity().getApplication();
    }

    /**
     * Empty: onAttach checks only that the host implements it.
     */
    public interface ReportsListener {
    }

    /**
     * Each request is built as url, method and a third value. GET reports send the employee code
     * as that value. POST reports send a JSON body whose User or EmpCode field carries the same
     * code. The processing dialog is shown first, and only if it is not already open.
     */
    public void runReport(String reportName) {
        // A fresh task per call, since an AsyncTask instance can be executed only once.
        AsyncTask<String, String, String> task = new HttpSyncTask(
                new ReportExportCallback(this),
                new ReportProgressCallback(this),
                new ReportErrorCallback(this));
        this.processingDialog.setMessage("Processing...");
        if (!this.processingDialog.isShowing()) {
            this.processingDialog.show();
        }
        String[] taskParams;
        // Names are compared exactly and case-sensitively; an unmatched name reaches the final
        // else and nothing is sent.
        if (reportName.equals("Sales and Collection")) {
            JSONObject salesCollection = new JSONObject();
            try {
                // The Editable is put as-is; JSONObject writes it out as its text when toString()
                // is called.
                salesCollection.put("OnDate", this.onDateField.getText());
                salesCollection.put("User", this.app.getEmpCode());
            } catch (JSONException e) {
                // The catch only logs; the request still goes out with whichever fields were put.
                e.printStackTrace();
            }
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptSalesColletionsPivot";
            taskParams[1] = "POST";
            taskParams[2] = salesCollection.toString();
        } else if (reportName.equals("Depot Stock")) {
            JSONObject depotStock = new JSONObject();
            try {
                depotStock.put("OnDate", this.onDateField.getText());
                depotStock.put("User", this.app.getEmpCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptDepotStock";
            taskParams[1] = "POST";
            taskParams[2] = depotStock.toString();
        } else if (reportName.equals("Customer OS (Bucket wise)")) {
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptCustOS";
            taskParams[1] = "GET";
            taskParams[2] = this.app.getEmpCode();
            // Executing and returning here sends the same single request that falling through to
            // the shared execute at the end would.
            task.execute(taskParams);
            return;
        } else if (reportName.equals("Pending Order (Depot)")) {
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptPendingOrderDepot";
            taskParams[1] = "GET";
            // This GET branch falls through to the shared execute at the end.
            taskParams[2] = this.app.getEmpCode();
        } else if (reportName.equals("Pending Order")) {
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptPendingOrder";
            taskParams[1] = "GET";
            taskParams[2] = this.app.getEmpCode();
            task.execute(taskParams);
            return;
        } else if (reportName.equals("Stock Transfer Pending")) {
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptStkTranPending";
            taskParams[1] = "GET";
            taskParams[2] = this.app.getEmpCode();
            task.execute(taskParams);
            return;
        } else if (reportName.equals("Invoices and Receipts - Datewise")) {
            // The only report that sends a customer code, taken from the customer field as typed
            // or picked.
            JSONObject dateSalesCollection = new JSONObject();
            try {
                dateSalesCollection.put("CustCode", this.customerCodeView.getText());
                dateSalesCollection.put("EmpCode", this.app.getEmpCode());
                dateSalesCollection.put("FromDate", this.fromDateField.getText());
                dateSalesCollection.put("ToDate", this.toDateField.getText());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptdtWiseRcptInv";
            taskParams[1] = "POST";
            taskParams[2] = dateSalesCollection.toString();
        } else if (reportName.equals("DCR Checklist")) {
            // This and the next two reports send the same EmpCode, FromDate and ToDate body; only
            // the endpoint differs.
            JSONObject dateCheckList = new JSONObject();
            try {
                dateCheckList.put("EmpCode", this.app.getEmpCode());
                dateCheckList.put("FromDate", this.fromDateField.getText());
                dateCheckList.put("ToDate", this.toDateField.getText());
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptDCRChkLst";
            taskParams[1] = "POST";
            taskParams[2] = dateCheckList.toString();
        } else if (reportName.equals("Orders Booked Checklist")) {
            JSONObject dateCheckList = new JSONObject();
            try {
                dateCheckList.put("EmpCode", this.app.getEmpCode());
                dateCheckList.put("FromDate", this.fromDateField.getText());
                dateCheckList.put("ToDate", this.toDateField.getText());
            } catch (JSONException e4) {
                e4.printStackTrace();
            }
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptOrdersBookedChkLst";
            taskParams[1] = "POST";
            taskParams[2] = dateCheckList.toString();
        } else if (reportName.equals("Cheque Bouncing")) {
            JSONObject dateCheckList = new JSONObject();
            try {
                dateCheckList.put("EmpCode", this.app.getEmpCode());
                dateCheckList.put("FromDate", this.fromDateField.getText());
                dateCheckList.put("ToDate", this.toDateField.getText());
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
            taskParams = new String[3];
            taskParams[0] = this.app.serviceUrl + "rptChequeBouncing";
            taskParams[1] = "POST";
            taskParams[2] = dateCheckList.toString();
        } else {
            // Unknown report name: no request is built or sent.
            return;
        }
        // Sends the request for every branch that did not return early.
        task.execute(taskParams);
    }

    /**
     * Inner class so it can reach the fragment's loadingDialog; it is installed only by
     * loadReportHtml, after that dialog exists.
     */
    public class ReportWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Checked first so finishing a page whose dialog is already closed does nothing.
            if (ReportsFragment.this.loadingDialog.isShowing()) {
                ReportsFragment.this.loadingDialog.dismiss();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown at each page start, including pages opened from links.
            ReportsFragment.this.loadingDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl keeps link navigation inside this WebView instead of
            // handing it to another app, and the dialog covers the new load.
            ReportsFragment.this.loadingDialog.show();
            view.loadUrl(url);
            return true;
        }
    }
}
