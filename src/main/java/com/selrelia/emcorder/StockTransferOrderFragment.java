/*
 * Form for entering a stock transfer order. onCreateView inflates the layout, binds every view,
 * fills the lookup spinners, limits the quantity field and hands the submit button to
 * AuthorizeStClickListener. When MainActivity's pending order type is "STO", the stored order is
 * read back and its values are selected in each spinner. saveOrder builds a new OrderTran from the
 * selected LookupItem codes and the quantity, inserts it under the next id, and switches the
 * drawer to history. The hosting activity must implement StockTransferOrderListener, or attaching
 * throws.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import app.db.model.LookupItem;
import app.db.model.OrderTran;
import app.database.FreightMethodDao;
import app.database.OrderTranDao;
import app.database.OuDao;
import app.database.SalePurposeDao;
import app.database.TransModeDao;
import app.database.TruckTypeDao;
import com.selrelia.R;
import com.selrelia.utils.DecimalInputFilter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link StockTransferOrderFragment.StockTransferOrderListener} interface.
 */
public class StockTransferOrderFragment extends Fragment {
    private String param1Value;
    private String param2Value;
    /**
     * Set in onAttach from the host context and cleared in onDetach.
     */
    private StockTransferOrderListener listener;
    private EditText quantityInput;
    private Button submitButton;
    /**
     * Variant, warehouse and carrier spinners are only bound here, not loaded in setupSpinners,
     * yet saveOrder needs a LookupItem selected in each of them.
     */
    Spinner depotSpinner;
    Spinner itemCodeSpinner;
    Spinner variantSpinner;
    Spinner warehouseSpinner;
    Spinner carCodeSpinner;
    private Spinner frtMethodSpinner;
    private Spinner truckTypeSpinner;
    private Spinner transModeSpinner;
    private Spinner rakeLoadTypeSpinner;
    private Spinner salPurSpinner;

    /**
     * Formats the creation time as year-month-day and 24-hour time with seconds, in the default
     * locale and time zone.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Must run before setupSpinners and setupQuantityField, which use these fields; a missing id
     * in the layout leaves its field null.
     */
    private void bindViews(View result) {
        quantityInput = result.findViewById(R.id.etQuantity);
        submitButton = result.findViewById(R.id.btnSto);
        depotSpinner = result.findViewById(R.id.spnDepot);
        itemCodeSpinner = result.findViewById(R.id.spnItemCode);
        variantSpinner = result.findViewById(R.id.spnVariant);
        warehouseSpinner = result.findViewById(R.id.spnWareHouse);
        carCodeSpinner = result.findViewById(R.id.spnCarCode);
        frtMethodSpinner = result.findViewById(R.id.spnFrtMthd);
        truckTypeSpinner = result.findViewById(R.id.spnTruckType);
        transModeSpinner = result.findViewById(R.id.spnTransMode);
        rakeLoadTypeSpinner = result.findViewById(R.id.spnRakeLoadType);
        salPurSpinner = result.findViewById(R.id.spnSalPur);
    }

