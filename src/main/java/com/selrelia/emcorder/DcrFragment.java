/*
 * Collects a DCR form, checks it and stores it locally as a new record. onCreateView binds the
 * views, fills five lookup spinners and the customer autocomplete, limits the stock field's input,
 * and wires the spinner and submit button. The submit listener calls validateForm and, after
 * confirmation, submitDcr. submitDcr reads a GPS fix, builds an Item from the fields, inserts it
 * and switches to the history screen. The host must implement OnFragmentInteractionListener, which
 * onAttach enforces, and submitDcr also casts it to MainActivity.
 */
package com.selrelia.emcorder;

import android.content.Context;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.selrelia.R;
import com.selrelia.utils.DecimalInputFilter;
import com.selrelia.utils.TimestampFormatter;

import app.db.model.Customer;
import app.db.model.Item;
import app.db.model.LookupItem;
import app.database.CustomerCodeTable;
import app.database.DcrTranTable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class DcrFragment extends Fragment {
    private String param1;
    private String param2;
    private OnFragmentInteractionListener listener;

    Spinner custTypeSpinner;
    private Spinner dealBoardSpinner;
    private Spinner dealCertSpinner;
    /**
     * Package-private so CustomerCodeItemClickListener can read the picked entry and write back
     * the code and name.
     */
    AutoCompleteTextView customerCodeField;
    EditText customerNameField;
    private EditText stockField;
    private Spinner shopPaintSpinner;
    private Spinner inshopBrandSpinner;
    private EditText remarksField;
    private CheckBox criticalCheck;
    private Button submitButton;

    /**
     * Formats the submission time saved in the record's tag; no locale is passed, so it uses the
     * device default.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    /**
     * Wraps one customer as a two-entry map under "custno" and "custname"; setupAdapters builds
     * one per customer.
     */
    private HashMap<String, String> buildCustomerMap(String custNo, String custName) {
        HashMap<String, String> customerMap = new HashMap<>();
        customerMap.put("custno", custNo);
        customerMap.put("custname", custName);
        return customerMap;
    }


    /**
     * Must run first in onCreateView because every other method reads these fields. An ID absent
     * from the layout leaves its field null, and the next call on it throws.
     */
    private void bindViews(View view) {
        custTypeSpinner = (Spinner) view.findViewById(R.id.spnCustType);
        dealBoardSpinner = (Spinner) view.findViewById(R.id.spnDealBoard);
        dealCertSpinner = (Spinner) view.findViewById(R.id.spnDealCert);
        shopPaintSpinner = (Spinner) view.findViewById(R.id.spnShopPaint);
        inshopBrandSpinner = (Spinner) view.findViewById(R.id.spnInshopBrand);
        customerCodeField = (AutoCompleteTextView) view.findViewById(R.id.actvCustCode);
        customerNameField = (EditText) view.findViewById(R.id.etCustName);
        stockField = (EditText) view.findViewById(R.id.etDealerStock);
        remarksField = (EditText) view.findViewById(R.id.etRemarks);
        criticalCheck = (CheckBox) view.findViewById(R.id.chkCritical);
        submitButton = (Button) view.findViewById(R.id.btnSubmitDCR);
        // Focus starts on the customer code field.
        customerCodeField.requestFocus();
    }


    /**
     * Clears old errors, then checks fields in a fixed order and stops at the first failure,
     * putting the error and focus there. It returns true only if all checks pass. Example: type
     * "Dealer" with empty code and empty stock reports only the code error.
     */
    final boolean validateForm() {
        customerCodeField.setError(null);
        stockField.setError(null);
        remarksField.setError(null);

        // The code is required only when the selected item's text equals "DEALER" ignoring case;
        // for any other type an empty code passes.
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("DEALER")
                && TextUtils.isEmpty(customerCodeField.getText().toString())) {
            customerCodeField.setError("Customer is required.");
            customerCodeField.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(stockField.getText().toString())) {
            stockField.setError("Stock Quantity is required");
            stockField.requestFocus();
            return false;
        }

        // Only values below 0, or text that is no number such as a lone ".", are rejected; 0 passes.
        if (!DecimalInputFilter.isNumber(stockField.getText().toString()) || Float.parseFloat(stockField.getText().toString()) < 0) {
            stockField.setError("Stock Quantity should be greater than zero");
            stockField.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(remarksField.getText().toString())) {
            remarksField.setError("Remarks is required.");
            remarksField.requestFocus();
            return false;
        }

        return true;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference taken in onAttach so the fragment does not hold a detached
        // activity.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dcr, container, false);
        // Any exception during setup is printed and swallowed, so the view is still returned,
        // possibly with later adapters or listeners not set.
        try {
            bindViews(view);
            setupAdapters();
            applyInputFilters();
            custTypeSpinner.setOnItemSelectedListener(new CustomerTypeSelectionListener(this));
            submitButton.setOnClickListener(new AuthorizeClickListener2(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with RuntimeException when the host does not implement the interface.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        listener = (OnFragmentInteractionListener) context;
    }

    public void setupAdapters() {
        // Each loader gets a lookup key and its spinner; the loader objects are not kept by the
        // fragment.
        new DropdownSpinnerLoader("customertype", custTypeSpinner, getActivity());
        new DropdownSpinnerLoader("dealerboard", dealBoardSpinner, getActivity());
        new DropdownSpinnerLoader("dealercertificate", dealCertSpinner, getActivity());
        new DropdownSpinnerLoader("shoppaint", shopPaintSpinner, getActivity());
        new DropdownSpinnerLoader("inshopbrand", inshopBrandSpinner, getActivity());

        List<Object> customerItems = new ArrayList<>();
        ArrayList<String> customerDisplayList = new ArrayList<>();
        CustomerCodeTable customerTable = new CustomerCodeTable();

        // Each display entry has the form "code - name", the form CustomerCodeItemClickListener
        // parses when an entry is picked.
        for (Customer customer : customerTable.findAll()) {
            customerItems.add(buildCustomerMap(customer.getCode(), customer.getName()));
            customerDisplayList.add(customer.getCode() + " - " + customer.getName());
        }

        new AutoCompleteSetup(customerDisplayList, customerCodeField, getContext());
        customerCodeField.setOnItemClickListener(new CustomerCodeItemClickListener(this));
    }


    public void submitDcr() {
        GpsLocationService gpsService = new GpsLocationService(getActivity());
        // Latitude, longitude and accuracy stay 0 when the service is not ready, and are saved as
        // the text "0.0".
        double latitude = 0, longitude = 0, accuracy = 0;
        if (gpsService.isReady()) {
            latitude = gpsService.getLatitude();
            longitude = gpsService.getLongitude();
            accuracy = gpsService.getAccuracy();
        }
        // Called after the fix is read, whether or not the service was ready.
        gpsService.onDestroy();

        DcrTranTable dcrStore = new DcrTranTable();
        Item record = new Item();
        int newId = dcrStore.getLatestId();
        // The new serial is the stored latest ID plus one, e.g. 41 gives 42.
        record.setSerial(newId + 1);
        // Spinner items are cast to LookupItem so their codes, not their display text, are saved.
        record.setCode(((LookupItem) custTypeSpinner.getSelectedItem()).getCode());
        record.setTitle(customerCodeField.getText().toString());
        record.setSubject(customerNameField.getText().toString());
        record.setArea(new TimestampFormatter().getTimestamp());
        // Relies on validateForm having accepted the stock text, since parseFloat throws
        // NumberFormatException on text that is no number.
        record.setRate(Float.parseFloat(stockField.getText().toString()));
        record.setGrade(((LookupItem) dealBoardSpinner.getSelectedItem()).getCode());
        record.setModel(((LookupItem) dealCertSpinner.getSelectedItem()).getCode());
        record.setBrand(((LookupItem) shopPaintSpinner.getSelectedItem()).getCode());
        record.setColor(((LookupItem) inshopBrandSpinner.getSelectedItem()).getCode());
        record.setSize(remarksField.getText().toString());
        // The checkbox is stored as the string "true" or "false".
        record.setMaterial(criticalCheck.isChecked() ? "true" : "false");
        record.setPacking(latitude + "");
        record.setOrigin(longitude + "");
        record.setDescription(accuracy + "");
        record.setRemark("");
        // A new record starts with Ref "F" and an empty note, the same fields OrderSaveCallback
        // sets to "F" and the error text after a failed upload.
        record.setRef("F");
        record.setQuantity(0);
        record.setNote("");
        record.setTag(dateFormat.format(new GregorianCalendar().getTime()));
        dcrStore.insert(record);

        ((MainActivity) getActivity()).navigateTo(R.id.nav_history);
        // The drawer item is picked by position 8, not by ID, so reordering the menu changes which
        // item is checked.
        NavigationView navigationView = (NavigationView) getActivity().findViewById(R.id.nav_view);
        navigationView.getMenu().getItem(8).setChecked(true);
    }


    /**
     * Empty marker; onAttach requires the host activity to implement it.
     */
    public interface OnFragmentInteractionListener {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments param1 and param2 stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    public void applyInputFilters() {
        // setFilters replaces any earlier filters, so the stock field has only this one.
        stockField.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
    }
}
