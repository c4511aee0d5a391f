/*
 * Shows a depot order form, fills its dropdowns and customer suggestions, and posts the entries as
 * JSON over HTTP. onAttach insists the host implements OnFragmentInteractionListener, onCreate
 * makes the progress dialog and takes the App, and onCreateView, which runs after onCreate, binds
 * views and wires listeners that receive this fragment. Results under request codes 1 and 2 come
 * back through onActivityResult to fill the PO number, item, quantity and ship id.
 * submitDepotOrder gives an HttpSyncTask three callbacks, two of which work on this fragment's
 * shared progressDialog.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.selrelia.R;
import com.selrelia.app.App;
import app.adapter.CustomerAdapter;
import app.db.model.LookupItem;
import com.selrelia.utils.DecimalInputFilter;
import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.SpinnerHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DepotOrderFragment2 extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Shared with ProgressMessageCallback2 and ErrorToastCallback2, which change its message and
     * dismiss it; the user cannot cancel it.
     */
    ProgressDialog progressDialog;
    private String param1Value;
    private String param2Value;
    private Spinner supplyPointSpinner;
    private Spinner warehouseSpinner;
    private Spinner carrierSpinner;
    private Spinner truckTypeSpinner;
    private Spinner freightSpinner;
    private Spinner transModeSpinner;
    private Spinner salePurposeSpinner;
    private EditText quantityInput;
    private Button createOrderButton;
    private OnFragmentInteractionListener listener;
    private App app;
    /**
     * Variant returned under request code 1 in onActivityResult; null until such a result arrives.
     */
    String selectedVariant = null;

    /**
     * Left package-visible, so listener classes in this package that receive the fragment can read
     * and set these widgets.
     */
    AutoCompleteTextView customerInput;
    EditText poNumberInput;
    EditText shipIdInput;
    Spinner itemSpinner;
    Spinner variantSpinner;

    public DepotOrderFragment2() {
        super();
    }

    /**
     * Checks customer, ship id and quantity in that order after clearing old errors; the first bad
     * field gets an error and focus, and the method returns false.
     */
    final boolean validateDepotOrder() {
        customerInput.setError(null);
        shipIdInput.setError(null);
        quantityInput.setError(null);

        if (TextUtils.isEmpty(customerInput.getText().toString())) {
            customerInput.setError("Customer is required");
            customerInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(shipIdInput.getText().toString())) {
            shipIdInput.setError("Ship id is required");
            shipIdInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
            quantityInput.setError("Quantity is required");
            quantityInput.requestFocus();
            return false;
        } else {
            // parseFloat only runs once isNumber accepts the text, so rejected text fails without
            // an exception; a value of 0 or 0.0 also fails.
            if ((!DecimalInputFilter.isNumber(quantityInput.getText().toString()) || Float.parseFloat(quantityInput.getText().toString()) == 0)) {
                quantityInput.setError("Quantity should not zero");
                quantityInput.requestFocus();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_depot_order, container, false);

        customerInput = (AutoCompleteTextView) view.findViewById(R.id.customer);
        poNumberInput = (EditText) view.findViewById(R.id.po_number);
        shipIdInput = (EditText) view.findViewById(R.id.ship_id);
        supplyPointSpinner = (Spinner) view.findViewById(R.id.supply_point);
        warehouseSpinner = (Spinner) view.findViewById(R.id.warehouse);
        carrierSpinner = (Spinner) view.findViewById(R.id.carrier_code);
        truckTypeSpinner = (Spinner) view.findViewById(R.id.truck_type);
        itemSpinner = (Spinner) view.findViewById(R.id.item);
        variantSpinner = (Spinner) view.findViewById(R.id.variant);
        quantityInput = (EditText) view.findViewById(R.id.quantity);
        transModeSpinner = (Spinner) view.findViewById(R.id.transmode);
        freightSpinner = (Spinner) view.findViewById(R.id.frtmethod);
        salePurposeSpinner = (Spinner) view.findViewById(R.id.ordersale_purpose);
        createOrderButton = (Button) view.findViewById(R.id.createOrder);
        setupSpinners();
        // Uses app, which onCreate sets; this works because onCreate runs before onCreateView.
        customerInput.setAdapter(new CustomerAdapter(getActivity(), app));
        customerInput.setOnItemClickListener(new CustomerItemClickListener(this));
        // Each button listener receives this fragment.
        view.findViewById(R.id.btn_po_number).setOnClickListener(new OpenPendingOrderSearchListener(this));
        view.findViewById(R.id.btn_ship_id).setOnClickListener(new ShipIdSearchClickListener(this));
        createOrderButton.setOnClickListener(new CreateOrderClickListener(this));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 fills PO number, variant, item and remaining quantity from the returned
        // extras and moves focus to the ship id; code 2 fills only the ship id. Results other than
        // RESULT_OK change nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                poNumberInput.setText(data.getStringExtra("ntpo_poNo"));
                selectedVariant = data.getStringExtra("ntpo_variant");
                // The item spinner moves to the position SpinnerHelper finds for the returned item
                // value.
                itemSpinner.setSelection(SpinnerHelper.findSpinnerPosition(itemSpinner, data.getStringExtra("ntpo_item")));
                quantityInput.setText(data.getStringExtra("ntpo_rem_Qty"));
                shipIdInput.requestFocus();
            }

        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                shipIdInput.setText(data.getStringExtra("ShipId"));
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Each loader is built only for its effect; the item spinner also gets
     * VariantSelectedListener2, which receives this fragment.
     */
    public void setupSpinners() {
        new DropdownSpinnerLoader("supplypoint", supplyPointSpinner, this.getActivity());
        new DropdownSpinnerLoader("warehouse", warehouseSpinner, this.getActivity());
        new DropdownSpinnerLoader("carrier", carrierSpinner, this.getActivity());
        new DropdownSpinnerLoader("trucktype", truckTypeSpinner, this.getActivity());
        new DropdownSpinnerLoader("item", itemSpinner, this.getActivity());
        itemSpinner.setOnItemSelectedListener(new VariantSelectedListener2(this));
        new DropdownSpinnerLoader("transportmode", transModeSpinner, this.getActivity());
        new DropdownSpinnerLoader("frieghtmethod", freightSpinner, this.getActivity());
        new DropdownSpinnerLoader("salepurpose", salePurposeSpinner, this.getActivity());
    }

    public void submitDepotOrder() {
        // The task gets one listener for output, one for progress messages and one for errors.
        AsyncTask<String, String, String> task = new HttpSyncTask(new ResultDialogCallback(this), new ProgressMessageCallback2(this), new ErrorToastCallback2(this));

        progressDialog.setMessage("Processing");
        // Shown only if not already showing, before the request starts.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The first three keys come from App, the rest from the form or fixed strings.
            jsonObject.put("Uuid", app.getUuid());
            jsonObject.put("Ou_Id", app.getOuId());
            jsonObject.put("User", app.getEmpCode());
            jsonObject.put("cust_code", customerInput.getText());
            jsonObject.put("Ship_Id", shipIdInput.getText());
            jsonObject.put("Frt_Method", freightSpinner.getSelectedItem());
            jsonObject.put("sup_Point", supplyPointSpinner.getSelectedItem());
            jsonObject.put("WAR_CODE", warehouseSpinner.getSelectedItem());
            jsonObject.put("Car_Code", carrierSpinner.getSelectedItem());
            jsonObject.put("Handling_Code", "~#~");
            jsonObject.put("Trans_Mode", transModeSpinner.getSelectedItem());
            // Truck_Type sends the selected item's code; the other spinner keys get the selected
            // object itself, and the text fields get their Editable.
            jsonObject.put("Truck_Type", ((LookupItem) truckTypeSpinner.getSelectedItem()).getCode());
            jsonObject.put("item_Code", itemSpinner.getSelectedItem());
            jsonObject.put("variant", variantSpinner.getSelectedItem());
            jsonObject.put("qty", quantityInput.getText());
            jsonObject.put("service_item", "~#~");
            jsonObject.put("Trade_price", "-915");
            jsonObject.put("sal_Chn", "~#~");
            jsonObject.put("Add1", poNumberInput.getText());
            jsonObject.put("SalePurpose", salePurposeSpinner.getSelectedItem());
            jsonObject.put("OrderRequest", "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The endpoint comes from the emc.depotOrderUrl system property, with a built-in default,
        // followed by the method and the JSON body.
        task.execute(System.getProperty("emc.depotOrderUrl", "http://172.16.1.23:50501/Service1.svc/PlaceDepotOrder"), "POST", jsonObject.toString());

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
        // Not cancelable, so it stays until a callback dismisses it.
        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Must run before onCreateView, which hands app to CustomerAdapter.
        app = (App) this.getActivity().getApplication();
    }

    /**
     * Empty interface the host activity must implement; onAttach throws if it does not.
     */
    public interface OnFragmentInteractionListener {
    }
}
