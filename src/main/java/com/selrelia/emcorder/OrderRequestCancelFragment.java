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

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.MessageDialog;

/**
 * A simple fragment for cancelling an order request.
 * Activities that contain this fragment must implement the
 * {@link OrderRequestCancelFragment.OnFragmentInteractionListener} interface.
 */
public class OrderRequestCancelFragment extends android.support.v4.app.m {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Button btnCanOrd;
    private ProgressDialog progressDialog;
    private EditText etOrderReqId;
    private Spinner spnCanRsn;
    private App app;
    private ImageView ivOrdIdSearch;

    private OnFragmentInteractionListener listener;

    public OrderRequestCancelFragment() {
        // Required empty public constructor
    }

    private void bindViews(View view){
        etOrderReqId=(EditText) view.findViewById(R.id.etOrdReqId);
        ivOrdIdSearch=(ImageView)view.findViewById(R.id.ivOrdIdSearch);
        spnCanRsn=(Spinner)view.findViewById(R.id.spnCanRsn);
        btnCanOrd=(Button) view.findViewById(R.id.btnCanOrd);
    }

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
    public void K() {
        super.K();
        listener = null;
    }

    // inflates the cancel layout and wires up its views
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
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
    public void a(Context context) {
        super.a(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void setupSpinner(){
        new DropdownSpinnerLoader("cancelreason",spnCanRsn, d());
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
        MessageDialog mdialog = new MessageDialog(d());
        mdialog.show("EMC",etOrderReqId.getText() + " Cancelled Successfully.",1);
    }


    // reads the arguments and prepares the dialog and app references
    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if (i() != null) {
            mParam1 = i().getString(ARG_PARAM1);
            mParam2 = i().getString(ARG_PARAM2);
        }

        progressDialog = new ProgressDialog(k());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        app = (App) d().getApplication();
    }
}
