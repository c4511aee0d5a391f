/*
 * Books a stock transfer order through its form against OrderServer and checks what the server
 * stored and the history row the app shows. It then checks that tapping that row fills the form
 * again. Depot and item choices refill dependent spinners, and a missing quantity is caught in the
 * form before any confirmation dialog. The booking is read back through OrderServer.records.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.selrelia.emcorder.MainActivity;

public class StockTransferOrderTest extends AppTestBase {

    @Test
    public void anOrderBookedThroughTheFormReachesTheStandInAndItsRebookFillsTheForm() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // Syncs the item, variant, carrier, warehouse and depot lists among others, using ids from
        // SyncTest's LISTS.
        sync(main, 3, 4, 6, 7, 9, 10, 11, 13, 14, 15);
        open(main, R.id.nav_stocktransferorder);

        // the depot refills warehouse and carrier, the item its variants
        select(main, R.id.spnDepot, "Nagpur Depot");
        assertEquals("WH-NG1 1 CR-VIDARBHA 1", selected(main, R.id.spnWareHouse) + " " + count(main, R.id.spnWareHouse)
                + " " + selected(main, R.id.spnCarCode) + " " + count(main, R.id.spnCarCode));
        select(main, R.id.spnItemCode, "PPC");
        select(main, R.id.spnVariant, "BAG25");

        main.findViewById(R.id.btnSto).performClick();
        assertEquals("Quantity is required", ((EditText) main.findViewById(R.id.etQuantity)).getError());
        // No AlertDialog means the empty quantity stopped the booking before a confirmation was
        // asked.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        ((EditText) main.findViewById(R.id.etQuantity)).setText("15");
        main.findViewById(R.id.btnSto).performClick();
        yes();
        idle();

        ListView history = main.findViewById(android.R.id.list);
        // The history row contains "placed" only after the server's reply has arrived.
        waitFor(() -> row(history).contains("placed"));
        // records returns a copy in posting order, so the last entry is the order just booked.
        List<JSONObject> records = server.records("PlaceStockTransferOrder");
        JSONObject held = records.get(records.size() - 1);
        // ouid carries the depot id, and Qty is compared as the text the app posted, with two
        // decimals.
        assertEquals("102 WH-NG1 CR-VIDARBHA PPC BAG25 15.00", held.get("ouid") + " " + held.getString("WareHouse") + " "
                + held.getString("CarrierCode") + " " + held.getString("Item") + " " + held.getString("Variant") + " "
                + held.getString("Qty"));
        // The row joins the app's own description with the server's reply. Its OrderNo is read
        // from the stored record rather than assumed, because OrderServer.place numbers orders
        // from the count it already holds.
        assertEquals("STO | Stock Transfer Order booking for Nagpur Depot(102) for Item PPC-BAG25, QTY:15.00 | "
                + held.getString("OrderNo") + " Stock transfer placed to WH-NG1: 15.00 PPC BAG25.", row(history));

        // Tapping the row and confirming reopens the Stock Transfer Order screen with the booked
        // values, and the quantity comes back as 15.0.
        history.performItemClick(history, 0, 0);
        yes();
        idle();
        assertEquals("Stock Transfer Order", main.getSupportActionBar().getTitle());
        assertEquals("Nagpur Depot PPC BAG25 15.0", selected(main, R.id.spnDepot) + " " + selected(main, R.id.spnItemCode)
                + " " + selected(main, R.id.spnVariant) + " " + ((EditText) main.findViewById(R.id.etQuantity)).getText());
    }

    private static int count(MainActivity main, int id) {
        return ((Spinner) main.findViewById(id)).getCount();
    }
}
