/*
 * Shows stored orders and requests of six kinds and resends them to the web service. Each submit
 * method reloads one record by the row's id. Once the record's attempt counter is above 3, the
 * method marks it "A" with an error message. Otherwise it saves the record as "P" with the counter
 * raised and posts a JSON body through an HttpSyncTask built with three callbacks.
 * onActivityCreated builds the shared orders list and adapter, turns leftover "P" records into "A"
 * while the session flag is 1, and then resends every "F" record. A tapped depot, factory or stock
 * transfer row offers a rebook dialog.
 */
package com.selrelia.emcorder;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.HttpSyncTask;

import app.adapter.HistoryAdapter;
import app.database.AdhocTranDao;
import app.database.CustomerQueryTranDao;
import app.database.DcrTranTable;
import app.database.DepOrderTranTable;
import app.database.FactoryOrderDao;
import app.database.OrderSummaryDao;
import app.database.OrderTranDao;
import app.db.model.HistoryItem;
import app.db.model.Item;
import app.db.model.OrderDetail;
import app.db.model.OrderTran;
import app.db.model.SalesOrder;
import app.db.model.Supplier;
import app.db.model.Transporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDataList extends ListFragment implements AdapterView.OnItemClickListener {

    NavigationView navigationView;
    /**
     * Read from App in onCreate and sent as the Uuid key of every request body.
     */
    private String uuid;
    /**
     * Set in onCreate from the host activity's Application. It also supplies the employee code for
     * the adhoc, DCR, depot and stock transfer bodies.
     */
    private App app;
    /**
     * The one list object the adapter draws from, and refreshList clears and refills it.
     * retryFailedOrders calls submit methods that refresh it, so both status loops walk a copy.
     * Changing the list mid-iteration would throw ConcurrentModificationException.
     */
    private List<HistoryItem> orders = null;
    private HistoryAdapter adapter = null;

    private String param1;
    private String param2;

    /**
     * Reloads all order summaries and redraws. The list is emptied and refilled in place because
     * this same list object was handed to the adapter in onActivityCreated. orders and adapter stay
     * null until onActivityCreated has run, so an earlier call throws.
     */
    final void refreshList() {
        OrderSummaryDao osdao = new OrderSummaryDao();
        orders.clear();
        orders.addAll(osdao.getAllOrderSummaries());

        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_history_data_list, container, false);
    }

    /**
     * Resends one stored adhoc request, found by the row's id, with priority as the attempt
     * counter. A record at 0 is marked "P" and sent with counts 1, 2, 3 and 4. A fifth try sees 4
     * > 3, so the record is marked "A" with a reenter message and not sent.
     */
    public void submitAdhocOrder(final HistoryItem item) {
        final AdhocTranDao dao = new AdhocTranDao();
        final OrderDetail od = dao.findById(Integer.toString(item.getId()));
        if(od.getPriority()>3) {
            od.setRemarks("A");
            od.setDestination("Error contacting server. Kindly reenter.");
            dao.update(od);
            // The list is refreshed before returning, so the row shows "A" right away.
            refreshList();
            return;
        }
        // The "P" state and the raised count are saved and shown before the request starts. A send
        // that never completes therefore still counts toward the limit and is caught by
        // closePendingOrders.
        od.setRemarks("P");
        od.setDestination("Processing");
        od.setPriority(od.getPriority() + 1);
        dao.update(od);
        refreshList();
        try {
            // Any exception while building the task, filling the body or starting it lands in the
            // outer catch, which saves the record as "F". retryFailedOrders picks up "F" records
            // on its next pass, still bounded by the counter raised above.
            AsyncTask<String, String, String> task = new HttpSyncTask(
                    new AdhocStoOutputCallback(this, od, dao),
                    new HistoryListSuccessCallback(this),
                    new HistoryDownloadCallback(this, od, dao));
            JSONObject jso = new JSONObject();
            // A JSONException is only printed, and the request is still sent with the keys put
            // before it failed.
            try {

                jso.put("Uuid", uuid);
                jso.put("Emp_Code", app.getEmpCode());
                jso.put("cust_Code", od.getPlant());
                jso.put("Date", od.getCustomerCode());
                jso.put("Item", od.getItemName());
                jso.put("PaymemtMode", od.getVariant());
                jso.put("Chq_DD_No", od.getUnit());
                jso.put("Pay_Amt", od.getWeight());
                jso.put("Remarks", od.getCategory());
                // Locale.US fixes a decimal point and two places, so a volume of 12.5 is sent as
                // "12.50" even on devices whose locale uses a comma.
                jso.put("Qty", String.format(Locale.US, "%.2f",od.getVolume()));
                jso.put("Adhoc_Amt", od.getAmount());
                jso.put("Check_Norms", od.getStatus());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The three strings are the URL, the HTTP method and the body. AsyncTask.execute
            // returns at once, so this method ends while the request is still running.
            task.execute(App.serviceUrl + "PlaceADHOCRequest", "POST", jso.toString());
        } catch (Exception e) {
            od.setRemarks("F");
            od.setDestination(e.getMessage());
            dao.update(od);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // orders and adapter are built first because closePendingOrders, retryFailedOrders and
        // every submit call below read orders and call refreshList, which needs both.
        super.onActivityCreated(savedInstanceState);
        try {
            orders = new OrderSummaryDao().getAllOrderSummaries();
            adapter = new HistoryAdapter(getActivity(), R.layout.fragment_history_data_list_dtls, orders);

            setListAdapter(adapter);

            getListView().setOnItemClickListener(this);

            // Close runs before retry so that it works on the list as loaded here, and its
            // refreshList hands retryFailedOrders the reloaded summaries. sessionFlag is a static
            // on MainActivity, and setting it to 0 keeps later creations of this fragment from
            // closing again while it stays 0.
            if (MainActivity.sessionFlag == 1) {
                closePendingOrders();
                MainActivity.sessionFlag = 0;
            }

            retryFailedOrders();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resends one stored customer query held as a Supplier record. count is the attempt counter,
     * email holds the status letter and notes the message. As in submitAdhocOrder, the query is
     * sent while the count is 3 or less and marked "A" above that.
     */
    public void submitGrievance(final HistoryItem item) {

        final CustomerQueryTranDao dao = new CustomerQueryTranDao();


        final Supplier supplier = dao.findById(Integer.toString(item.getId()));

        if(supplier.getCount()>3) {
            supplier.setEmail("A");
            supplier.setNotes("Error contacting server. Kindly reenter.");
            dao.update(supplier);
            refreshList();
            return;
        }

        supplier.setEmail("P");
        supplier.setNotes("Processing");
        supplier.setCount(supplier.getCount()+1);
        dao.update(supplier);
        refreshList();

        try {
            AsyncTask<String, String, String> task = new HttpSyncTask(
                    new CustomerQuerySaveCallback(this, supplier, dao),
                    new NoOpCallback(this),
                    new SaveCallback(this, supplier, dao));
            JSONObject jso = new JSONObject();

            try {
                jso.put("Uuid", uuid);
                jso.put("DealerType", supplier.getCode());
                jso.put("CustCode", supplier.getName());
                jso.put("CatagoryCode", supplier.getStatus());
                jso.put("Reamarks", supplier.getRegion());
                jso.put("Lat", supplier.getCity());
                jso.put("Long", supplier.getAddress());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            task.execute(App.serviceUrl + "SaveGrievance", "POST", jso.toString());
        } catch(Exception ex) {
            supplier.setEmail("F");
            supplier.setNotes(ex.getMessage());
            dao.update(supplier);
        }
    }
//send faild orders

    public void retryFailedOrders() {
        // Resends every summary whose status is "F" by mapping its order type string to an index
        // and the index to a submit method. SO goes to submitFactoryOrder, DO to submitDepotOrder,
        // STO to submitStockTransferOrder, and ADHOC, DCR and CUSTOMERQUERY to their own methods.
        // Any other type keeps -1 and is skipped, and "A" or "P" summaries are not touched. The
        // status is checked on the copied summary, but each submit reloads its record by id, and a
        // record whose counter is already above 3 is marked "A" instead of sent.
        ArrayList<HistoryItem> checklist = new ArrayList<>();
        checklist.addAll(orders);

        for (HistoryItem item : checklist) {
            if (item.getStatus().equals("F")) {

                int orderType = -1;

                switch (item.getOrderType()) {
                    case "SO":
                        orderType = 0;
                        break;
                    case "DO":
                        orderType = 1;
                        break;
                    case "STO":
                        orderType = 2;
                        break;
                    case "ADHOC":
                        orderType = 3;
                        break;
                    case "DCR":
                        orderType = 4;
                        break;
                    case "CUSTOMERQUERY":
                        orderType = 5;
                        break;
                    default:
                        break;
                }

                switch (orderType) {
                    case 0:
                        submitFactoryOrder(item);
                        break;
                    case 1:
                        submitDepotOrder(item);
                        break;
                    case 2:
                        submitStockTransferOrder(item);
                        break;
                    case 3:
                        submitAdhocOrder(item);
                        break;
                    case 4:
                        submitDcr(item);
                        break;
                    case 5:
                        submitGrievance(item);
                        break;
                    default:
                        break;


                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // onCreate runs before onActivityCreated, so app and uuid are ready when the first
        // automatic retries there build their bodies.
        app = (App) getActivity().getApplication();
        uuid = app.getUuid();
    }

    /**
     * Resends one stored DCR record held as an Item. quantity is the attempt counter, ref the
     * status letter and note the message. The record is sent while the counter is 3 or less and
     * marked "A" above that.
     */
    public void submitDcr(final HistoryItem item) {

        final DcrTranTable dao = new DcrTranTable();
        final Item dcrItem = dao.findById(Integer.toString(item.getId()));

        if(dcrItem.getQuantity()>3) {
            dcrItem.setRef("A");
            dcrItem.setNote("Error contacting server. Kindly reenter.");
            dao.update(dcrItem);
            refreshList();
            return;
        }

        dcrItem.setRef("P");
        dcrItem.setNote("Processing");
        dcrItem.setQuantity(dcrItem.getQuantity()+1);
        dao.update(dcrItem);
        refreshList();

        try {
            AsyncTask<String, String, String> task = new HttpSyncTask(
                    new HistorySaveCallback2(this, dcrItem, dao),
                    new HistoryIgnoreCallback(this),
                    new OrderSaveCallback(this, dcrItem, dao));
            JSONObject jso = new JSONObject();

            try {
                jso.put("Uuid", uuid);
                jso.put("CustType", dcrItem.getCode());
                jso.put("CustCode", dcrItem.getTitle());
                jso.put("CustName", dcrItem.getSubject());
                jso.put("Dealer_Stock", dcrItem.getRate());

                jso.put("DealerBoard", dcrItem.getGrade());
                jso.put("DealerCert", dcrItem.getModel());
                jso.put("ShopPaint", dcrItem.getBrand());
                jso.put("InShopBrand", dcrItem.getColor());
                jso.put("Remarks", dcrItem.getSize());
                jso.put("isCritical", dcrItem.getMaterial());
                jso.put("Date", dcrItem.getArea());
                jso.put("Emp_Code", app.getEmpCode());
                jso.put("Accuracy", dcrItem.getDescription());
                jso.put("Latitude", dcrItem.getPacking());
                jso.put("Longitude", dcrItem.getOrigin());
                // Address1 is always sent as an empty string, and no field of the record feeds it.
                jso.put("Address1", "");
                jso.put("CreatedDate", dcrItem.getTag());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            task.execute(App.serviceUrl + "PlaceDCRNew1", "POST", jso.toString());

        } catch (Exception ex) {
            dcrItem.setRef("F");
            dcrItem.setNote(ex.getMessage());
            dao.update(dcrItem);
        }
    }


    /**
     * Marks every summary still in "P" as "A" with an error message, writing straight to the table
     * of its order type. It does not resend anything or touch the attempt counters. Types outside
     * the six known strings are left as they are. One refreshList after the loop redraws all
     * changes and reloads orders before retryFailedOrders reads it.
     */
    public void closePendingOrders() {
        ArrayList<HistoryItem> checklist = new ArrayList<HistoryItem>();
        checklist.addAll(orders);

        for(HistoryItem itm: checklist) {
            if (itm.getStatus().equals("P")) {
                int orderType = -1;
                switch (itm.getOrderType()) {
                    case "SO":
                        orderType = 0;
                        break;
                    case "DO":
                        orderType = 1;
                        break;
                    case "STO":
                        orderType = 2;
                        break;
                    case "ADHOC":
                        orderType = 3;
                        break;
                    case "DCR":
                        orderType = 4;
                        break;
                    case "CUSTOMERQUERY":
                        orderType = 5;
                        break;
                    default:
                        break;
                }

                switch (orderType) {
                    case 0:
                        FactoryOrderDao fdao = new FactoryOrderDao();
                        SalesOrder so = fdao.getOrderById(Integer.toString(itm.getId()));
                        // Each type keeps its status letter and message in different fields. SO
                        // and STO use status and message, DO uses ifsc and city, and ADHOC uses
                        // remarks and destination. DCR uses ref and note, and customer queries use
                        // email and notes.
                        so.setStatus("A");
                        so.setMessage("Error contacting server. Kindly rebook");
                        fdao.updateOrder(so);
                        break;
                    case 1:
                        DepOrderTranTable dao = new DepOrderTranTable();
                        final Transporter item = dao.findById(Integer.toString(itm.getId()));
                        item.setIfsc("A");
                        item.setCity("Error contacting server. Kindly rebook");
                        dao.update(item);
                        break;
                    case 2:
                        OrderTranDao otdao = new OrderTranDao();
                        OrderTran ot = otdao.findById(Integer.toString(itm.getId()));
                        ot.setStatus("A");
                        ot.setMessage("Error contacting server. Kindly rebook");
                        otdao.update(ot);
                        break;
                    case 3:
                        AdhocTranDao adhocdao = new AdhocTranDao();
                        OrderDetail adhoc = adhocdao.findById(Integer.toString(itm.getId()));
                        adhoc.setRemarks("A");
                        adhoc.setDestination("Error contacting server. Kindly reenter.");
                        adhocdao.update(adhoc);
                        break;
                    case 4:
                        final DcrTranTable dcrdao = new DcrTranTable();
                        final Item dcr = dcrdao.findById(Integer.toString(itm.getId()));
                        dcr.setRef("A");
                        dcr.setNote("Error contacting server. Kindly reenter.");
                        dcrdao.update(dcr);
                        break;
                    case 5:
                        final CustomerQueryTranDao gdao = new CustomerQueryTranDao();
                        final Supplier grievance = gdao.findById(Integer.toString(itm.getId()));
                        grievance.setEmail("A");
                        grievance.setNotes("Error contacting server. Kindly reenter.");
                        gdao.update(grievance);
                        break;
                    default:
                        break;
                }
            }
        }

        refreshList();
    }


    /**
     * Resends one stored depot order held as a Transporter. rating is the attempt counter, ifsc
     * the status letter and city the message. The order is sent while the rating is 3 or less and
     * marked "A" above that.
     */
    public void submitDepotOrder(final HistoryItem item) {


        final DepOrderTranTable dao = new DepOrderTranTable();
        final Transporter transporter = dao.findById(Integer.toString(item.getId()));

        if (transporter.getRating() > 3) {
            transporter.setIfsc("A");
            transporter.setCity("Error contacting server. Kindly rebook.");
            dao.update(transporter);
            refreshList();
            return;
        }


        transporter.setIfsc("P");
        transporter.setCity("Processing");
        transporter.setRating(transporter.getRating() + 1);
        dao.update(transporter);
        refreshList();

        try {
            AsyncTask<String, String, String> task = new HttpSyncTask(
                    new HistoryRecordCallback(this, transporter, dao),
                    new IgnoreResultCallback(this),
                    new HistorySaveCallback(this, transporter, dao));

            JSONObject jso = new JSONObject();

            try {

                // Uuid is put twice. JSONObject.put replaces the value for an existing key, so the
                // fragment's uuid field is what gets sent.
                jso.put("Uuid", app.getUuid());
                jso.put("Uuid", uuid);
                jso.put("Ou_Id", transporter.getLandmark());
                jso.put("User", app.getEmpCode());
                jso.put("cust_code", transporter.getBarcode());
                jso.put("Ship_Id", transporter.getVendor());
                jso.put("Frt_Method", transporter.getMobile());
                jso.put("sup_Point", transporter.getDesignation());
                jso.put("WAR_CODE", transporter.getGstNo());
                jso.put("Car_Code", transporter.getWebsite());
                jso.put("Handling_Code", transporter.getAddress());
                jso.put("Trans_Mode", transporter.getCountry());
                jso.put("Truck_Type", transporter.getFax());
                jso.put("item_Code", transporter.getEmail());
                jso.put("variant", transporter.getDistrict());
                // Weight is formatted with Locale.US to two places for the qty string, so 7
                // becomes "7.00".
                jso.put("qty", String.format(Locale.US, "%.2f", transporter.getWeight()));
                jso.put("service_item", transporter.getContactPerson());
                jso.put("Trade_price", transporter.getPincode());
                jso.put("sal_Chn", transporter.getState());
                jso.put("Add1", transporter.getPanNo());
                jso.put("SalePurpose", transporter.getPhone());
                jso.put("OrderRequest", transporter.getBankName());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The full request body is logged under the DepotOrderAttrib tag before sending.
            Log.d("DepotOrderAttrib", jso.toString());

            task.execute(App.serviceUrl + "PlaceDepotOrder", "POST", jso.toString());
        } catch (Exception ex) {
            transporter.setIfsc("F");
            transporter.setCity(ex.getMessage());
            dao.update(transporter);
        }
    }

    /**
     * Resends one stored factory order held as a SalesOrder, with retryCount as the attempt
     * counter and status and message for the state. It uses the same limit of 3 as the other
     * submit methods. Unlike the others, its body carries no employee code.
     */
    public void submitFactoryOrder(final HistoryItem item) {

        final FactoryOrderDao dao = new FactoryOrderDao();
        final SalesOrder salesOrder = dao.getOrderById(Integer.toString(item.getId()));

        if (salesOrder.getRetryCount() > 3) {
            salesOrder.setStatus("A");

            salesOrder.setMessage("Error contacting server. Kindly rebook.");
            dao.updateOrder(salesOrder);
            refreshList();

            return;
        }

        salesOrder.setStatus("P");
        salesOrder.setMessage("Processing");
        salesOrder.setRetryCount(salesOrder.getRetryCount() + 1);
        dao.updateOrder(salesOrder);
        refreshList();

        try {
            AsyncTask<String, String, String> task = new HttpSyncTask(
                    new FactoryOrderResultHandler(this, salesOrder, dao),
                    new EmptyProgressHandler(this),
                    new OrderSubmitHandler(this, salesOrder, dao));

            JSONObject jso = new JSONObject();
            try {

                jso.put("OrderRequest", salesOrder.getOrdRequest());
                jso.put("CustCode", salesOrder.getCustCode());
                jso.put("ShipId", salesOrder.getShipId());
                jso.put("SalesChnl", salesOrder.getSalesChannel());
                jso.put("ItemCode", salesOrder.getItemCode());
                jso.put("Variant", salesOrder.getVariant());
                jso.put("ItemQty", String.format(Locale.US, "%.2f", salesOrder.getItemQty()));
                jso.put("FrtMethod", salesOrder.getFrtMethod());
                jso.put("RakeLoadType", salesOrder.getRakeLoadType());
                jso.put("SalePurpose", salesOrder.getSalePurpose());
                jso.put("TransMode", salesOrder.getTransMode());
                jso.put("Trucktype", salesOrder.getTrucktype());
                jso.put("PromisedDate", salesOrder.getPromisedDate());
                jso.put("Add1", salesOrder.getAdd1());
                jso.put("Add2", salesOrder.getAdd2());
                jso.put("Uuid", uuid);
                // OrderPriority is the order's own priority field, separate from the retry
                // counter, which this body does not include.
                jso.put("OrderPriority", salesOrder.getPriority());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            task.execute(App.serviceUrl + "PlaceFactoryOrder_New", "POST", jso.toString());

        } catch (Exception ex) {
            salesOrder.setStatus("F");
            salesOrder.setMessage(ex.getMessage());
            dao.updateOrder(salesOrder);
        }
    }

    /**
     * Resends one stored stock transfer order held as an OrderTran, with retryCount, status and
     * message fields and the same counter limit of 3. Its body carries the employee code under
     * user.
     */
    public void submitStockTransferOrder(final HistoryItem item) {
            final OrderTranDao dao = new OrderTranDao();
            final OrderTran orderTran = dao.findById(Integer.toString(item.getId()));

            if(orderTran.getRetryCount()>3) {
                orderTran.setStatus("A");

                orderTran.setMessage("Error contacting server. Kindly rebook.");
                dao.update(orderTran);
                refreshList();
                return;
            }

            orderTran.setStatus("P");

            orderTran.setMessage("Processing");
            orderTran.setRetryCount(orderTran.getRetryCount()+1);
            dao.update(orderTran);
            refreshList();

            try {
                AsyncTask<String, String, String> task = new HttpSyncTask(
                        new StoOutputCallback(this, orderTran, dao),
                        new HistoryNoOpCallback(this),
                        new StoExceptionCallback(this, orderTran, dao));

                JSONObject jso = new JSONObject();
                try {


                    jso.put("Uuid", uuid);
                    jso.put("ouid", orderTran.getOuid());
                    jso.put("user", app.getEmpCode());
                    jso.put("Frt_Method", orderTran.getFrtMethod());
                    jso.put("WareHouse", orderTran.getWareHouse());
                    jso.put("CarrierCode", orderTran.getCarrierCode());
                    jso.put("TransMode", orderTran.getTransMode());
                    jso.put("TrukType", orderTran.getTrukType());
                    jso.put("Item", orderTran.getItem());
                    jso.put("Variant", orderTran.getVariant());
                    jso.put("Qty", String.format(Locale.US, "%.2f", orderTran.getQty()));
                    jso.put("RakeLoadType", orderTran.getRakeLoadType());
                    jso.put("SalePurpose", orderTran.getSalePurpose());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                task.execute(App.serviceUrl + "PlaceStockTransferOrder", "POST", jso.toString());
            } catch (Exception ex) {
                orderTran.setStatus("F");
                orderTran.setMessage(ex.getMessage());
                dao.update(orderTran);
            }
    }

    /**
     * Offers a rebook dialog for tapped depot (DO), factory (SO) and stock transfer (STO) rows,
     * and other types get no dialog. The Yes listener receives the tapped summary.
     * setCancelable(false) means the dialog closes only through Yes or No.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle("EMC");

        HistoryItem item = (HistoryItem)parent.getAdapter().getItem(position);

        String orderType = item.getOrderType();

        switch (orderType) {
            case "DO":
                dialog.setMessage("Rebook Depot Order ?").setCancelable(false)
                        .setPositiveButton("Yes", new DepotOrderDialogListener(this, item)).setNegativeButton("No", new HistoryDialogCancelListener(this)).create().show();
                break;
            case "SO":
                dialog.setMessage("Rebook Factory Order ?").setCancelable(false)
                        .setPositiveButton("Yes", new FactoryOrderDialogListener(this, item)).setNegativeButton("No", new HistoryCancelClickListener(this)).create().show();
                break;
            case "STO":
                dialog.setMessage("Rebook Stock Transfer Order ?").setCancelable(false)
                        .setPositiveButton("Yes", new StockTransferNavListener(this, item)).setNegativeButton("No", new CancelClickListener2(this)).create().show();

                break;
            default:
                break;
        }
    }
}
