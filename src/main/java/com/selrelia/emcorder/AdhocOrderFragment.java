/*
 * Shows a form for an ad hoc order, fills its dropdowns and customer suggestions, checks the
 * entries and saves them as a local OrderDetail record before switching to the history screen. The
 * lifecycle sets shared state in order: onAttach requires the host to implement
 * OnFragmentInteractionListener, onCreate builds the progress dialog and takes the App, and
 * onCreateView binds the views and wires the buttons. bindViews has to run before setupSpinners
 * and setupDateAndFilters, since both read the fields it assigns. Listener classes in this package
 * receive the fragment itself and reach its package-visible members, such as customerCodeInput,
 * directly.
 */
package com.selrelia.emcorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.selrelia.R;
import com.selrelia.app.App;
import app.database.AdhocTranDao;
import app.database.CustomerCodeTable;
import app.db.model.Customer;
import app.db.model.LookupItem;
import app.db.model.OrderDetail;
import com.selrelia.utils.DecimalInputFilter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link AdhocOrderFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class AdhocOrderFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Keys for the optional arguments Bundle; onCreate copies their values into param1Value and
     * param2Value only when arguments are present.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built in onCreate so that neither the back key nor a touch outside cancels it; it stays
     * until code dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Package-visible so CustomerItemClickListener2 can read the chosen suggestion and write back
     * the bare customer code.
     */
    AutoCompleteTextView customerCodeInput;
    /**
     * Application object cast from the host activity in onCreate.
     */
    App app;
    private String param1Value;
    private String param2Value;
    private Spinner itemCodeSpinner;
    private Spinner payModeSpinner;
    private Spinner checkNormsSpinner;
    private EditText dateInput;
    private EditText chequeNoInput;
    private EditText paymentAmountInput;
    private EditText remarksInput;
    private EditText qtyReqdInput;
    private EditText adhocReqdInput;
    private Button dateButton;
    private Button custDetButton;
    private Button submitButton;
    /**
     * Gives the yyyy-MM-dd text placed in dateInput; dateTimeFormat below stamps the saved
     * record's reference with the time to the second.
     */
    private DateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;

    public AdhocOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps one customer as a two-entry map under the keys custno and custname; setupSpinners
     * builds one of these per stored customer.
     */
    private HashMap<String, String> buildCustomerParams(String key, String value) {
        HashMap<String, String> fetchCustomerParams = new HashMap<String, String>();
        fetchCustomerParams.put("custno", key);
        fetchCustomerParams.put("custname", value);
        return fetchCustomerParams;
    }

    /**
     * Looks up every widget of the inflated layout into the fields and puts focus on the customer
     * field; it must run before setupSpinners and setupDateAndFilters, which use these fields.
     */
    private void bindViews(View view) {
        itemCodeSpinner = (Spinner) view.findViewById(R.id.spnItemCode);
        payModeSpinner = (Spinner) view.findViewById(R.id.spnPayMode);
        checkNormsSpinner = (Spinner) view.findViewById(R.id.spnCheckNorms);
        customerCodeInput = (AutoCompleteTextView) view.findViewById(R.id.actvCustCode);

        dateInput = (EditText) view.findViewById(R.id.etDate);
        chequeNoInput = (EditText) view.findViewById(R.id.etChequeNo);
        paymentAmountInput = (EditText) view.findViewById(R.id.etPaymentAmt);
        remarksInput = (EditText) view.findViewById(R.id.etRemarks);
        qtyReqdInput = (EditText) view.findViewById(R.id.etQtyReqd);
        adhocReqdInput = (EditText) view.findViewById(R.id.etAdhoc_Reqd);

        dateButton = (Button) view.findViewById(R.id.btnDate);
        custDetButton = (Button) view.findViewById(R.id.btnCustDet);
        submitButton = (Button) view.findViewById(R.id.btnSubmitAdhoc);
        customerCodeInput.requestFocus();
    }

    /**
     * Checks the form top to bottom and stops at the first bad field, showing its error, focusing
     * it and returning false; true means every field passed.
     */
    final boolean validateAdhocInputs() {
        // Errors from an earlier attempt are cleared first, so only the field that fails this time
        // shows a message.
        customerCodeInput.setError(null);
        chequeNoInput.setError(null);
        paymentAmountInput.setError(null);
        remarksInput.setError(null);
        qtyReqdInput.setError(null);
        adhocReqdInput.setError(null);

        if (TextUtils.isEmpty(customerCodeInput.getText().toString())) {
            customerCodeInput.setError("Customer is required.");
            customerCodeInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(chequeNoInput.getText().toString())) {
            chequeNoInput.setError("Cheque No is required.");
            chequeNoInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(paymentAmountInput.getText().toString())) {
            paymentAmountInput.setError("Payment Amount is required");
            paymentAmountInput.requestFocus();
            return false;
        } else {
            // The || short-circuits, so parseFloat only runs on text that
            // DecimalInputFilter.isNumber accepts; a value such as 0.00 parses to 0 and is
            // rejected.
            if (!DecimalInputFilter.isNumber(paymentAmountInput.getText().toString()) || Float.parseFloat(paymentAmountInput.getText().toString()) == 0) {
                paymentAmountInput.setError("Payment Amount should be greater than zero");
                paymentAmountInput.requestFocus();
                return false;
            }
        }

        if (TextUtils.isEmpty(remarksInput.getText().toString())) {
            remarksInput.setError("Remarks is required.");
            remarksInput.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(qtyReqdInput.getText().toString())) {
            qtyReqdInput.setError("Quantity is required");
            qtyReqdInput.requestFocus();
            return false;
        } else {
            // Same numeric rule as the payment amount; this field also carries the
            // DecimalInputFilter set in setupDateAndFilters.
            if (!DecimalInputFilter.isNumber(qtyReqdInput.getText().toString()) || Float.parseFloat(qtyReqdInput.getText().toString()) == 0) {
                qtyReqdInput.setError("Quantity should be greater than zero");
                qtyReqdInput.requestFocus();
                return false;
            }
        }

        if (TextUtils.isEmpty(adhocReqdInput.getText().toString())) {
            adhocReqdInput.setError("Quantity is required");
            adhocReqdInput.requestFocus();
            return false;
        } else {
            // The third numeric field follows the same rule and reuses the quantity messages.
            if (!DecimalInputFilter.isNumber(adhocReqdInput.getText().toString()) || Float.parseFloat(adhocReqdInput.getText().toString()) == 0) {
                adhocReqdInput.setError("Quantity should be greater than zero");
                adhocReqdInput.requestFocus();
                return false;
            }
        }


        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to an activity it has left.
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_adhoc, container, false);
        // Any exception during setup is printed and the view is still returned, so a failure part
        // way through leaves the later listeners unset.
        try {
            bindViews(view);
            setupSpinners();
            setupDateAndFilters();
            // Both button listeners are handed this fragment rather than single values.
            custDetButton.setOnClickListener(new FetchCustomerClickListener(this));

            submitButton.setOnClickListener(new AdhocAuthorizeClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time when the host does not implement the interface, so a wrong host
        // fails at once.
        if (context instanceof OnFragmentInteractionListener) {
            this.listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void setupSpinners() {
        // Each loader is created only for its effect on the given spinner; no reference to it is
        // kept.
        new DropdownSpinnerLoader("item", itemCodeSpinner, this.getActivity());
        new DropdownSpinnerLoader("paymentmode", payModeSpinner, this.getActivity());
        new DropdownSpinnerLoader("checknorms", checkNormsSpinner, this.getActivity());

        // customerList gets one map per customer from buildCustomerParams, while customerValues
        // gets the text shown as suggestions.
        List<HashMap<String, String>> customerList = new ArrayList<>();
        List<String> customerValues = new ArrayList<>();
        List<Customer> customerLookups = (new CustomerCodeTable()).findAll();
        for (Customer c : customerLookups) {
            customerList.add(buildCustomerParams(c.getCode(), c.getName()));
            // Suggestions read code, space, hyphen, space, name, e.g. C001 - Acme;
            // CustomerItemClickListener2 cuts the code back out of this text.
            customerValues.add(c.getCode() + " - " + c.getName());
        }
        new AutoCompleteSetup(customerValues, customerCodeInput, this.getContext());
        customerCodeInput.setOnItemClickListener(new CustomerItemClickListener2(this));

    }

    /**
     * Builds an OrderDetail from the form, inserts it through AdhocTranDao and opens the history
     * screen. The numeric fields go through Float.parseFloat, so the form is expected to have
     * passed validateAdhocInputs; empty text there throws NumberFormatException.
     */
    public void saveAdhocOrder(){
        AdhocTranDao adhocTranDao = new AdhocTranDao();
        OrderDetail adhocOrder = new OrderDetail();
        // The new id is one more than the last stored id, e.g. a last id of 41 gives 42.
        int nextId = adhocTranDao.findLastId() + 1;
        adhocOrder.setRequestId(nextId);
        adhocOrder.setCustomerCode(dateInput.getText().toString());
        adhocOrder.setPlant(customerCodeInput.getText().toString());
        // The casts assume each spinner holds LookupItem entries and has a selection; only their
        // codes are stored.
        LookupItem item = (LookupItem) itemCodeSpinner.getSelectedItem();
        adhocOrder.setItemName(item.getCode());
        LookupItem payMode = (LookupItem) payModeSpinner.getSelectedItem();
        adhocOrder.setVariant(payMode.getCode());
        adhocOrder.setUnit(chequeNoInput.getText().toString());
        adhocOrder.setWeight(Float.parseFloat(paymentAmountInput.getText().toString()));
        adhocOrder.setCategory(remarksInput.getText().toString());
        adhocOrder.setVolume(Float.parseFloat(qtyReqdInput.getText().toString()));
        adhocOrder.setAmount(Float.parseFloat(adhocReqdInput.getText().toString()));
        LookupItem checkNorms = (LookupItem) checkNormsSpinner.getSelectedItem();
        adhocOrder.setStatus(checkNorms.getCode());
        // Remarks starts as F and destination as empty; AdhocStoOutputCallback later sets remarks
        // to A and destination to the server reply.
        adhocOrder.setRemarks("F");
        adhocOrder.setDestination("");
        adhocOrder.setOrigin("");
        adhocOrder.setPriority(0);
        // Reference is the save time in yyyy-MM-dd HH:mm:ss form.
        adhocOrder.setReference(dateTimeFormat.format(new GregorianCalendar().getTime()));

        adhocTranDao.insert(adhocOrder);

        ((MainActivity) getActivity()).navigateTo(R.id.nav_history);
        // After navigating, the menu item at index 8 of the nav_view drawer is marked checked;
        // both steps require the host to be MainActivity with a NavigationView under that id.
        MenuItem selectedItem =
                ((NavigationView) getActivity()
                        .findViewById(R.id.nav_view))
                        .getMenu()
                        .getItem(8);
        selectedItem.setChecked(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
        progressDialog = new ProgressDialog(this.getContext());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The Application is cast to App, so the host's application class must be App.
        app = (App) this.getActivity().getApplication();
    }

    /**
     * Ties the date button to the date field, fills in today's date and limits the quantity input;
     * only qtyReqdInput gets the DecimalInputFilter, the other numeric fields rely on validation
     * alone.
     */
    public void setupDateAndFilters() {
        new DatePickerListener(dateInput, dateButton, this.getActivity());
        dateInput.setText(dateOnlyFormat.format(new Date()));
        qtyReqdInput.setFilters(new InputFilter[]{new DecimalInputFilter(6, 2)});
        customerCodeInput.requestFocus();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
    }


}
