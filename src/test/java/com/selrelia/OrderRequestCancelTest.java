package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.selrelia.emcorder.MainActivity;
import com.selrelia.emcorder.searchPendingorder;

public class OrderRequestCancelTest extends AppTestBase {

    @Test
    public void aRequestPickedFromTheSearchIsCancelled() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        sync(main, 12);
        open(main, R.id.nav_orderrequest_cancel);

        main.findViewById(R.id.ivOrdIdSearch).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        searchPendingorder search = Robolectric.buildActivity(searchPendingorder.class, started.intent).setup().get();
        ListView list = search.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(main).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("5002", ((EditText) main.findViewById(R.id.etOrdReqId)).getText().toString());

        Spinner reasons = main.findViewById(R.id.spnCanRsn);
        assertEquals(3, reasons.getCount());
        reasons.setSelection(2);
        main.findViewById(R.id.btnCanOrd).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        android.app.AlertDialog cancelled = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("5002 Cancelled Successfully.", shadowOf(cancelled).getMessage());
        assertEquals(1, server.openOrderRequests("E1001").size());
        assertEquals("5001", server.openOrderRequests("E1001").get(0).optString("Req_no"));

        // a request the server doesn't hold: its refusal is shown, not the success message
        ((EditText) main.findViewById(R.id.etOrdReqId)).setText("7777");
        main.findViewById(R.id.btnCanOrd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != cancelled);

        assertEquals("Order request 7777 not found.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, server.openOrderRequests("E1001").size());
    }
}
