/*
 * Lists the downloadable data sets kept by SyncDataDao. When one is tapped, it fetches that set
 * over HTTP and rebuilds the matching local table. onItemClick marks the row "P" and saves that
 * first, then startSync launches an HttpSyncTask. The task's success, pending and error callbacks
 * each receive this fragment, the row and a SyncDataDao. saveSyncData parses the downloaded JSON
 * array, picks one table by the row's type id, clears it and inserts a row per element. items and
 * adapter are set in onActivityCreated and app in onCreateView, so refreshList and startSync need
 * those lifecycle steps done first.
 */
package com.selrelia.emcorder;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.HttpSyncTask;

import app.adapter.SyncItemAdapter;
import app.database.CancelReasonDao;
import app.database.CarrierCodeDao;
import app.database.CustomerCodeTable;
import app.database.CustomerTypeTable;
import app.database.FreightMethodDao;
import app.database.ItemDao;
import app.database.OrderRequestDao;
import app.database.OuDao;
import app.database.RakeLoadTypeDao;
import app.database.SalePurposeDao;
import app.database.ServiceItemDao;
import app.database.ShipIdDao;
import app.database.SupplyPointDao;
import app.database.SyncDataDao;
import app.database.TransModeDao;
import app.database.TruckTypeDao;
import app.database.VariantDao;
import app.database.WareHouseDao;
import app.db.model.CancelReason;
import app.db.model.CarrierCode;
import app.db.model.Customer;
import app.db.model.FrtMethod;
import app.db.model.Item2;
import app.db.model.OperatingUnit;
import app.db.model.OrderRequest2;
import app.db.model.RakeLoadType;
import app.db.model.SalePurpose;
import app.db.model.ServiceItem;
import app.db.model.ShipId;
import app.db.model.SupplyPoint;
import app.db.model.SyncData;
import app.db.model.TransMode;
import app.db.model.TruckType;
import app.db.model.TruckType2;
import app.db.model.Variant;
import app.db.model.WareHouse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This extends the framework ListFragment, not the support one. It handles clicks on its own list
 * rows.
 */
