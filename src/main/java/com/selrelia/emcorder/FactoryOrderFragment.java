/*
 * Builds the factory sales order form, prefills it from stored or searched orders and stores a new
 * order locally. onCreate prepares the shared progress dialog and App. onCreateView binds every
 * widget, loads the spinner lookups and customer autocomplete, sets date and time defaults and
 * wires the search, customer detail and authorize buttons; when MainActivity holds a pending "SO"
 * order, it also prefills the form from that stored order. onActivityResult fills fields from an
 * NTPO search or an order request search. saveOrder reads every widget into a SalesOrder, inserts
 * it and switches to the history screen.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.DecimalInputFilter;

import app.database.CustomerCodeTable;
import app.database.FactoryOrderDao;
import app.database.FreightMethodDao;
import app.database.SalePurposeDao;
import app.database.TransModeDao;
import app.database.TruckTypeDao;
import app.db.model.Customer;
import app.db.model.LookupItem;
import app.db.model.SalesOrder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class FactoryOrderFragment extends Fragment {

    AutoCompleteTextView custCodeInput,shipIdInput;
    private AutoCompleteTextView addr1Input;
    private EditText quantityText;
    private Spinner rakeLoadTypeSpinner, truckTypeSpinner, freightMethodSpinner, prioritySpinner;
    private Button dateButton,timeButton,custDetButton,facOrdButton;
    private ImageView ordIdSearchIcon,ntpoSearchIcon;

    public interface FactoryOrderListener {
    }

    private FactoryOrderListener listener;

    private String paramOne;
    private String paramTwo;

    /**
     * dateText and timeText are joined with a space into the promised date, so together they match
     * the dateTimeFormat pattern used for crDt.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private EditText addr2Text,dateText,timeText;
    EditText custNameText,salesChannelText;
    private EditText orderReqIdText;
    ProgressDialog progressDialog;

    App app;
    private Spinner salePurposeSpinner,transModeSpinner;
    Spinner itemCodeSpinner,variantSpinner;

    /**
     * Set to 1 once an order request result has filled the form; it stays 0 otherwise.
     */
    int fromOrderRequest = 0;

    /**
     * Variant code taken from an order request result. Unlike the other fields, it is only stored
     * here and not applied to a spinner.
     */
    String pendingVariant = "";

    public FactoryOrderFragment() {

    }

    /**
     * Wraps one customer as a map with keys custno and custname; code 100 with name ABC gives
     * {custno=100, custname=ABC}.
     */
    HashMap<String, String> buildCustomerParams(final String customerCode, final String customerName) {
        HashMap<String, String> customerParams = new HashMap<String, String>();
        customerParams.put("custno", customerCode);
        customerParams.put("custname", customerName);
        return customerParams;
    }

    /**
     * Looks up every widget in the inflated layout. It must run before the other setup methods,
     * since they all dereference these fields.
     */
    private void bindViews(View view) {
        orderReqIdText = (EditText) view.findViewById(R.id.etOrdReqId);
        custNameText = (EditText) view.findViewById(R.id.etCustName);
        quantityText = (EditText) view.findViewById(R.id.etQuantity);
        salesChannelText = (EditText) view.findViewById(R.id.etSalChn);
        dateText = (EditText) view.findViewById(R.id.etDate);
        timeText = (EditText) view.findViewById(R.id.etTime);
        addr2Text = (EditText) view.findViewById(R.id.etAddr2);

        ordIdSearchIcon = (ImageView) view.findViewById(R.id.ivOrdIdSearch);
        ntpoSearchIcon = (ImageView) view.findViewById(R.id.ivNTPOSearch);

        custCodeInput = (AutoCompleteTextView) view.findViewById(R.id.actvCustCode);
        shipIdInput = (AutoCompleteTextView) view.findViewById(R.id.actvShipId);
        addr1Input = (AutoCompleteTextView) view.findViewById(R.id.actvAddr1);

        custDetButton = (Button) view.findViewById(R.id.btnCustDet);
        dateButton = (Button) view.findViewById(R.id.btnDate);
        timeButton = (Button) view.findViewById(R.id.btnTime);
        facOrdButton = (Button) view.findViewById(R.id.btnFacOrd);

        salePurposeSpinner = (Spinner) view.findViewById(R.id.spnSalPur);
        itemCodeSpinner = (Spinner) view.findViewById(R.id.spnItemCode);
        variantSpinner = (Spinner) view.findViewById(R.id.spnVariant);
        transModeSpinner = (Spinner) view.findViewById(R.id.spnTransMode);
        rakeLoadTypeSpinner = (Spinner) view.findViewById(R.id.spnRakeLoadType);
        truckTypeSpinner = (Spinner) view.findViewById(R.id.spnTruckType);
        freightMethodSpinner = (Spinner) view.findViewById(R.id.spnFrtMthd);
        prioritySpinner = (Spinner) view.findViewById(R.id.spnPriority);
    }

    /**
     * Checks the required fields in screen order and stops at the first failure, setting the error
     * on that field and focusing it. The spinners are not checked.
     */
    final boolean validateForm() {
        // Old errors are cleared first, so a field fixed since the last attempt no longer shows
        // its message.
        custCodeInput.setError(null);
        shipIdInput.setError(null);
        quantityText.setError(null);
        salesChannelText.setError(null);

        if (TextUtils.isEmpty(custCodeInput.getText().toString())) {
            custCodeInput.setError("Customer is required.");
            custCodeInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(shipIdInput.getText().toString())) {
            shipIdInput.setError("Ship id is required.");
            shipIdInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(quantityText.getText().toString())) {
            quantityText.setError("Quantity is required.");
            quantityText.requestFocus();
            return false;
        }

        // The || short-circuits, so parseFloat runs only when isNumber accepts the text. "0.00"
        // parses to 0 and is rejected, while "5" passes.
        if(!DecimalInputFilter.isNumber(quantityText.getText().toString()) || Float.parseFloat(quantityText.getText().toString()) == 0f){
            quantityText.setError("Quantity should greater than zero.");
            quantityText.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(salesChannelText.getText().toString())) {
            salesChannelText.setError("Sales Channel is required.");
            salesChannelText.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_factory_order, container, false);

        // Any exception during setup is printed and swallowed, so the view is still returned,
        // possibly only partly wired.
        try {
            bindViews(view);

            // Lookups need the spinners bound above, and the prefill below selects items in those
            // same spinners.
            setupLookups();

            setupDateTimeDefaults();

            ordIdSearchIcon.setOnClickListener(new SearchOrderRequestClickListener(this));
            ntpoSearchIcon.setOnClickListener(new SearchCustomerClickListener(this));
            custDetButton.setOnClickListener(new CustomerSearchClickListener2(this));
            facOrdButton.setOnClickListener(new AuthorizeClickListener(this));

            // Prefills from the saved sales order whose id MainActivity keeps in pendingOrderData.
            if(MainActivity.pendingOrderType=="SO") {
                FactoryOrderDao fd = new FactoryOrderDao();
                SalesOrder selectedOrder = fd.getOrderById(MainActivity.pendingOrderData);

                orderReqIdText.setText(selectedOrder.getOrdRequest());
                custCodeInput.setText(selectedOrder.getCustCode());
                custNameText.setText(selectedOrder.getCustName());
                shipIdInput.setText(selectedOrder.getShipId());
                // Stored orders hold codes but spinners are matched by display text, so sale
                // purpose, transport mode, truck type and freight method are mapped through their
                // DAOs first; item, rake load type and priority are passed as stored.
                new DropdownSpinnerLoader("salepurpose", salePurposeSpinner, getActivity()).selectSpinnerItem(salePurposeSpinner, new SalePurposeDao().findByCode(selectedOrder.getSalePurpose()).getSalePurposeText());
                new DropdownSpinnerLoader("item", itemCodeSpinner, getActivity()).selectSpinnerItem(itemCodeSpinner, selectedOrder.getItemCode());
                // String concatenation turns the float quantity into text, so 5 is shown as "5.0".
                quantityText.setText(selectedOrder.getItemQty()+"");

                new DropdownSpinnerLoader("transportmode", transModeSpinner, getActivity()).selectSpinnerItem(transModeSpinner, new TransModeDao().findByValue(selectedOrder.getTransMode()).getTransmode());
                new DropdownSpinnerLoader("rakeloadtype", rakeLoadTypeSpinner, getActivity()).selectSpinnerItem(rakeLoadTypeSpinner, selectedOrder.getRakeLoadType());
                new DropdownSpinnerLoader("trucktype", truckTypeSpinner, getActivity()).selectSpinnerItem(truckTypeSpinner, new TruckTypeDao().findByValue(selectedOrder.getTrucktype()).getTrucktype());
                new DropdownSpinnerLoader("frieghtmethod", freightMethodSpinner, getActivity()).selectSpinnerItem(freightMethodSpinner, new FreightMethodDao().getFreightMethodByValue(selectedOrder.getFrtMethod()).getFrtMethod());
                new DropdownSpinnerLoader("priority", prioritySpinner, getActivity()).selectSpinnerItem(prioritySpinner, selectedOrder.getPriority());

                salesChannelText.setText(selectedOrder.getSalesChannel());
                addr1Input.setText(selectedOrder.getAdd1());
                addr2Text.setText(selectedOrder.getAdd2());
            }

        } catch(Exception ex) {
            ex.printStackTrace();
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && data != null) {
            if(data.getStringExtra("searchType").equals("NTPO")) {
                addr1Input.setText(data.getStringExtra("ntpo_poNo"));
            } else if(data.getStringExtra("searchType").equals("ORDERREQUEST")) {

                fromOrderRequest = 1;

                orderReqIdText.setText(data.getStringExtra("ordreq_Req_no"));
                custCodeInput.setText(data.getStringExtra("ordreq_Cust_Code"));
                // The result carries only the customer code, so the name is read from the local
                // customer table.
                custNameText.setText(new CustomerCodeTable().findByCustNo(data.getStringExtra("ordreq_Cust_Code")).getName());

                shipIdInput.setText(data.getStringExtra("ordreq_Ship_id"));

                new DropdownSpinnerLoader("salepurpose", salePurposeSpinner, getActivity()).selectSpinnerItem(salePurposeSpinner, new SalePurposeDao().findByCode(data.getStringExtra("ordreq_Sale_purpose")).getSalePurposeText());
                new DropdownSpinnerLoader("item", itemCodeSpinner, getActivity()).selectSpinnerItem(itemCodeSpinner, data.getStringExtra("ordreq_Item_Code"));
                pendingVariant = data.getStringExtra("ordreq_Variant");
                // Quantity arrives as text and is set unchanged, unlike the stored-order path,
                // which converts a float.
                quantityText.setText(data.getStringExtra("ordreq_Req_qty"));

                new DropdownSpinnerLoader("transportmode", transModeSpinner, getActivity()).selectSpinnerItem(transModeSpinner, new TransModeDao().findByValue(data.getStringExtra("ordreq_Trans_Mode")).getTransmode());
                new DropdownSpinnerLoader("rakeloadtype", rakeLoadTypeSpinner, getActivity()).selectSpinnerItem(rakeLoadTypeSpinner, data.getStringExtra("ordreq_Rake_load_type"));
                new DropdownSpinnerLoader("trucktype", truckTypeSpinner, getActivity()).selectSpinnerItem(truckTypeSpinner, new TruckTypeDao().findByValue(data.getStringExtra("ordreq_Trucktype")).getTrucktype());
                new DropdownSpinnerLoader("frieghtmethod", freightMethodSpinner, getActivity()).selectSpinnerItem(freightMethodSpinner, new FreightMethodDao().getFreightMethodByValue(data.getStringExtra("ordreq_Freight_method")).getFrtMethod());

                salesChannelText.setText(data.getStringExtra("ordreq_Sales_chn"));
                addr1Input.setText(data.getStringExtra("ordreq_Add1"));
                addr2Text.setText(data.getStringExtra("ordreq_Add2"));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FactoryOrderListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof FactoryOrderListener) {
            listener = (FactoryOrderListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Creates a DropdownSpinnerLoader for each lookup spinner and fills the customer autocomplete
     * from every local customer, shown as "code - name", e.g. "100 - ABC". VariantSelectedListener
     * is attached to the item spinner right after its loader is created.
     */
    public void setupLookups() {
        new DropdownSpinnerLoader("salepurpose", salePurposeSpinner, getActivity());
        new DropdownSpinnerLoader("item", itemCodeSpinner, getActivity());

        itemCodeSpinner.setOnItemSelectedListener(new VariantSelectedListener(this));

        new DropdownSpinnerLoader("transportmode", transModeSpinner, getActivity());
        new DropdownSpinnerLoader("rakeloadtype", rakeLoadTypeSpinner, getActivity());
        new DropdownSpinnerLoader("trucktype", truckTypeSpinner, getActivity());
        new DropdownSpinnerLoader("frieghtmethod", freightMethodSpinner, getActivity());
        new DropdownSpinnerLoader("priority", prioritySpinner, getActivity());

        List<HashMap<String, String>> customerParamsList = new ArrayList<>();
        ArrayList<String> customerCodeList = new ArrayList<>();
        for (Customer customer : new CustomerCodeTable().findAll()) {
            customerParamsList.add(buildCustomerParams(customer.getCode(), customer.getName()));
            customerCodeList.add(customer.getCode() + " - " + customer.getName());
        }

        new AutoCompleteSetup(customerCodeList, custCodeInput, getContext());
        custCodeInput.setOnItemClickListener(new CustomerSelectedListener(this));
    }

    /**
     * Copies every field into a new SalesOrder and inserts it locally. The id is one more than the
     * last stored id, so 41 gives 42. An empty order request id is saved as "0", the status is
     * "F", the retry count is 0 and crDt is the current time. Afterwards the history screen is
     * opened and its menu item is checked.
     */
    public void saveOrder() {

        FactoryOrderDao fd = new FactoryOrderDao();
        SalesOrder salesOrder = new SalesOrder();

        salesOrder.setId(fd.getLastOrderId()+1);

        salesOrder.setCustCode(custCodeInput.getText().toString());
        salesOrder.setShipId(shipIdInput.getText().toString());
        // Each spinner must have a selected LookupItem; otherwise the cast or the getCode call
        // fails.
        salesOrder.setSalePurpose(((LookupItem) salePurposeSpinner.getSelectedItem()).getCode());
        salesOrder.setItemCode(((LookupItem) itemCodeSpinner.getSelectedItem()).getCode());
        salesOrder.setVariant(((LookupItem) variantSpinner.getSelectedItem()).getCode());
        // Throws NumberFormatException on empty or non-numeric text, so validateForm has to pass
        // before this runs.
        salesOrder.setItemQty(Float.parseFloat(quantityText.getText().toString()));
        salesOrder.setTransMode(((LookupItem) transModeSpinner.getSelectedItem()).getCode());
        salesOrder.setRakeLoadType(((LookupItem) rakeLoadTypeSpinner.getSelectedItem()).getCode());
        salesOrder.setTrucktype(((LookupItem) truckTypeSpinner.getSelectedItem()).getCode());
        salesOrder.setPromisedDate(dateText.getText().toString() + " " + timeText.getText().toString());
        salesOrder.setFrtMethod(((LookupItem) freightMethodSpinner.getSelectedItem()).getCode());
        salesOrder.setSalesChannel(salesChannelText.getText().toString());
        salesOrder.setAdd1(addr1Input.getText().toString());
        salesOrder.setAdd2(addr2Text.getText().toString());

        salesOrder.setOrdRequest(TextUtils.isEmpty(orderReqIdText.getText().toString())?"0":orderReqIdText.getText().toString());
        salesOrder.setCustName(custNameText.getText().toString());

        salesOrder.setStatus("F");

        salesOrder.setOrdNumber("");
        salesOrder.setMessage("");
        salesOrder.setFavStatus("");
        salesOrder.setRetryCount(0);
        salesOrder.setCrDt(dateTimeFormat.format(new GregorianCalendar().getTime()));
        salesOrder.setPriority(((LookupItem) prioritySpinner.getSelectedItem()).getCode());

        fd.insertOrder(salesOrder);

        ((MainActivity) getActivity()).navigateTo(R.id.nav_history);
        ((NavigationView)getActivity().findViewById(R.id.nav_view)).getMenu().getItem(8).setChecked(true);
    }

    /**
     * Reads the optional param1 and param2 arguments and creates the shared progress dialog, which
     * neither back nor an outside tap can dismiss.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Needs an attached activity, since the cast reads its Application.
        app = (App)getActivity().getApplication();
    }

    /**
     * Defaults the date to 365 days before now and the time to the current time, attaches the
     * picker handlers to the date and time buttons, and limits quantity input with a
     * DecimalInputFilter built from 6 and 2.
     */
    public void setupDateTimeDefaults() {
        GregorianCalendar pastDate = new GregorianCalendar();
        pastDate.setTime(new Date());
        pastDate.add(Calendar.DATE, -365);

        new DatePickerListener(dateText,dateButton,getActivity());
        dateText.setText(dateFormat.format(pastDate.getTime()));

        new TimePickerHandler(timeText, timeButton,getActivity());
        timeText.setText(timeFormat.format(new Date()));

        DecimalInputFilter inputFilter = new DecimalInputFilter(6,2);
        quantityText.setFilters(new InputFilter[] { inputFilter });

        // Focus starts on the customer code field.
        custCodeInput.requestFocus();
    }

}
