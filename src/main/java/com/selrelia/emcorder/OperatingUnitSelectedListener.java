/*
 * Reacts to a choice in the operating unit spinner of the defaults screen by reloading four
 * dependent spinners (supply point, warehouse, service item and carrier code) with rows for that
 * unit. The unit id is looked up from the selected item's text. Each DAO is then queried with that
 * id as a string, and its list is wrapped in a new adapter. Replacing an adapter drops whatever
 * was chosen before in that spinner, so earlier picks there are lost on each unit change.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

class OperatingUnitSelectedListener implements AdapterView.OnItemSelectedListener {
    final SetDefaultFragment fragment;

    OperatingUnitSelectedListener(SetDefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView,
                               View view, int position, long id) {

        app.database.OuDao ouDao = new app.database.OuDao();
        // Reads the item from the spinner rather than from the position argument and matches on
        // its toString text, so the lookup depends on how OperatingUnit renders itself.
        int ouId = ouDao.getOuIdByName(fragment.selectOuSpinner.getSelectedItem().toString());
        app.database.SupplyPointDao supplyPointDao = new app.database.SupplyPointDao();
        // ouId + "" turns the numeric id into the string the DAO methods take, for example 204
        // becomes "204".
        List<app.db.model.SupplyPoint> supplyPointsList = supplyPointDao.findByOu(ouId + "");
        ArrayAdapter<app.db.model.SupplyPoint> supAdapter = new ArrayAdapter<app.db.model.SupplyPoint>(fragment.getActivity(),
                android.R.layout.simple_spinner_item, supplyPointsList);
        supAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.supplyPointSpinner.setAdapter(supAdapter);


        app.database.WareHouseDao wareHouseDao = new app.database.WareHouseDao();
        List<app.db.model.WareHouse> wareHouseList = wareHouseDao.findByOu(ouId + "");
        ArrayAdapter<app.db.model.WareHouse> wareAdapter = new ArrayAdapter<app.db.model.WareHouse>(fragment.getActivity(),
                android.R.layout.simple_spinner_item, wareHouseList);
        wareAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.warehouseSpinner.setAdapter(wareAdapter);


        app.database.ServiceItemDao serviceItemDao = new app.database.ServiceItemDao();
        List<app.db.model.ServiceItem> serviceItemList = serviceItemDao.getAllByOu(ouId + "");
        ArrayAdapter<app.db.model.ServiceItem> serviceItemAdap = new ArrayAdapter<app.db.model.ServiceItem>(fragment.getActivity(),
                android.R.layout.simple_spinner_item, serviceItemList);
        serviceItemAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.serviceItemSpinner.setAdapter(serviceItemAdap);


        app.database.CarrierCodeDao carrierCodeDao = new app.database.CarrierCodeDao();
        List<app.db.model.TruckType> carrierCodeList = carrierCodeDao.findByOu(ouId + "");
        ArrayAdapter<app.db.model.TruckType> carrierCodeAdap = new ArrayAdapter<app.db.model.TruckType>(fragment.getActivity(),
                android.R.layout.simple_spinner_item, carrierCodeList);
        carrierCodeAdap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.carrierCodeSpinner.setAdapter(carrierCodeAdap);

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
