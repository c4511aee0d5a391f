/*
 * Depot order entry screen. It binds the layout's widgets, fills lookup spinners and a customer
 * autocomplete from local tables, checks the form, and saves a record into the local depot-order
 * table before switching to the History screen. A form can be pre-filled in two ways: from a
 * pending local record when MainActivity has marked a "DO" order during onCreateView, or from an
 * order-request search result delivered to onActivityResult. It can also post a short-close
 * request for an order number to the service, using the progress dialog and App that onCreate sets
 * up. The host activity must implement OnDepotOrderListener, or onAttach throws.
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

import app.db.model.Customer;
import app.db.model.LookupItem;
import app.db.model.Transporter;
import app.database.CustomerCodeTable;
import app.database.DepOrderTranTable;
import app.database.FreightMethodDao;
import app.database.OuDao;
import app.database.SalePurposeDao;
import app.database.TransModeDao;
import app.database.TruckTypeDao;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.DecimalInputFilter;
import com.selrelia.utils.HttpSyncTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepotOrderFragment extends Fragment {

    /**
     * Copied from the "param1" and "param2" arguments in onCreate, and only when arguments were
     * supplied.
     */
    private String param1Value;
    private String param2Value;
    Spinner depotSpinner;
    Spinner supplyPointSpinner;
    Spinner warehouseSpinner;
    private Spinner truckTypeSpinner;
    Spinner carCodeSpinner;
    private Spinner salePurposeSpinner;
    Spinner itemCodeSpinner;
    Spinner variantSpinner;
    private Spinner transportModeSpinner;
    private Spinner freightMethodSpinner;
    Spinner serviceItemSpinner;

    AutoCompleteTextView customerCodeField;
    AutoCompleteTextView shipIdField;
    AutoCompleteTextView orderNoField;
    private Button depotOrderButton;
    private Button shortCloseButton;
    private Button customerDetailButton;
    private EditText quantityField;
    private EditText orderReqIdField;
    private EditText priceField;
    private EditText handCodeField;

    private EditText addressField;
    EditText customerNameField;
    EditText salesChannelField;
    /**
     * Set to the host activity in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnDepotOrderListener listener;
    private ImageView orderIdSearchIcon;
    /**
     * Formats the creation time stored as the record caption in submitOrder; the pattern always
     * yields a 19-character local date and time with a 24-hour clock.
     */
    private DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Created in onCreate, shown by shortCloseDepotOrder, and its message is replaced by
     * ProgressMessageListener while the request runs.
     */
    ProgressDialog progressDialog;
    /**
     * Starts at 0 and becomes 1 once an order-request search result has been applied in
     * onActivityResult.
     */
    int orderRequestFlag = 0;
    /**
     * Holds the variant code from an order-request search result; onActivityResult stores it here
     * instead of selecting it in variantSpinner.
     */
    String variant = "";
    /**
     * Obtained in onCreate; supplies the employee code and the service base URL for
     * shortCloseDepotOrder.
     */
    App app;

    /**
     * Builds a two-entry map keyed "custno" and "custname" for one customer.
     */
    private HashMap<String, String> buildCustomerMap(String custNo, String custName) {
        HashMap<String, String> customerMap = new HashMap<>();
        customerMap.put("custno", custNo);
        customerMap.put("custname", custName);

        return customerMap;
    }

    /**
     * Looks up every widget by its layout id. It must run first in onCreateView because
     * setupSpinners, setInputFilters and the click-listener wiring all dereference these fields.
     */
    private void bindViews(final View view) {
        this.orderNoField = (AutoCompleteTextView) view.findViewById(R.id.actvOrdNoSC);
        this.customerCodeField = (AutoCompleteTextView) view.findViewById(R.id.actvCustCode);
        this.shipIdField = (AutoCompleteTextView) view.findViewById(R.id.actvShipId);

        this.shortCloseButton = (Button) view.findViewById(R.id.btnOrdSC);
        this.customerDetailButton = (Button) view.findViewById(R.id.btnCustDet);
        this.depotOrderButton = (Button) view.findViewById(R.id.btnDepOrd);

        this.orderReqIdField = (EditText) view.findViewById(R.id.etOrdReqId);
        this.customerNameField = (EditText) view.findViewById(R.id.etCustName);

        this.quantityField = (EditText) view.findViewById(R.id.etQuantity);
        this.priceField = (EditText) view.findViewById(R.id.etPrice);
        this.handCodeField = (EditText) view.findViewById(R.id.etHanCode);
        this.salesChannelField = (EditText) view.findViewById(R.id.etSalChn);
        this.addressField = (EditText) view.findViewById(R.id.etAddr1);
        this.orderIdSearchIcon = (ImageView) view.findViewById(R.id.ivOrdIdSearch);

        this.depotSpinner = (Spinner) view.findViewById(R.id.spnDepot);
        this.supplyPointSpinner = (Spinner) view.findViewById(R.id.spnSupPoint);
        this.warehouseSpinner = (Spinner) view.findViewById(R.id.spnWareHouse);
        this.truckTypeSpinner = (Spinner) view.findViewById(R.id.spnTruckType);
        this.carCodeSpinner = (Spinner) view.findViewById(R.id.spnCarCode);
        this.salePurposeSpinner = (Spinner) view.findViewById(R.id.spnSalPur);
        this.itemCodeSpinner = (Spinner) view.findViewById(R.id.spnItemCode);
        this.variantSpinner = (Spinner) view.findViewById(R.id.spnVariant);
        this.transportModeSpinner = (Spinner) view.findViewById(R.id.spnTransMode);
        this.freightMethodSpinner = (Spinner) view.findViewById(R.id.spnFrtMthd);
        this.serviceItemSpinner = (Spinner) view.findViewById(R.id.spnSerItem);
    }

    /**
     * Each DropdownSpinnerLoader is built with a lookup key and its target spinner and is not kept
     * afterwards. The supply point, warehouse, car code, variant and service item spinners get no
     * loader in this method.
     */
    private void setupSpinners() {

        new DropdownSpinnerLoader("depot", this.depotSpinner, getActivity());
        // Depot and item selections get their own listeners, each given this fragment so it can
        // reach the package-visible fields.
        this.depotSpinner.setOnItemSelectedListener(new DeliveryOrderItemSelectedListener(this));

        new DropdownSpinnerLoader("trucktype", this.truckTypeSpinner, getActivity());
        new DropdownSpinnerLoader("salepurpose", this.salePurposeSpinner, getActivity());
        new DropdownSpinnerLoader("item", this.itemCodeSpinner, getActivity());
        this.itemCodeSpinner.setOnItemSelectedListener(new VariantSelectListener(this));

        new DropdownSpinnerLoader("transportmode", this.transportModeSpinner, getActivity());
        new DropdownSpinnerLoader("frieghtmethod", this.freightMethodSpinner, getActivity());

        final List<HashMap<String, String>> customerHashMapList = new ArrayList<>();
        final List<String> customerList = new ArrayList<>();

        CustomerCodeTable customerCodeTable = new CustomerCodeTable();
        List<Customer> customers = customerCodeTable.findAll();

        // Every locally stored customer becomes one autocomplete entry.
        for (Customer customer : customers) {

            customerHashMapList.add(buildCustomerMap(customer.getCode(), customer.getName()));
            // Suggestion text joins code and name with " - ", so code C001 and name North display
            // as "C001 - North".
            customerList.add(customer.getCode() + " - " + customer.getName());
        }

        new AutoCompleteSetup(customerList, this.customerCodeField, getContext());
        // Picking a suggestion is handled by CustomerSelectListener, which receives this fragment.
        this.customerCodeField.setOnItemClickListener(new CustomerSelectListener(this));
    }

    /**
     * Clears earlier errors, then checks fields in a fixed order: customer, ship id, quantity
     * present, quantity numeric and non-zero, then sales channel. The first failure sets that
     * field's error, moves focus to it and returns false, so only one error is shown at a time.
     */
    final boolean validateInput() {

        // Reset errors.
        customerCodeField.setError(null);
        shipIdField.setError(null);
        quantityField.setError(null);
        salesChannelField.setError(null);


        if (TextUtils.isEmpty(customerCodeField.getText().toString())) {
            customerCodeField.setError("Customer is required");
            customerCodeField.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(shipIdField.getText().toString())) {
            shipIdField.setError("Ship id is required");
            shipIdField.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(quantityField.getText().toString())) {
            quantityField.setError("Quantity is required");
            quantityField.requestFocus();
            return false;
        } else {
            // Because of the short-circuit OR, parseFloat runs only when isNumber has accepted the
            // text. For example, "0.00" parses to 0 and is rejected, while "2.5" passes.
            if (!DecimalInputFilter.isNumber(quantityField.getText().toString()) || Float.parseFloat(quantityField.getText().toString()) == 0) {
                quantityField.setError("Quantity should be greater than zero");
                quantityField.requestFocus();
                return false;
            }
        }
        // Reached only after the customer, ship id and quantity checks have all passed.
        if (TextUtils.isEmpty(salesChannelField.getText().toString())) {
            salesChannelField.setError("Sales Channel is required.");
            salesChannelField.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Has no methods; onAttach only requires the host activity to implement it.
     */
    public interface OnDepotOrderListener {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_depot_order_new, container, false);

        try {

            bindViews(view);
            setupSpinners();
            setInputFilters();

            this.shortCloseButton.setOnClickListener(new ShortCloseClickListener(this));
            this.orderIdSearchIcon.setOnClickListener(new SearchPendingOrderClickListener(this));
            this.customerDetailButton.setOnClickListener(new CustomerSearchClickListener(this));
            this.depotOrderButton.setOnClickListener(new AuthorizeDepotClickListener(this));

            // Pre-fills the form from a stored depot order; pendingOrderData is the record id that
            // is looked up.
            if (MainActivity.pendingOrderType == "DO") {

                DepOrderTranTable tbl = new DepOrderTranTable();
                // The record reuses Transporter fields under unrelated names, the same mapping
                // submitOrder writes: bank name holds the order request id, landmark the depot
                // code, barcode the customer code, account number the customer name, vendor the
                // ship id, and so on for each field below.
                Transporter data = tbl.findById(MainActivity.pendingOrderData);

                orderReqIdField.setText(data.getBankName());

                // A fresh loader is built for each spinner only to call selectSpinnerItem. The
                // stored code is first turned into display text through a DAO, so a depot id is
                // matched by its OU name.
                DropdownSpinnerLoader depotSpinnerLoader = new DropdownSpinnerLoader("depot", depotSpinner, getActivity());
                OuDao oudao = new OuDao();
                depotSpinnerLoader.selectSpinnerItem(depotSpinner, oudao.findByOuId(data.getLandmark()).getOuName());

                customerCodeField.setText(data.getBarcode());

                customerNameField.setText(data.getAccountNo());

                shipIdField.setText(data.getVendor());

                DropdownSpinnerLoader truckTypeSpinnerLoader = new DropdownSpinnerLoader("trucktype", truckTypeSpinner, getActivity());
                TruckTypeDao trucktypedao = new TruckTypeDao();
                truckTypeSpinnerLoader.selectSpinnerItem(truckTypeSpinner, trucktypedao.findByValue(data.getFax()).getTrucktype());

                DropdownSpinnerLoader salePurposeSpinnerLoader = new DropdownSpinnerLoader("salepurpose", salePurposeSpinner, getActivity());
                SalePurposeDao purposedao = new SalePurposeDao();
                salePurposeSpinnerLoader.selectSpinnerItem(salePurposeSpinner, purposedao.findByCode(data.getPhone()).getSalePurposeText());

                DropdownSpinnerLoader itemCodeSpinnerLoader = new DropdownSpinnerLoader("item", itemCodeSpinner, getActivity());
                itemCodeSpinnerLoader.selectSpinnerItem(itemCodeSpinner, data.getEmail());

                // The variant loader also receives the stored item code next to the "variant" key,
                // then selects the stored variant code.
                DropdownSpinnerLoader variantSpinnerLoader = new DropdownSpinnerLoader("variant", data.getEmail(), variantSpinner, getActivity());
                variantSpinnerLoader.selectSpinnerItem(variantSpinner, data.getDistrict());

                // The weight holds the quantity as a float, and string concatenation turns it back
                // into text; for example, 12.5f shows as "12.5".
                quantityField.setText("" + data.getWeight());
                // Restores the price exactly as submitOrder stored it, including the fixed value
                // it writes when the price was left empty.
                priceField.setText(data.getPincode());
                handCodeField.setText(data.getAddress());
                DropdownSpinnerLoader transportModeSpinnerLoader = new DropdownSpinnerLoader("transportmode", transportModeSpinner, getActivity());
                TransModeDao transportdao = new TransModeDao();
                transportModeSpinnerLoader.selectSpinnerItem(transportModeSpinner, transportdao.findByValue(data.getCountry()).getTransmode());

                DropdownSpinnerLoader freightMethodSpinnerLoader = new DropdownSpinnerLoader("frieghtmethod", freightMethodSpinner, getActivity());
                FreightMethodDao freightdao = new FreightMethodDao();
                freightMethodSpinnerLoader.selectSpinnerItem(freightMethodSpinner, freightdao.getFreightMethodByValue(data.getMobile()).getFrtMethod());

                salesChannelField.setText(data.getState());

                addressField.setText(data.getPanNo());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        final String searchType = data.getStringExtra("searchType");


        // Only order-request search results are handled; any other searchType is ignored.
        if (searchType.equals("ORDERREQUEST")) {

            orderRequestFlag = 1;

            orderReqIdField.setText(data.getStringExtra("ordreq_Req_no"));
            customerCodeField.setText(data.getStringExtra("ordreq_Cust_Code"));

            CustomerCodeTable customerCodeTable = new CustomerCodeTable();


            // The customer name is looked up in the local customer table by the returned code
            // rather than read from the intent.
            customerNameField.setText(customerCodeTable.findByCustNo(data.getStringExtra("ordreq_Cust_Code")).getName());


            shipIdField.setText(data.getStringExtra("ordreq_Ship_id"));

            // Each spinner is matched the same way as in the pending-order prefill: the returned
            // code is converted to its display text, then selected.
            DropdownSpinnerLoader truckTypeSpinnerLoader = new DropdownSpinnerLoader("trucktype", truckTypeSpinner, getActivity());
            TruckTypeDao trucktypedao = new TruckTypeDao();
            truckTypeSpinnerLoader.selectSpinnerItem(truckTypeSpinner, trucktypedao.findByValue(data.getStringExtra("ordreq_Trucktype")).getTrucktype());

            DropdownSpinnerLoader salePurposeSpinnerLoader = new DropdownSpinnerLoader("salepurpose", salePurposeSpinner, getActivity());
            SalePurposeDao purposedao = new SalePurposeDao();
            salePurposeSpinnerLoader.selectSpinnerItem(salePurposeSpinner, purposedao.findByCode(data.getStringExtra("ordreq_Sale_purpose")).getSalePurposeText());

            DropdownSpinnerLoader itemCodeSpinnerLoader = new DropdownSpinnerLoader("item", itemCodeSpinner, getActivity());
            itemCodeSpinnerLoader.selectSpinnerItem(itemCodeSpinner, data.getStringExtra("ordreq_Item_Code"));

            // The variant is only remembered here; the variant spinner is not changed by this
            // result.
            variant = data.getStringExtra("ordreq_Variant");

            quantityField.setText(data.getStringExtra("ordreq_Req_qty"));

            DropdownSpinnerLoader transportModeSpinnerLoader = new DropdownSpinnerLoader("transportmode", transportModeSpinner, getActivity());
            TransModeDao transportdao = new TransModeDao();
            transportModeSpinnerLoader.selectSpinnerItem(transportModeSpinner, transportdao.findByValue(data.getStringExtra("ordreq_Trans_Mode")).getTransmode());

            DropdownSpinnerLoader freightMethodSpinnerLoader = new DropdownSpinnerLoader("frieghtmethod", freightMethodSpinner, getActivity());
            FreightMethodDao freightdao = new FreightMethodDao();
            freightMethodSpinnerLoader.selectSpinnerItem(freightMethodSpinner, freightdao.getFreightMethodByValue(data.getStringExtra("ordreq_Freight_method")).getFrtMethod());

            salesChannelField.setText(data.getStringExtra("ordreq_Sales_chn"));

            addressField.setText(data.getStringExtra("ordreq_Add1"));
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Fails fast on attach when the host does not implement OnDepotOrderListener.
        if (context instanceof OnDepotOrderListener) {
            this.listener = (OnDepotOrderListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * Builds one Transporter record from the form and inserts it, then opens History. Every
     * spinner read here must have a LookupItem selected, and the quantity text must parse as a
     * float, which validateInput checks.
     */
    public void submitOrder() {

        DepOrderTranTable tbl = new DepOrderTranTable();

        Transporter depotOrder = new Transporter();

        // The new serial is the table's latest id plus one; for example, a latest id of 41 gives
        // 42.
        depotOrder.setSerial(tbl.getLatestId() + 1);
        depotOrder.setBarcode(customerCodeField.getText().toString());
        depotOrder.setVendor(shipIdField.getText().toString());


        depotOrder.setPhone(((LookupItem) this.salePurposeSpinner.getSelectedItem()).getCode());
        depotOrder.setEmail(((LookupItem) this.itemCodeSpinner.getSelectedItem()).getCode());
        depotOrder.setDistrict(((LookupItem) this.variantSpinner.getSelectedItem()).getCode());
        // Throws NumberFormatException if the quantity text is empty or not numeric.
        depotOrder.setWeight(Float.parseFloat(this.quantityField.getText().toString()));
        depotOrder.setState(this.salesChannelField.getText().toString());
        depotOrder.setMobile(((LookupItem) this.freightMethodSpinner.getSelectedItem()).getCode());
        depotOrder.setFax(((LookupItem) this.truckTypeSpinner.getSelectedItem()).getCode());
        depotOrder.setWebsite(((LookupItem) this.carCodeSpinner.getSelectedItem()).getCode());
        depotOrder.setAddress(this.handCodeField.getText().toString());
        depotOrder.setLandmark(((LookupItem) this.depotSpinner.getSelectedItem()).getCode());

        // An empty price is stored as the fixed string "-915" instead of blank.
        depotOrder.setPincode(TextUtils.isEmpty(this.priceField.getText().toString()) ? "-915" :this.priceField.getText().toString());
        depotOrder.setCountry(((LookupItem) this.transportModeSpinner.getSelectedItem()).getCode());
        depotOrder.setContactPerson(((LookupItem) this.serviceItemSpinner.getSelectedItem()).getCode());
        depotOrder.setDesignation(((LookupItem) this.supplyPointSpinner.getSelectedItem()).getCode());
        depotOrder.setGstNo(((LookupItem) this.warehouseSpinner.getSelectedItem()).getCode());
        depotOrder.setPanNo(this.addressField.getText().toString());
        // An empty order request id is stored as "0".
        depotOrder.setBankName(TextUtils.isEmpty(this.orderReqIdField.getText().toString()) ? "0" :this.orderReqIdField.getText().toString());
        depotOrder.setAccountNo(customerNameField.getText().toString());

        // Columns the form does not supply get fixed values: "F", empty strings, and a rating of
        // 0.
        depotOrder.setIfsc("F");
        depotOrder.setBranch("");
        depotOrder.setCity("");
        depotOrder.setNotes("");
        depotOrder.setRating(0);


        GregorianCalendar calendar = new GregorianCalendar();
        // The caption records the device's current local time in dateTimeFormat's pattern.
        depotOrder.setCaption(dateTimeFormat.format(calendar.getTime()));

        // The record is inserted before navigation, so the History screen opened next can already
        // see it.
        tbl.insert(depotOrder);

        ((MainActivity) getActivity()).navigateTo(R.id.nav_history);
        NavigationView navigationView = (NavigationView) getActivity().findViewById(R.id.nav_view);
        // Menu position 8 must be the History item; MainActivity relies on the same index after
        // opening History.
        navigationView.getMenu().getItem(8).setChecked(true);


    }

    /**
     * Sends the selected depot and the typed order number to the ShortCloseDepotOrder service as a
     * JSON POST. The response, progress and error handlers each receive this fragment, and the
     * progress dialog must already exist from onCreate.
     */
    public void shortCloseDepotOrder() {


        HttpSyncTask shortCloseDepotOrder = new HttpSyncTask(new ToastResponseListener(this), new ProgressMessageListener(this), new ToastErrorHandler(this));

        // The message is set before the dialog is shown, and show is skipped when the dialog is
        // already visible.
        progressDialog.setMessage("Processing");

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        JSONObject request = new JSONObject();

        // If a put fails, the exception is printed and the request is still sent with whatever
        // keys were added before the failure.
        try {
            request.put("EmpCode", app.getEmpCode());
            request.put("OU", ((LookupItem) this.depotSpinner.getSelectedItem()).getCode());
            request.put("OrderNo", this.orderNoField.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        shortCloseDepotOrder.execute(app.serviceUrl + "ShortCloseDepotOrder", "POST", request.toString());

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameter fields stay null.
        if (getArguments() != null) {
            this.param1Value = getArguments().getString("param1");
            this.param2Value = getArguments().getString("param2");
        }

        // The dialog cannot be dismissed by back or an outside tap, so it stays up until code
        // closes it.
        this.progressDialog = new ProgressDialog(getContext());
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);

        this.app = (App) getActivity().getApplication();
    }

    /**
     * Both numeric fields get the same DecimalInputFilter settings; setFilters replaces any
     * filters the layout declared. Focus then starts on the customer code field.
     */
    public void setInputFilters() {
        this.quantityField.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
        this.priceField.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
        this.customerCodeField.requestFocus();
    }
}
