package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.selrelia.emcorder.MainActivity;

public class StockTransferOrderTest extends AppTestBase {

    @Test
    public void anOrderBookedThroughTheFormReachesTheStandInAndItsRebookFillsTheForm() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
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
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        ((EditText) main.findViewById(R.id.etQuantity)).setText("15");
        main.findViewById(R.id.btnSto).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        ListView history = main.findViewById(android.R.id.list);
        waitFor(() -> row(history).contains("placed"));
        List<JSONObject> records = server.records("PlaceStockTransferOrder");
        JSONObject held = records.get(records.size() - 1);
        assertEquals("102 WH-NG1 CR-VIDARBHA PPC BAG25 15.00", held.get("ouid") + " " + held.getString("WareHouse") + " "
                + held.getString("CarrierCode") + " " + held.getString("Item") + " " + held.getString("Variant") + " "
                + held.getString("Qty"));
        assertEquals("STO | Stock Transfer Order booking for Nagpur Depot(102) for Item PPC-BAG25, QTY:15.00 | "
                + held.getString("OrderNo") + " Stock transfer placed to WH-NG1: 15.00 PPC BAG25.", row(history));

        history.performItemClick(history, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Stock Transfer Order", main.getSupportActionBar().getTitle());
        assertEquals("Nagpur Depot PPC BAG25 15.0", selected(main, R.id.spnDepot) + " " + selected(main, R.id.spnItemCode)
                + " " + selected(main, R.id.spnVariant) + " " + ((EditText) main.findViewById(R.id.etQuantity)).getText());
    }

    private static void select(MainActivity main, int id, String label) {
        Spinner spinner = main.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) spinner.setSelection(i);
        }
        idle();
        assertEquals(label, selected(main, id));
    }

    private static String selected(MainActivity main, int id) {
        return String.valueOf(((Spinner) main.findViewById(id)).getSelectedItem());
    }

    private static int count(MainActivity main, int id) {
        return ((Spinner) main.findViewById(id)).getCount();
    }

    private static String row(ListView list) {
        if (list.getCount() == 0) return "";
        android.view.View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.txtTranType)).getText() + " | "
                + ((TextView) row.findViewById(R.id.txtInfo)).getText() + " | "
                + ((TextView) row.findViewById(R.id.txtError)).getText();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