public class SyncDataListFragment extends ListFragment
        implements AdapterView.OnItemClickListener {
    /**
     * Set in onCreateView; startSync reads the employee code or device Uuid from it.
     */
    private App app;

    /**
     * Rows shown by the list. refreshList refills this same object instead of assigning a new
     * list, then notifies the adapter that was built from it.
     */
    private List<SyncData> items = null;
    /**
     * Draws each row with fragment_sync_data_list_dtls and is created in onActivityCreated.
     */
    private SyncItemAdapter adapter = null;

    //called to refresh the list after a sync state has changed
    final void refreshList() {
        // Re-reads every row from the database, so a status saved through any SyncDataDao instance
        // shows up. It needs onActivityCreated to have created items and adapter first.
        items.clear();
        SyncDataDao dao = new SyncDataDao();
        items.addAll(dao.getAll());
        adapter.notifyDataSetChanged();
    }

    private void startSync(SyncData syncData) {
        SyncDataDao dao = new SyncDataDao();

        // All three callbacks receive this fragment, the same SyncData object and the same dao
        // instance.
        HttpSyncTask task = new HttpSyncTask(
                new SyncSuccessCallback(this, syncData, dao),
                new SyncPendingCallback(this, syncData, dao),
                new SyncErrorCallback(this, syncData, dao)
        );

        // the last request parameter depends on the sync type
        String[] params;
        // Type ids 10 and 17 send the employee code, 12 sends the literal "noparams", and any
        // other id sends the device Uuid. For example, type 3 gives {url, method, uuid}.
        if (syncData.getTypeId() == 10 ||
                syncData.getTypeId() == 17) {
            params = new String[]{syncData.getUrl(), syncData.getMethod(), app.getEmpCode()};
         } else  if(syncData.getTypeId() == 12) {
            params = new String[]{syncData.getUrl(), syncData.getMethod(), "noparams"};
        } else {
            params = new String[]{syncData.getUrl(), syncData.getMethod(), app.getUuid()};
        }

        // The URL and HTTP method both come from the stored row, so each data set can target its
        // own endpoint.
        task.execute(params);
    }

    // replaces the local table of the given sync type with the downloaded rows
    final void saveSyncData(SyncData syncData, String output) {
        try {
            // The whole output is parsed before any table is touched. A response that is not a
            // JSON array therefore goes straight to the catch and leaves the old table intact.
            JSONArray arrCurrent = new JSONArray(output);
            // Each branch follows one pattern: clear the table, then insert one row per array
            // element. The loop increments i inside the id setter, so element i is read first and
            // stored with id i+1; three elements give ids 1, 2 and 3.
            if (syncData.getTypeId() == 1) {
                CustomerCodeTable dao = new CustomerCodeTable();
                // One model object is reused for all rows, and its fields are overwritten before
                // every insert.
                Customer item = new Customer();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject customerObj = arrCurrent.getJSONObject(i);
                    item.setSerial(++i);
                    item.setCode(customerObj.getString("CustNo"));
                    item.setName(customerObj.getString("CustName"));
                    item.setUnit(customerObj.getString("SalesChnl"));
                    // The JSON keys map onto the model's general setters: DfltShipID goes to type
                    // and FreightMethod to status.
                    item.setType(customerObj.getString("DfltShipID"));
                    item.setStatus(customerObj.getString("FreightMethod"));
                    item.setQuantity(0);
                    dao.insert(item);
                }
            } else if (syncData.getTypeId() == 2) {
                // CustNo_ShipId is stored exactly as the server sends it, next to the separate
                // CustNo and ShipId values.
                ShipIdDao dao = new ShipIdDao();
                ShipId item = new ShipId();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject shipidObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setAddr1(shipidObj.getString("Addr1"));
                    item.setAddr2(shipidObj.getString("Addr2"));
                    item.setAddr3(shipidObj.getString("Addr3"));
                    item.setCity(shipidObj.getString("City"));
                    item.setCustNo(shipidObj.getString("CustNo"));
                    item.setCustNoShipId(shipidObj.getString("CustNo_ShipId"));
                    item.setShipId(shipidObj.getString("ShipId"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            } else if (syncData.getTypeId() == 3) {
                ItemDao dao = new ItemDao();
                Item2 item = new Item2();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject itemObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setItemCode(itemObj.getString("ItemCode"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            } else if (syncData.getTypeId() == 4) {
                VariantDao dao = new VariantDao();
                Variant item = new Variant();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject variantObj = arrCurrent.getJSONObject(i);
                    // Variants reuse ItemCode as their code and the Variant text as their name.
                    item.setSerial(++i);
                    item.setCode(variantObj.getString("ItemCode"));
                    item.setName(variantObj.getString("Variant"));
                    item.setQuantity(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 5) {
                SupplyPointDao dao = new SupplyPointDao();
                SupplyPoint item = new SupplyPoint();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject supplyPointObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    // OU arrives as a string and is parsed to int. A non-numeric value throws
                    // NumberFormatException, which the catch below handles like any other failure.
                    item.setOu(Integer.parseInt(supplyPointObj.getString("OU")));
                    item.setSupplyPoint(supplyPointObj.getString("SupplyPoint"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 6) {
                CarrierCodeDao dao = new CarrierCodeDao();
                TruckType item = new TruckType();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject carrierCodeObj = arrCurrent.getJSONObject(i);
                    item.setSequence(++i);
                    // Carrier rows are built as TruckType objects, with OU going into level and
                    // CarrierCode into label.
                    item.setLevel(Integer.parseInt(carrierCodeObj.getString("OU")));
                    item.setLabel(carrierCodeObj.getString("CarrierCode"));
                    item.setCount(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 7) {
                WareHouseDao dao = new WareHouseDao();
                WareHouse item = new WareHouse();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject warehouseObj = arrCurrent.getJSONObject(i);
                    item.setSerial(++i);
                    // OU goes into capacity and WareHouseCode into name.
                    item.setCapacity(Integer.parseInt(warehouseObj.getString("OU")));
                    item.setName(warehouseObj.getString("WareHouseCode"));
                    item.setCount(0);
                    dao.insert(item);
                }
            }

            else if (syncData.getTypeId() == 8) {
                ServiceItemDao dao = new ServiceItemDao();
                ServiceItem item = new ServiceItem();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject serviceItemObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setOu(Integer.parseInt(serviceItemObj.getString("OU")));
                    item.setServiceItem(serviceItemObj.getString("ServiceItemCode"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 9) {
                SalePurposeDao dao = new SalePurposeDao();
                SalePurpose item = new SalePurpose();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject salePurposeObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setSalePurposeCode(salePurposeObj.getString("SalePurposeCode"));
                    item.setSalePurposeText(salePurposeObj.getString("SalePurposeText"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 10) {
                OuDao dao = new OuDao();
                OperatingUnit item = new OperatingUnit();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject ouObj = arrCurrent.getJSONObject(i);
                    // OU_ID stays a string here, unlike the OU fields of types 5 to 8, which are
                    // parsed to int.
                    item.setId(++i);
                    item.setOuId(ouObj.getString("OU_ID"));
                    item.setOuName(ouObj.getString("OU_NAME"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            } else if (syncData.getTypeId() == 11) {
                RakeLoadTypeDao dao = new RakeLoadTypeDao();
                RakeLoadType item = new RakeLoadType();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject rakeLoadTypeObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setText(rakeLoadTypeObj.getString("Text"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 12) {
                CancelReasonDao dao = new CancelReasonDao();
                // Cancel reasons are stored as CarrierCode objects that hold only ReasonText, with
                // sequence set to 0.
                CarrierCode item = new CarrierCode();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject cancelReasonObj = arrCurrent.getJSONObject(i);
                    item.setSerial(++i);
                    item.setName(cancelReasonObj.getString("ReasonText"));
                    item.setSequence(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 13) {
                TruckTypeDao dao = new TruckTypeDao();
                TruckType2 item = new TruckType2();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject truckTypeObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    // Text and Value are both kept; types 14 and 15 read the same Text/Value pair.
                    item.setTrucktype(truckTypeObj.getString("Text"));
                    item.setValue(truckTypeObj.getString("Value"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 14) {
                TransModeDao dao = new TransModeDao();
                TransMode item = new TransMode();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject transmodeObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setTransmode(transmodeObj.getString("Text"));
                    item.setValue(transmodeObj.getString("Value"));
                    item.setIsDefault(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 15) {
                FreightMethodDao dao = new FreightMethodDao();
                FrtMethod item = new FrtMethod();
                // This dao uses its own method names for clearing and inserting.
                dao.deleteAllFreightMethods();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject freightMethodObj = arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setFrtMethod(freightMethodObj.getString("Text"));
                    item.setValue(freightMethodObj.getString("Value"));
                    item.setIsDefault(0);
                    dao.insertFreightMethod(item);
                }
            }
            else if (syncData.getTypeId() == 16) {
                CustomerTypeTable dao = new CustomerTypeTable();
                // Customer types are stored as CancelReason objects that hold the Text value, with
                // position set to 0.
                CancelReason item = new CancelReason();
                dao.deleteAll();

                for (int i = 0; i < arrCurrent.length(); ) {
                    JSONObject customerTypeObj = arrCurrent.getJSONObject(i);
                    item.setSerial(++i);
                    item.setDescription(customerTypeObj.getString("Text"));
                    item.setPosition(0);
                    dao.insert(item);
                }
            }
            else if (syncData.getTypeId() == 17) {
                OrderRequestDao dao = new OrderRequestDao();
                OrderRequest2 item = new OrderRequest2();
                dao.deleteAll();

                // Each element supplies seventeen JSON keys, and every one is required by
                // getString or getDouble.
                for (int i = 0; i < arrCurrent.length(); ){
                   JSONObject orderreqobj=arrCurrent.getJSONObject(i);
                    item.setId(++i);
                    item.setReqNo(orderreqobj.getString("Req_no"));
                    item.setCustCode(orderreqobj.getString("Cust_Code"));
                    item.setShipId(orderreqobj.getString("Ship_id"));
                    item.setSalePurpose(orderreqobj.getString("Sale_purpose"));
                    item.setItemCode(orderreqobj.getString("Item_Code"));
                    item.setVariant(orderreqobj.getString("Variant"));
                    // Req_qty is read as a double and narrowed to float.
                    item.setReqQty((float)orderreqobj.getDouble("Req_qty"));
                    item.setTransMode(orderreqobj.getString("Trans_Mode"));
                    item.setRakeLoadType(orderreqobj.getString("Rake_load_type"));
                    item.setTruckType(orderreqobj.getString("Trucktype"));
                    item.setFreightMethod(orderreqobj.getString("Freight_method"));
                    item.setSalesChannel(orderreqobj.getString("Sales_chn"));
                    item.setSupplyPointType(orderreqobj.getString("SupplyPointType"));
                    item.setSupplyPoint(orderreqobj.getString("Supplypoint"));
                    item.setSupplyWarehouse(orderreqobj.getString("Supplywarehouse"));
                    item.setAdd1(orderreqobj.getString("Add1"));
                    item.setAdd2(orderreqobj.getString("Add2"));
                    dao.insert(item);
                }
            }


            else {
                // An unknown type id shows a toast and leaves both the tables and the row's stored
                // status untouched.
                Toast.makeText(getActivity(), "Not implemented", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            //sync failed
            SyncDataDao dao = new SyncDataDao();
            // Any exception lands here, including a missing JSON key. deleteAll ran before the
            // loop, so a failure partway leaves only the rows inserted so far. The row is marked
            // "A" so it can be tapped again, and its last-sync text shows the message with the URL
            // appended directly.
            syncData.setLastSync("Error updating data to database" + syncData.getUrl());
            syncData.setStatus("A"); //available for re-sync
            dao.updateSyncStatus(syncData);
            refreshList();
        }
    }

    //invoked after container activity inflates layout and loads lists
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads every stored sync row once; later changes go through refreshList.
        items = new SyncDataDao().getAll();
        adapter = new SyncItemAdapter(
                getActivity(),
                R.layout.fragment_sync_data_list_dtls,
                items
        );
        setListAdapter(adapter);

        // The fragment handles its own row taps in onItemClick.
        getListView().setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false. A custom ListFragment layout must contain a ListView with the
        // android list id for getListView and setListAdapter to work.
        View view = layoutInflater.inflate(
                R.layout.fragment_sync_data_list, container, false);
        // App is taken here, before any row can be tapped, because startSync needs it.
        app = (App) getActivity().getApplication();

        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SyncData syncData = (SyncData) parent.getAdapter().getItem(position);

        // Status "P" means a download is running for this row, so a second tap only shows a toast
        // and starts no second task. Any other status, such as the "A" set after a failure, allows
        // a new sync.
        if (!syncData.getStatus().equals("P")) {
            SyncDataDao dao = new SyncDataDao();
            // The status is saved and the list refreshed before the task starts, so the row
            // already reads "Syncing..." while the download runs.
            syncData.setLastSync("Syncing...");
            syncData.setStatus("P"); //pull sync under progress
            dao.updateSyncStatus(syncData);
            refreshList();
            startSync(syncData); //actual sync task invoked with a callback refresh
        } else {
            Toast.makeText(getActivity(), "Sync under process", Toast.LENGTH_SHORT).show();
        }
    }
}
