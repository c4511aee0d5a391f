/*
 * Builds the defaults screen: a form of spinners filled from local DAO tables and a button that
 * saves the chosen values as defaults. onCreateView binds every spinner field, fills the
 * independent ones and wires the save button to SetDefaultClickListener, which reads these
 * package-private fields directly. ouSpinner and selectOuSpinner share one operating unit adapter.
 * Choices in selectOuSpinner drive OperatingUnitSelectedListener, which fills the supply point,
 * warehouse, service item and carrier code spinners for that unit. The host activity must
 * implement OnFragmentInteractionListener or attaching fails.
 */
package com.selrelia.emcorder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.selrelia.R;

import java.util.List;

public class SetDefaultFragment extends android.support.v4.app.Fragment
{

    /**
     * Host activity seen as the callback interface; set in onAttach and cleared in onDetach so the
     * fragment holds no reference to a detached activity.
     */
    private OnFragmentInteractionListener listener;

    /**
     * Filled from the "param1" and "param2" arguments in onCreate when arguments were supplied.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Spinner fields are package-private because the click and selection listeners in this package
     * read their selections and replace their adapters.
     */
    Spinner supplyPointSpinner;
    Spinner warehouseSpinner;
    Spinner serviceItemSpinner;
    Spinner carrierCodeSpinner;
    Spinner truckTypeSpinner;
    Spinner salePurposeSpinner;
    Spinner itemSpinner;
    Spinner transModeSpinner;
    Spinner freightMethodSpinner;
    Spinner ouSpinner;
    private Button setDefaultButton;
    Spinner rakeLoadTypeSpinner;
    Spinner cancelReasonSpinner;
    Spinner customerTypeSpinner;
    /**
     * Picks the operating unit whose supply points, warehouses, service items and carrier codes
     * are listed; it is not one of the saved defaults.
     */
    Spinner selectOuSpinner;

