/*
 * Screen for recording a customer query: the user picks a customer type and a category, types a
 * customer code with suggestions or a free customer name, and enters remarks. The submit button's
 * SubmitClickListener runs validateForm and asks for confirmation, and ConfirmYesListener3 then
 * calls submitQuery. submitQuery takes one GPS reading, stores a record through
 * CustomerQueryTranDao and switches the host MainActivity to the history page. The code, name and
 * type widgets are package-private because the listener classes read and set them directly.
 * onCreateView must bind the views before it loads the lookups or attaches the listeners.
 */
package com.selrelia.emcorder;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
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
import app.database.CustomerCodeTable;
import app.database.CustomerQueryTranDao;
import app.db.model.Customer;
import app.db.model.LookupItem;
import app.db.model.Supplier;
import com.selrelia.utils.TimestampFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class CustomerQueryFragment extends Fragment {
    /**
     * Package-private so CustomerItemClickListener3 and the submit listeners can reach these
     * widgets without accessors.
     */
    AutoCompleteTextView custCodeField;
    Spinner custTypeSpinner;
    EditText custNameField;

    private EditText remarksField;
    private Spinner categorySpinner;

    private Button submitButton;

    /**
     * Formats the local creation time that submitQuery stores as the reference, using a 24-hour
     * clock with the default locale and time zone.
     */
    private DateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String param1Value;
    private String param2Value;

    private CustomerQueryFragment.OnFragmentInteractionListener listener;

    /**
     * Packs one customer into a map under the keys "custno" and "custname".
     */
    private HashMap<String, String> buildCustomerMap(String custNo, String custName) {
        HashMap<String, String> customerEntry = new HashMap<>();
        customerEntry.put("custno", custNo);
        customerEntry.put("custname", custName);
        return customerEntry;
    }

    /**
     * Must run before any other method touches the widget fields, since they stay null until they
     * are bound here; the code field gets focus so typing starts there.
     */
    private void bindViews(View view) {
        custTypeSpinner = (Spinner) view.findViewById(R.id.spnCustType);
        categorySpinner = (Spinner) view.findViewById(R.id.spnCategory);
        custCodeField = (AutoCompleteTextView) view.findViewById(R.id.actvCustCode);
        custNameField = (EditText) view.findViewById(R.id.etCustName);
        remarksField = (EditText) view.findViewById(R.id.etRemarks);
        submitButton = (Button) view.findViewById(R.id.btnSubmitQuery);
        custCodeField.requestFocus();
    }

    /**
     * Clears old errors first so an error from an earlier attempt does not stay after it is fixed.
     * Checks run in order and the first failure sets its error, moves focus and returns, so only
     * one error is shown at a time. A customer code is needed only when the selected type's text
     * equals "DEALER" in any case, and remarks are always needed. For example, type "Retail" with
     * empty remarks returns false with the error on remarks.
     */
    final boolean validateForm() {
        custCodeField.setError(null);
        remarksField.setError(null);

        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("DEALER")
                && TextUtils.isEmpty(this.custCodeField.getText().toString())) {
            custCodeField.setError("Customer is required.");
            custCodeField.requestFocus();
            return false;
        }

        if (TextUtils.isEmpty(this.remarksField.getText().toString())) {
            remarksField.setError("Remarks is required.");
            remarksField.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference once the fragment leaves its activity.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_queries, container, false);
        // An exception from binding or wiring is printed and swallowed, so the inflated view is
        // still returned even if later setup steps did not run.
        try {
            bindViews(view);
            populateLookups();
            setupListeners();
            // Wired only after bindViews, because both listeners read the bound widget fields.
            custTypeSpinner.setOnItemSelectedListener(new CustomerQueryTypeListener(this));
            submitButton.setOnClickListener(new SubmitClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface; otherwise attaching fails at once with a
        // RuntimeException naming the context.
        if (context instanceof CustomerQueryFragment.OnFragmentInteractionListener) {
            listener = (CustomerQueryFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Declares no methods; only the instanceof check in onAttach uses it.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Fills both spinners from the named lookup sets "customertype" and "querycategory", then
     * builds one suggestion per customer.
     */
    public void populateLookups() {
        new DropdownSpinnerLoader("customertype", custTypeSpinner, getActivity());
        new DropdownSpinnerLoader("querycategory", categorySpinner, getActivity());

        List<HashMap<String, String>> customers = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();
        List<Customer> custList = new CustomerCodeTable().findAll();
        for (Customer customer : custList) {
            customers.add(buildCustomerMap(customer.getCode(), customer.getName()));
            // Suggestions take the form "code - name", e.g. "C001 - Acme";
            // CustomerItemClickListener3 depends on this dash to recover the code.
            codes.add(customer.getCode() + " - " + customer.getName());
        }


        new AutoCompleteSetup(codes, custCodeField, this.getContext());
        // Set after the adapter is attached so that picking a suggestion fills the code and name
        // fields.
        custCodeField.setOnItemClickListener(new CustomerItemClickListener3(this));
    }

    public void setupListeners() {

    }

    /**
     * Reads one GPS fix, builds the query record from the form, inserts it and then shows the
     * history page.
     */
    public void submitQuery() {
        GpsLocationService gpsLoc = new GpsLocationService(getActivity());
        // These stay at zero when the service has no fix, so the stored coordinates then read
        // "0.0".
        double latitude = 0;
        double longitude = 0;
        double accuracy = 0;
        if (gpsLoc.isReady()) {
            latitude = gpsLoc.getLatitude();
            longitude = gpsLoc.getLongitude();
            accuracy = gpsLoc.getAccuracy();
        }
        // Released right after the single reading so location updates do not keep running.
        gpsLoc.onDestroy();

        CustomerQueryTranDao customerQueryDao = new CustomerQueryTranDao();
        // Query data goes into the generic fields of a Supplier record: code holds the type code,
        // name the customer code, unit the customer name, status the category code, region the
        // remarks, city, address and contact the latitude, longitude and accuracy, and reference
        // the local creation time.
        Supplier customerQueryEntry = new Supplier();
        // The new serial is one past the highest stored one, e.g. last id 41 gives 42.
        customerQueryEntry.setSerial(customerQueryDao.findLastId() + 1);
        // Casts the selected spinner items to LookupItem, so both spinners must be loaded with
        // LookupItem entries.
        customerQueryEntry.setCode(((LookupItem)custTypeSpinner.getSelectedItem()).getCode());
        customerQueryEntry.setName(custCodeField.getText().toString());
        customerQueryEntry.setUnit(custNameField.getText().toString());
        customerQueryEntry.setType(new TimestampFormatter().getTimestamp());
        customerQueryEntry.setStatus(((LookupItem)categorySpinner.getSelectedItem()).getCode());
        customerQueryEntry.setRegion(remarksField.getText().toString());
        // Concatenation with "" gives Double's text form, e.g. 12.5 becomes "12.5".
        customerQueryEntry.setCity(latitude + "");
        customerQueryEntry.setAddress(longitude + "");
        customerQueryEntry.setContact(accuracy + "");
        customerQueryEntry.setPhone("");
        // Same "F" marker that SaveCallback writes on a failed upload.
        customerQueryEntry.setEmail("F");
        // A new record starts with a count of zero and an empty phone and notes.
        customerQueryEntry.setCount(0);
        customerQueryEntry.setNotes("");
        customerQueryEntry.setReference(timestampFormat.format(new GregorianCalendar().getTime()));
        customerQueryDao.insert(customerQueryEntry);

        // The cast requires the host activity to be MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        // Navigating does not check the drawer item by itself, so the entry is checked separately
        // below.
        activity.navigateTo(R.id.nav_history);
        NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
        // Menu index 8 must stay in step with the position of the history entry in nav_view.
        navigationView.getMenu().getItem(8).setChecked(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without a bundle both parameter fields stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }
}
