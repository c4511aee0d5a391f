/*
 * Tests the depot order screen that is built from online search dialogs. It picks a customer, a
 * pending PO and a ship id, then books the order. The test checks the "Result" dialog's text and
 * the recorded PlaceDepotOrder request. Then it swaps in a ship id that does not belong to the
 * customer and checks the refusal text. dialogText reads a TextView by id from the latest dialog.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.selrelia.emcorder.MainActivity;
import com.selrelia.emcorder.searchPendingorder;
import com.selrelia.emcorder.searchShipID;

public class DepotOrderTestScreenTest extends AppTestBase {

    @Test
    public void anOrderBuiltFromTheOnlineSearchesIsPlacedAndItsNumberShown() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        sync(main, 3, 4, 5, 6, 7, 9, 13, 14, 15);
        open(main, R.id.nav_depotorder);

        complete(main.findViewById(R.id.customer), "sharma", 0);
        assertEquals("C1001 S101", text(main, R.id.customer) + " " + text(main, R.id.ship_id));

        // the customer's second pending PO: PO7002, 50 of PPC left
        main.findViewById(R.id.btn_po_number).performClick();
        // Choosing the customer's second pending PO fills the PO number, the item and the
        // remaining quantity, 50.00.
        search(main, searchPendingorder.class, 2, null, 1);
        assertEquals("PO7002 PPC 50.00", text(main, R.id.po_number) + " "
                + selected(main, R.id.item) + " " + text(main, R.id.quantity));

        main.findViewById(R.id.btn_ship_id).performClick();
        search(main, searchShipID.class, 2, "Chakan", 0);
        assertEquals("S102", text(main, R.id.ship_id));

        main.findViewById(R.id.createOrder).performClick();
        yes();
        // The title view is found by the appcompat id, so this waits for a support-library
        // AlertDialog titled "Result".
        waitFor(() -> "Result".equals(dialogText(android.support.v7.appcompat.R.id.alertTitle)));

        // Index 2 is the third recorded booking; this holds only while exactly two records come
        // before this one.
        JSONObject order = server.records("PlaceDepotOrder").get(2);
        // The success text is the server's order number, a blank line, then the summary built from
        // the customer, quantity, item and variant.
        assertEquals(order.getString("OrderNo") + "\n\nOrder placed for C1001: 50.00 PPC BAG25.",
                dialogText(android.R.id.message));
        assertEquals("C1001 S102 PO7002 PPC BAG25", String.join(" ", order.getString("cust_code"),
                order.getString("Ship_Id"), order.getString("Add1"), order.getString("item_Code"), order.getString("variant")));

        // a refusal comes back as plain text, with no "~$~"
        ShadowDialog.getLatestDialog().dismiss();
        ((TextView) main.findViewById(R.id.ship_id)).setText("S301");
        main.findViewById(R.id.createOrder).performClick();
        yes();
        waitFor(() -> "Result".equals(dialogText(android.support.v7.appcompat.R.id.alertTitle)));
        // With no "~$~" in the reply, the whole reply stands before the blank line and nothing
        // follows it.
        assertEquals("Ship id S301 is not a ship id of customer C1001.\n\n", dialogText(android.R.id.message));
    }

    private static String dialogText(int id) {
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        // Returns "" when the latest dialog has no view with this id, so the waits above keep
        // polling instead of throwing.
        return view == null ? "" : view.getText().toString();
    }
}