    public SetDefaultFragment()
    {
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View v = inflater.inflate(
                R.layout.fragment_set_default, container, false);

        // Fields must be bound before populateSpinners runs, since it sets adapters on them and
        // would hit null fields otherwise.
        supplyPointSpinner = (Spinner) v.findViewById(R.id.Dsupply_point);
        warehouseSpinner = (Spinner) v.findViewById(R.id.Dwarehouse);
        serviceItemSpinner = (Spinner) v.findViewById(R.id.Dservice_item);
        carrierCodeSpinner = (Spinner) v.findViewById(R.id.Dcarrier_code);
        truckTypeSpinner = (Spinner) v.findViewById(R.id.Dtruck_type);
        salePurposeSpinner = (Spinner) v.findViewById(R.id.Dsale_purpose);
        itemSpinner = (Spinner) v.findViewById(R.id.Ditem);
        transModeSpinner = (Spinner) v.findViewById(R.id.Dtransmode);
        freightMethodSpinner = (Spinner) v.findViewById(R.id.Dfrtmethod);
        ouSpinner = (Spinner) v.findViewById(R.id.DOu);
        setDefaultButton = (Button) v.findViewById(R.id.setDefault);
        rakeLoadTypeSpinner = (Spinner) v.findViewById(R.id.Drakeloadtype);
        cancelReasonSpinner = (Spinner) v.findViewById(R.id.Dordcanreason);
        selectOuSpinner = (Spinner) v.findViewById(R.id.Dselectou);
        customerTypeSpinner = (Spinner) v.findViewById(R.id.Dcustomer_type);

        // The four unit-dependent spinners are not filled here; they get adapters once
        // selectOuSpinner reports a selection, which a Spinner does for its first item after
        // layout when its list is not empty.
        populateSpinners();

        // The listener is attached after the spinners are filled; it reads their selections at
        // click time, not now.
        setDefaultButton.setOnClickListener(
                new SetDefaultClickListener(this));

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException naming the context when the host does not implement
        // the interface, so the fragment cannot attach to an unsuitable activity.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }



    /**
     * Loads each independent list once and wraps it in a simple spinner adapter with a dropdown
     * layout; the spinners show each model's toString text. getActivity() is the adapter context,
     * so this must run while the fragment is attached, as it does from onCreateView.
     */
    public void populateSpinners() {

        app.database.TruckTypeDao truckTypeDao = new app.database.TruckTypeDao();

        List<app.db.model.TruckType2> ttList = truckTypeDao.getAll();
        ArrayAdapter<app.db.model.TruckType2> ttAdapter = new ArrayAdapter<app.db.model.TruckType2>(
                getActivity(),
                android.R.layout.simple_spinner_item, ttList);
        ttAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        truckTypeSpinner.setAdapter(ttAdapter);

        app.database.SalePurposeDao salePurposeDao = new app.database.SalePurposeDao();

        List<app.db.model.SalePurpose> spList = salePurposeDao.getAll();
        ArrayAdapter<app.db.model.SalePurpose> spAdapter = new ArrayAdapter<app.db.model.SalePurpose>(
                getActivity(),
                android.R.layout.simple_spinner_item, spList);
        spAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        salePurposeSpinner.setAdapter(spAdapter);

        app.database.ItemDao itemDao = new app.database.ItemDao();

        List<app.db.model.Item2> itemList = itemDao.getAll();
        ArrayAdapter<app.db.model.Item2> itemAdapter = new ArrayAdapter<app.db.model.Item2>(
                getActivity(),
                android.R.layout.simple_spinner_item, itemList);
        itemAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        itemSpinner.setAdapter(itemAdapter);

        app.database.TransModeDao transModeDao = new app.database.TransModeDao();

        List<app.db.model.TransMode> transModeList = transModeDao.getAll();
        ArrayAdapter<app.db.model.TransMode> transModeAdapter = new ArrayAdapter<app.db.model.TransMode>(
                getActivity(),
                android.R.layout.simple_spinner_item, transModeList);
        transModeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        transModeSpinner.setAdapter(transModeAdapter);

        app.database.FreightMethodDao frtMethodDao = new app.database.FreightMethodDao();

        // Freight methods come from getAllFreightMethods, cancel reasons and customer types from
        // findAll, and the rest from getAll.
        List<app.db.model.FrtMethod> freightMethodList = frtMethodDao.getAllFreightMethods();
        ArrayAdapter<app.db.model.FrtMethod> freightMethodAdapter = new ArrayAdapter<app.db.model.FrtMethod>(
                getActivity(),
                android.R.layout.simple_spinner_item, freightMethodList);
        freightMethodAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        freightMethodSpinner.setAdapter(freightMethodAdapter);

        app.database.OuDao ouDao = new app.database.OuDao();

        List<app.db.model.OperatingUnit> ouList = ouDao.getAll();
        ArrayAdapter<app.db.model.OperatingUnit> ouAdapter = new ArrayAdapter<app.db.model.OperatingUnit>(
                getActivity(),
                android.R.layout.simple_spinner_item, ouList);
        ouAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ouSpinner.setAdapter(ouAdapter);

        // The same adapter object backs both operating unit spinners, so they show the same list
        // while each keeps its own selection.
        selectOuSpinner.setAdapter(ouAdapter);

        // Set after the adapter, so selection changes from here on reload the dependent spinners.
        selectOuSpinner.setOnItemSelectedListener(new OperatingUnitSelectedListener(this));

        app.database.CancelReasonDao cancelReasonDao = new app.database.CancelReasonDao();

        // CancelReasonDao yields CarrierCode objects and CustomerTypeTable yields CancelReason
        // objects; SetDefaultClickListener casts these spinners' items to those same types.
        List<app.db.model.CarrierCode> cancelReasonList = cancelReasonDao.findAll();
        ArrayAdapter<app.db.model.CarrierCode> cancelReasonAdapter = new ArrayAdapter<app.db.model.CarrierCode>(
                getActivity(),
                android.R.layout.simple_spinner_item, cancelReasonList);
        cancelReasonAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        cancelReasonSpinner.setAdapter(cancelReasonAdapter);

        app.database.RakeLoadTypeDao rakeLoadDao = new app.database.RakeLoadTypeDao();

        List<app.db.model.RakeLoadType> rakeLoadList = rakeLoadDao.getAll();
        ArrayAdapter<app.db.model.RakeLoadType> rakeLoadAdapter = new ArrayAdapter<app.db.model.RakeLoadType>(
                getActivity(),
                android.R.layout.simple_spinner_item, rakeLoadList);
        rakeLoadAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        rakeLoadTypeSpinner.setAdapter(rakeLoadAdapter);

        app.database.CustomerTypeTable customerTypeDao = new app.database.CustomerTypeTable();
        List<app.db.model.CancelReason> customerTypeList = customerTypeDao.findAll();
        ArrayAdapter<app.db.model.CancelReason> customerTypeAdapter = new ArrayAdapter<app.db.model.CancelReason>(
                getActivity(),
                android.R.layout.simple_spinner_item, customerTypeList);
        customerTypeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        customerTypeSpinner.setAdapter(customerTypeAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    public interface OnFragmentInteractionListener
    {
    }
}
