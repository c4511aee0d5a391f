/*
 * Robolectric tests for the depot order screen, checked against what the test server records. The
 * first test fills the form through spinners and suggestion lists and books the order. It then
 * checks every field of the recorded PlaceDepotOrder request, taps the history row to rebook it,
 * and short closes the order. The second test fills the form from a pending order request pick and
 * checks that the variant is carried into the request. The third shows that a short close with no
 * order number stops at a field error. Booking tests count the records first and compare only the
 * new one.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.db.DatabaseManager;
import com.selrelia.emcorder.MainActivity;
import com.selrelia.emcorder.searchPendingorder;

public class DepotOrderTest extends AppTestBase {

    @Test
    @Config(qualifiers = "de")
    public void anOrderBookedThroughTheFormIsSentFromHistoryRebookedAndShortClosed() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        sync(main, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 13, 14, 15);
        open(main, R.id.nav_depotorder_new);
        // The count is taken before booking, so the later wait and get(placed) pick out exactly
        // the record this test adds, whatever earlier steps left behind.
        int placed = server.records("PlaceDepotOrder").size();

        ((Spinner) main.findViewById(R.id.spnDepot)).setSelection(1);
        // A spinner's selection callback is delivered on a later pass of the main looper, so the
        // dependent supply point spinner is read only after idling.
        idle();
        assertEquals("NAGPUR YARD", selected(main, R.id.spnSupPoint));
        ((Spinner) main.findViewById(R.id.spnDepot)).setSelection(0);
        idle();
        complete(main.findViewById(R.id.actvCustCode), "sharma", 0);
        assertEquals("Sharma Traders", text(main, R.id.etCustName));
        // Typing "S" and taking the second suggestion gives S102, the ship id the request must
        // carry.
        complete(main.findViewById(R.id.actvShipId), "S", 1);
        ((Spinner) main.findViewById(R.id.spnItemCode)).setSelection(2);
        idle();
        ((EditText) main.findViewById(R.id.etQuantity)).setText("25");
        // each lookup that filled the form gave its hold on the shared database back
        Field openCount = DatabaseManager.class.getDeclaredField("openCount");
        // The counter is private, so reflection has to open it before reading.
        openCount.setAccessible(true);
        // The 0 is boxed to an Integer and compared with equals, so this holds only if the field
        // is an int with value zero; a long field would fail even at zero.
        assertEquals(0, openCount.get(DatabaseManager.getInstance()));
        main.findViewById(R.id.btnDepOrd).performClick();
        yes();

        waitFor(() -> server.records("PlaceDepotOrder").size() == placed + 1);
        JSONObject order = server.records("PlaceDepotOrder").get(placed);
        // All sixteen fields are joined in a fixed order, so one mismatch shows the whole record
        // in the failure message; the typed quantity "25" is expected back as "25.00".
        assertEquals("101 E1001 C1001 S102 PPC BAG50 25.00 PUNE YARD WH-PN1 CR-SHAH UNLOADING FOR RD TT10 SP01 DEALER",
                String.join(" ", order.getString("Ou_Id"), order.getString("User"), order.getString("cust_code"),
                        order.getString("Ship_Id"), order.getString("item_Code"), order.getString("variant"),
                        order.getString("qty"), order.getString("sup_Point"), order.getString("WAR_CODE"),
                        order.getString("Car_Code"), order.getString("service_item"), order.getString("Frt_Method"),
                        order.getString("Trans_Mode"), order.getString("Truck_Type"), order.getString("SalePurpose"),
                        order.getString("sal_Chn")));
        String orderNo = order.getString("OrderNo");
        ListView history = main.findViewById(android.R.id.list);
        // The history list is polled until its row carries the server's order number followed by
        // "Order placed".
        waitFor(() -> row(history).contains(" | " + orderNo + " Order placed"));

        // Tapping position 0 and confirming rebooks that order, which refills the form with its
        // customer, ship id, item, variant and carrier.
        history.performItemClick(history, 0, 0);
        yes();
        idle();
        assertEquals("C1001 S102 PPC BAG50 CR-SHAH", String.join(" ", text(main, R.id.actvCustCode),
                text(main, R.id.actvShipId), selected(main, R.id.spnItemCode), selected(main, R.id.spnVariant),
                selected(main, R.id.spnCarCode)));

        ((EditText) main.findViewById(R.id.actvOrdNoSC)).setText(orderNo);
        main.findViewById(R.id.btnOrdSC).performClick();
        yes();
        assertEquals("Order " + orderNo + " short closed.", serverMessage());
        // The same JSONObject read before is checked again, so this relies on the recorder
        // updating that stored record in place.
        assertEquals("CLOSED", order.getString("Status"));
    }

    @Test
    public void anOrderRequestPickFillsTheFormAndTheBookedOrderCarriesItsVariant() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        sync(main, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 13, 14, 15);
        open(main, R.id.nav_depotorder_new);
        int placed = server.records("PlaceDepotOrder").size();

        // request 5002: PPC in BAG25, not the item's first variant
        main.findViewById(R.id.ivOrdIdSearch).performClick();
        search(main, searchPendingorder.class, 2, null, 1);
        assertEquals("5002 C1002 Patil Builders S201 PPC BAG25 12.5", String.join(" ", text(main, R.id.etOrdReqId),
                text(main, R.id.actvCustCode), text(main, R.id.etCustName), text(main, R.id.actvShipId),
                selected(main, R.id.spnItemCode), selected(main, R.id.spnVariant), text(main, R.id.etQuantity)));
        main.findViewById(R.id.btnDepOrd).performClick();
        yes();

        waitFor(() -> server.records("PlaceDepotOrder").size() == placed + 1);
        JSONObject order = server.records("PlaceDepotOrder").get(placed);
        // The request's 12.5 is sent with two decimals, as "12.50".
        assertEquals("C1002 S201 PPC BAG25 12.50", String.join(" ", order.getString("cust_code"),
                order.getString("Ship_Id"), order.getString("item_Code"), order.getString("variant"), order.getString("qty")));
    }

    @Test
    public void aShortCloseWithNoOrderNoIsRefusedBeforeAnyDialog() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        sync(main, 10);
        open(main, R.id.nav_depotorder_new);
        EditText orderNo = main.findViewById(R.id.actvOrdNoSC);
        // The latest dialog is captured first, so assertSame proves the click opened no new
        // dialog; this works even when the value is null.
        Dialog before = ShadowDialog.getLatestDialog();

        main.findViewById(R.id.btnOrdSC).performClick();
        assertEquals("Order No is required.", orderNo.getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    /** The text of the MessageDialog ("EMC") that shows the server's reply. */
    private static String serverMessage() {
        // The title is passed through String.valueOf, so a dialog without a title compares as
        // "null" and the wait goes on.
        waitFor(() -> "EMC".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
