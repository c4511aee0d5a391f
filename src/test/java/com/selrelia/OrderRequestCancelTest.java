/*
 * Drives the order request cancel screen against OrderServer. It picks a request through the
 * search dialog and cancels it with a chosen reason, then checks the success message and the
 * server's open requests. Finally it checks that a number the server refuses shows the server's
 * own refusal text and changes nothing.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import com.selrelia.emcorder.MainActivity;
import com.selrelia.emcorder.searchPendingorder;

public class OrderRequestCancelTest extends AppTestBase {

    @Test
    public void aRequestPickedFromTheSearchIsCancelled() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // Syncs list 12, which SyncTest's LISTS maps to OrdReqCancelReasonSync, so the reason
        // spinner has entries to choose from.
        sync(main, 12);
        open(main, R.id.nav_orderrequest_cancel);

        main.findViewById(R.id.ivOrdIdSearch).performClick();
        search(main, searchPendingorder.class, 2, null, 1);
        assertEquals("5002", text(main, R.id.etOrdReqId));

        Spinner reasons = main.findViewById(R.id.spnCanRsn);
        assertEquals(3, reasons.getCount());
        reasons.setSelection(2);
        main.findViewById(R.id.btnCanOrd).performClick();
        yes();
        // The wait ends once the progress dialog has been replaced by the result dialog, which the
        // next lines read.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("5002 Cancelled Successfully.", shadowOf(cancelled).getMessage());
        // OrderServer.openOrderRequests keeps only the user's requests whose Status is OPEN, so
        // once 5002 is marked CANCELLED a single request is left.
        assertEquals(1, server.openOrderRequests("E1001").size());
        assertEquals("5001", server.openOrderRequests("E1001").get(0).optString("Req_no"));

        // a request the server doesn't hold: its refusal is shown, not the success message
        ((EditText) main.findViewById(R.id.etOrdReqId)).setText("7777");
        main.findViewById(R.id.btnCanOrd).performClick();
        yes();
        // The earlier success dialog is not a ProgressDialog either, so without the identity check
        // this wait would end at once and read the old message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != cancelled
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        // OrderServer.cancelRequest answers with this text when no request has that number for the
        // posted EmpCode, and the screen shows it as given.
        assertEquals("Order request 7777 not found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, server.openOrderRequests("E1001").size());
    }
}