    /**
     * Rejects only empty text and a value equal to zero, focusing the field in both cases; "0.00"
     * parses to 0 and is rejected, as is text that is no number, such as a lone ".".
     */
    final boolean validateQuantity() {
        // Reset errors.
        quantityInput.setError(null);

        if (TextUtils.isEmpty(quantityInput.getText().toString())) {
            quantityInput.setError("Quantity is required");
            quantityInput.requestFocus();
            return false;
        } else if(!DecimalInputFilter.isNumber(quantityInput.getText().toString()) || Float.parseFloat(quantityInput.getText().toString()) == 0){
            quantityInput.setError("Quantity should be greater than zero");
            quantityInput.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding the activity after detach.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View result = inflater.inflate(R.layout.fragment_stock_transfer_order, container, false);
        // Any failure during setup, such as a lookup that finds no record, is only printed: the
        // view is still returned, with the remaining steps skipped.
        try {
            bindViews(result);
            setupSpinners();
            setupQuantityField();

            submitButton.setOnClickListener(new AuthorizeStClickListener(this));

            // For a pending "STO" order, each list is reloaded and the value stored on that order
            // is selected.
            if(MainActivity.pendingOrderType == "STO") {
                // If no order has this id, ot is null and the next step throws into the catch
                // below.
                OrderTran ot = new OrderTranDao().findById(MainActivity.pendingOrderData);

                DropdownSpinnerLoader depotLoaderObj = new DropdownSpinnerLoader("depot", depotSpinner, getActivity());
                // The depot is stored as a number, so it is turned into text to find the record
                // whose OU name is selected.
                depotLoaderObj.selectSpinnerItem(depotSpinner, new OuDao().findByOuId(""+ot.getOuid()).getOuName());

                DropdownSpinnerLoader itemLoaderObj = new DropdownSpinnerLoader("item", itemCodeSpinner, getActivity());
                // The item is selected by the stored item value itself, with no lookup.
                itemLoaderObj.selectSpinnerItem(itemCodeSpinner, ot.getItem());

                // A float concatenated into text, so a stored 10 shows as "10.0" and 12.5 as
                // "12.5".
                quantityInput.setText(""+ot.getQty());

                DropdownSpinnerLoader freightMethodLoaderObj = new DropdownSpinnerLoader("frieghtmethod", frtMethodSpinner, getActivity());
                // The stored freight method value is mapped through FreightMethodDao to the text
                // that is selected; truck type, transport mode and sale purpose below follow the
                // same pattern with their own lookups.
                freightMethodLoaderObj.selectSpinnerItem(frtMethodSpinner, new FreightMethodDao().getFreightMethodByValue(ot.getFrtMethod()).getFrtMethod());

                DropdownSpinnerLoader truckTypeLoaderObj = new DropdownSpinnerLoader("trucktype", truckTypeSpinner, getActivity());
                truckTypeLoaderObj.selectSpinnerItem(truckTypeSpinner, new TruckTypeDao().findByValue(ot.getTrukType()).getTrucktype());

                DropdownSpinnerLoader transportModeLoaderObj = new DropdownSpinnerLoader("transportmode", transModeSpinner, getActivity());
                transportModeLoaderObj.selectSpinnerItem(transModeSpinner, new TransModeDao().findByValue(ot.getTransMode()).getTransmode());

                DropdownSpinnerLoader rakeLoadTypeLoaderObj = new DropdownSpinnerLoader("rakeloadtype", rakeLoadTypeSpinner, getActivity());
                // Rake load type is selected by its stored value directly, like the item.
                rakeLoadTypeLoaderObj.selectSpinnerItem(rakeLoadTypeSpinner, ot.getRakeLoadType());

                DropdownSpinnerLoader salePurposeLoaderObj = new DropdownSpinnerLoader("salepurpose", salPurSpinner, getActivity());
                salePurposeLoaderObj.selectSpinnerItem(salPurSpinner, new SalePurposeDao().findByCode(ot.getSalePurpose()).getSalePurposeText());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StockTransferOrderListener) {
            listener = (StockTransferOrderListener) context;
        } else {
            // Thrown while attaching, so a host without the listener fails as soon as the fragment
            // is added.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Fills the five lists the form loads itself; depot and item spinners also get selection
     * listeners built around this fragment.
     */
    public void setupSpinners() {
        new DropdownSpinnerLoader("depot", depotSpinner, getActivity());
        depotSpinner.setOnItemSelectedListener(new WarehouseSelectionListener(this));

        new DropdownSpinnerLoader("item", itemCodeSpinner, getActivity());
        itemCodeSpinner.setOnItemSelectedListener(new VariantSelectionListener(this));

        new DropdownSpinnerLoader("frieghtmethod", frtMethodSpinner, getActivity());

        new DropdownSpinnerLoader("trucktype", truckTypeSpinner, getActivity());

        new DropdownSpinnerLoader("transportmode", transModeSpinner, getActivity());

        new DropdownSpinnerLoader("rakeloadtype", rakeLoadTypeSpinner, getActivity());

        new DropdownSpinnerLoader("salepurpose", salPurSpinner, getActivity());
    }

    /**
     * Preconditions: every spinner has a LookupItem selected and the quantity text parses as a
     * float, as validateQuantity checks; there is no catch here, so a violation throws to the
     * caller.
     */
    public void saveOrder() {
        OrderTranDao orderTranDao = new OrderTranDao();
        OrderTran orderTran = new OrderTran();
        OuDao ouDao = new OuDao();

        // The id is one more than the last stored id, e.g. last id 41 gives 42.
        orderTran.setId(orderTranDao.getLastId()+1);
        // The depot code is parsed as an int, so a non-numeric code throws NumberFormatException
        // before anything is inserted.
        orderTran.setOuid(Integer.parseInt(((LookupItem) depotSpinner.getSelectedItem()).getCode()));
        orderTran.setItem(((LookupItem) itemCodeSpinner.getSelectedItem()).getCode()); //ItemCode
        orderTran.setVariant(((LookupItem) variantSpinner.getSelectedItem()).getCode()); //VariantCode
        orderTran.setQty(Float.parseFloat(quantityInput.getText().toString()));
        orderTran.setWareHouse(((LookupItem) warehouseSpinner.getSelectedItem()).getCode());
        orderTran.setCarrierCode(((LookupItem) carCodeSpinner.getSelectedItem()).getCode());
        orderTran.setFrtMethod(((LookupItem) frtMethodSpinner.getSelectedItem()).getCode());
        orderTran.setTrukType(((LookupItem) truckTypeSpinner.getSelectedItem()).getCode());
        orderTran.setTransMode(((LookupItem) transModeSpinner.getSelectedItem()).getCode());
        orderTran.setRakeLoadType(((LookupItem) rakeLoadTypeSpinner.getSelectedItem()).getCode());
        orderTran.setSalePurpose(((LookupItem) salPurSpinner.getSelectedItem()).getCode());

        // New orders start with status "F", empty order number, message and fav status, and
        // retry count 0.
        orderTran.setStatus("F");
        orderTran.setOrdNumber("");

        orderTran.setMessage("");
        orderTran.setFavStatus("");
        orderTran.setRetryCount(0);
        // The creation time is the current moment at save.
        orderTran.setCrDt(this.dateFormat.format(new GregorianCalendar().getTime()));

        // The row is inserted before navigating, so the history screen can list it.
        orderTranDao.insert(orderTran);

        ((MainActivity) getActivity()).navigateTo(R.id.nav_history);
        NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
        // Marks the ninth drawer entry as checked, which depends on the order of items in the
        // navigation menu.
        navigationView.getMenu().getItem(8).setChecked(true);

    }

    /**
     * Implemented by the activity hosting this fragment.
     */
    public interface StockTransferOrderListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are optional; without them both values stay null.
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    public void setupQuantityField() {
        // setFilters replaces any filters already on the field.
        quantityInput.setFilters(new InputFilter[] { new DecimalInputFilter(6,2) });
        // Set cursor to field
        quantityInput.requestFocus();
    }
}
