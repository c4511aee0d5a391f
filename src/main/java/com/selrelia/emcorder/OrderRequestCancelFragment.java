/*
 * Lets the user cancel an order request by entering or looking up its request number and picking a
 * reason, then posts both to the CancelOrderRequest service. onCreate builds the shared progress
 * dialog and takes the App instance, and cancelOrderRequest needs both, so it depends on that
 * lifecycle step. The search icon starts a lookup whose result comes back through onActivityResult
 * and fills the id field. The HTTP task reports back through three listener objects that each
 * receive this fragment.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.json.JSONException;
import org.json.JSONObject;

import com.selrelia.R;
import com.selrelia.utils.HttpSyncTask;
import com.selrelia.app.App;
import app.db.model.LookupItem;
import com.selrelia.utils.MessageDialog;

/**
 * A simple fragment for cancelling an order request.
 * Activities that contain this fragment must implement the
 * {@link OrderRequestCancelFragment.OnFragmentInteractionListener} interface.
 */
public class OrderRequestCancelFragment extends android.support.v4.app.Fragment {
    /**
     * These are the argument keys that onCreate reads into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Button btnCanOrd;
    /**
     * Package-visible so other classes in this package can reach it. It is created in onCreate as
     * non-cancelable, so neither back press nor an outside touch closes it.
     */
    ProgressDialog progressDialog;
    private EditText etOrderReqId;
    private Spinner spnCanRsn;
    private App app;
    private ImageView ivOrdIdSearch;

    private OnFragmentInteractionListener listener;

    public OrderRequestCancelFragment() {
        // Required empty public constructor
    }

    /**
     * Must run first in onCreateView, because the spinner setup and the click wiring that follow
     * use these fields.
     */
    private void bindViews(View view){
        etOrderReqId=(EditText) view.findViewById(R.id.etOrdReqId);
        ivOrdIdSearch=(ImageView)view.findViewById(R.id.ivOrdIdSearch);
        spnCanRsn=(Spinner)view.findViewById(R.id.spnCanRsn);
        btnCanOrd=(Button) view.findViewById(R.id.btnCanOrd);
    }

    /**
     * Any earlier error is cleared first, so a corrected entry stops showing it. TextUtils.isEmpty
     * treats only null or zero-length text as empty, so an id of spaces passes and true is
     * returned.
     */
    final boolean validateOrderRequestId(){
        etOrderReqId.setError(null);
        String ordreq_id = etOrderReqId.getText().toString();

        if (TextUtils.isEmpty(ordreq_id)) {
            etOrderReqId.setError("Order Request Id is required.");
            etOrderReqId.requestFocus();
            return false;
        }
        return true;
    }

    // releases the host listener
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    // inflates the cancel layout and wires up its views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_order_request_cancel, container, false);
        bindViews(view);
        setupSpinner();
        setupListeners();

        ivOrdIdSearch.setOnClickListener(new SearchPendingClickListener(this));
        btnCanOrd.setOnClickListener(new CancelOrderClickListener(this));
        return view;
    }

    // fills in the order request picked on the search screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any OK result whose searchType extra is ORDERREQUEST
        // fills the id field from the ordreq_Req_no extra.
        if(resultCode == Activity.RESULT_OK){
            if(data!=null){
                String searchType=data.getStringExtra("searchType");
                if(searchType.equals("ORDERREQUEST")){
                    etOrderReqId.setText(data.getStringExtra("ordreq_Req_no"));
                }
            }
        }
    }

    // the host must implement the interaction listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The "cancelreason" lookup fills the spinner, and cancelOrderRequest later casts its selected
     * item to LookupItem.
     */
    public void setupSpinner(){
        new DropdownSpinnerLoader("cancelreason",spnCanRsn, getActivity());
    }
    public void setupListeners(){
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }
    public void showCancelledMessage(){
        MessageDialog mdialog = new MessageDialog(getActivity());
        mdialog.show("EMC",etOrderReqId.getText() + " Cancelled Successfully.",1);
    }

    // sends the cancel of the chosen order request with the chosen reason
    public void cancelOrderRequest(){
        // show is skipped when the dialog is already visible, so a repeated call only updates the
        // message.
        progressDialog.setMessage("Processing...");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // A JSONException is only printed. The request is then still sent with whatever fields
        // were added before the failure.
        JSONObject json = new JSONObject();
        try {
            json.put("Uuid", app.getUuid());
            json.put("EmpCode", app.getEmpCode());
            json.put("ReqNo", etOrderReqId.getText().toString());
            json.put("Reason", ((LookupItem) spnCanRsn.getSelectedItem()).getCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // execute takes the URL, the HTTP method and the JSON body as three strings.
        HttpSyncTask task = new HttpSyncTask(new CancelRequestResultListener(this), new CancelRequestProgressListener(this), new CancelRequestErrorListener(this));
        task.execute(App.serviceUrl + "CancelOrderRequest", "POST", json.toString());
    }


    // reads the arguments and prepares the dialog and app references
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // This App reference supplies the Uuid and employee code that cancelOrderRequest sends.
        app = (App) getActivity().getApplication();
    }
}
