/*
 * Tests the factory order screen end to end. start() signs in, syncs and opens the screen, and
 * fillForm() sets customer C1001, ship id S102, item PPC, variant BAG25 and quantity 25.
 * authorize() presses book and confirms. The tests cover: the required-field check and booking
 * with a picked promised date, then rebooking from history; filling the form from an order request
 * and address one from a pending PO; a row left "P" being closed at login without being sent; and
 * a booking to an unreachable URL being kept as "F" and sent once history is opened.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.net.ServerSocket;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.database.FactoryOrderDao;
import app.db.model.SalesOrder;
import com.selrelia.app.App;
import com.selrelia.emcorder.MainActivity;
import com.selrelia.emcorder.searchPendingorder;

public class FactoryOrderTest extends AppTestBase {

    @Test
    @Config(qualifiers = "de")
    public void anOrderBookedThroughTheFormIsSentFromHistoryAndItsRowRebooksIt() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.btnFacOrd).performClick();
        // An empty form stops at the customer field's error.
        assertEquals("Customer is required.", ((EditText) main.findViewById(R.id.actvCustCode)).getError());
        // The check is that the latest dialog is not a support AlertDialog, the kind the booking
        // confirmation uses.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        fillForm(main);
        main.findViewById(R.id.btnDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 0 is January and the request's PromisedDate starts
        // with 2027-01-15.
        picker.updateDate(2027, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        authorize(main);

        ListView history = main.findViewById(android.R.id.list);
        waitFor(() -> row(history).contains("Order placed"));
        JSONObject held = last(server.records("PlaceFactoryOrder_New"));
        assertEquals("C1001 S102 DEALER PPC BAG25 25.00", held.getString("CustCode") + " " + held.getString("ShipId") + " "
                + held.getString("SalesChnl") + " " + held.getString("ItemCode") + " " + held.getString("Variant") + " "
                + held.getString("ItemQty"));
        // The trailing space after the date shows that a time part follows it in PromisedDate.
        assertTrue(held.getString("PromisedDate").startsWith("2027-01-15 "));
        assertTrue(row(history).startsWith("SO | Factory Order booking for Sharma Traders(C1001) for Item PPC-BAG25"));
        assertTrue(row(history).endsWith(held.getString("OrderNo") + " Order placed for C1001: 25.00 PPC BAG25."));

        history.performItemClick(history, 0, 0);
        yes();
        idle();
        assertEquals("Factory Order", main.getSupportActionBar().getTitle());
        // The quantity typed as "25" reads back as "25.0", so rebooking passes it through a
        // floating-point value.
        assertEquals("C1001 S102 PPC BAG25 25.0", text(main, R.id.actvCustCode) + " " + text(main, R.id.actvShipId) + " "
                + selected(main, R.id.spnItemCode) + " " + selected(main, R.id.spnVariant) + " " + text(main, R.id.etQuantity));
    }

    @Test
    public void anOrderRequestPickFillsTheFormAndAPendingPoPickFillsAddressOne() throws Exception {
        MainActivity main = start();
        // typed capitals match in both lists
        main.findViewById(R.id.ivOrdIdSearch).performClick();
        search(main, searchPendingorder.class, 2, "PPC", 0);
        // One order request pick fills customer, name, ship id, sales channel, quantity and both
        // address lines in a single step.
        assertEquals("5002 C1002 Patil Builders S201 PROJECT 12.5 Site office Gate 2", text(main, R.id.etOrdReqId) + " "
                + text(main, R.id.actvCustCode) + " " + text(main, R.id.etCustName) + " " + text(main, R.id.actvShipId) + " "
                + text(main, R.id.etSalChn) + " " + text(main, R.id.etQuantity) + " " + text(main, R.id.actvAddr1) + " "
                + text(main, R.id.etAddr2));
        assertEquals("Non-Trade Sale PPC BAG25 Road Mini Rake 6 Wheeler Ex Works", selected(main, R.id.spnSalPur) + " "
                + selected(main, R.id.spnItemCode) + " " + selected(main, R.id.spnVariant) + " "
                + selected(main, R.id.spnTransMode) + " " + selected(main, R.id.spnRakeLoadType) + " "
                + selected(main, R.id.spnTruckType) + " " + selected(main, R.id.spnFrtMthd));

        ((EditText) main.findViewById(R.id.actvCustCode)).setText("C1001");
        // Customer C1001 is typed in first, because the pending PO search that follows works for
        // the customer in that field.
        main.findViewById(R.id.ivNTPOSearch).performClick();
        search(main, searchPendingorder.class, 2, "PO7002", 0);
        assertEquals("PO7002", text(main, R.id.actvAddr1));
    }

    @Test
    public void aRowLeftProcessingIsClosedAtTheNextStartAndNotSent() throws Exception {
        SalesOrder left = new SalesOrder();
        // The row is written straight into the database before login, in the "P"/"Processing"
        // state.
        left.setId(7);
        left.setCustCode("C1001");
        left.setStatus("P");
        left.setMessage("Processing");
        left.setCrDt("2026-01-01 10:00:00");
        new FactoryOrderDao().insertOrder(left);
        int held = server.records("PlaceFactoryOrder_New").size();

        MainActivity main = logIn("E1001", "pass123");
        idle();
        SalesOrder closed = new FactoryOrderDao().getOrderById("7");
        // At login the row is marked "A" with a rebook message rather than sent again.
        assertEquals("A", closed.getStatus());
        assertEquals("Error contacting server. Kindly rebook", closed.getMessage());
        assertTrue(row(main.findViewById(android.R.id.list)).endsWith("Error contacting server. Kindly rebook"));
        assertEquals(held, server.records("PlaceFactoryOrder_New").size());
    }

    @Test
    public void aRecordTheServerCannotTakeStaysFWithItsMessageAndIsSentAtTheNextOpening() throws Exception {
        MainActivity main = start();
        fillForm(main);
        String serviceUrl = App.serviceUrl;
        // Port 0 gets a free port from the system, and try-with-resources closes the socket at the
        // end of the block; connections to that port are then refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            App.serviceUrl = "http://localhost:" + closed.getLocalPort() + "/EMCExternalService/Service1.svc/";
        }
        authorize(main);
        // The booked row is looked up by id "1"; the wait ends once the failed send has marked it
        // "F".
        waitFor(() -> "F".equals(new FactoryOrderDao().getOrderById("1").getStatus()));
        SalesOrder refused = new FactoryOrderDao().getOrderById("1");
        // The row's message is also the failure message of this assertion, so a mismatch shows
        // what was stored.
        assertTrue(refused.getMessage(), refused.getMessage().contains("refused"));
        assertEquals(1, refused.getRetryCount());

        // The real URL is restored before history is opened, so the pending "F" row can be sent
        // this time and get its order number.
        App.serviceUrl = serviceUrl;
        open(main, R.id.nav_history);
        waitFor(() -> "A".equals(new FactoryOrderDao().getOrderById("1").getStatus()));
        assertEquals(last(server.records("PlaceFactoryOrder_New")).getString("OrderNo"),
                new FactoryOrderDao().getOrderById("1").getOrdNumber());
    }

    private static MainActivity start() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        sync(main, 1, 2, 3, 4, 9, 11, 13, 14, 15);
        open(main, R.id.nav_factoryorder);
        return main;
    }

    /** Customer C1001 and its ship id S102 from their suggestions, item PPC, variant BAG25, quantity 25. */
    private static void fillForm(MainActivity main) {
        complete(main.findViewById(R.id.actvCustCode), "C1001", 0);
        assertEquals("C1001 Sharma Traders S101 DEALER", text(main, R.id.actvCustCode) + " " + text(main, R.id.etCustName)
                + " " + text(main, R.id.actvShipId) + " " + text(main, R.id.etSalChn));
        // Picking customer C1001 fills S101; typing "S10" and taking the second suggestion changes
        // it to S102.
        complete(main.findViewById(R.id.actvShipId), "S10", 1);
        ((Spinner) main.findViewById(R.id.spnItemCode)).setSelection(2);
        // The item's selection callback runs on the looper; the idle lets it load that item's
        // variants before index 1 is chosen.
        idle();
        ((Spinner) main.findViewById(R.id.spnVariant)).setSelection(1);
        ((EditText) main.findViewById(R.id.etQuantity)).setText("25");
    }

    private static void authorize(MainActivity main) {
        main.findViewById(R.id.btnFacOrd).performClick();
        yes();
        idle();
    }

    private static JSONObject last(List<JSONObject> records) {
        // An empty list makes the index -1 and throws, so callers use this only after at least one
        // record exists.
        return records.get(records.size() - 1);
    }
}
