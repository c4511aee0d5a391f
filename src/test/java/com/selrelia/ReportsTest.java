/*
 * Checks the Reports and Others screens against OrderServer. Each report test picks a report by
 * its spinner label, checks which input fields that report shows, taps View and reads the HTML the
 * report WebView was given. One test points the app at a port with nothing listening, to see the
 * processing dialog close and the connection error appear as a toast. Another checks the URL the
 * Others WebView loads for the logged-in user.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.selrelia.app.App;
import com.selrelia.emcorder.MainActivity;

public class ReportsTest extends AppTestBase {

    @Test
    public void aDatedReportForACustomerShowsTheServersHtml() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // Syncs list 1, CustomerSync in SyncTest's LISTS, before the customer code field is
        // completed below.
        sync(main, 1);
        open(main, R.id.nav_reports);

        choose(main, "Invoices and Receipts - Datewise");
        assertEquals(View.GONE, main.findViewById(R.id.tilondate).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tilfromdate).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tiltodate).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.actvCustCode).getVisibility());
        complete(main.findViewById(R.id.actvCustCode), "C1001", 0);
        assertEquals("C1001", text(main, R.id.actvCustCode));
        ((EditText) main.findViewById(R.id.etFromDate)).setText("2024-05-04");
        ((EditText) main.findViewById(R.id.etToDate)).setText("2024-05-31");

        String html = view(main);
        // The HTML comes from OrderServer, which passes every service call whose name starts with
        // rpt to its Reports object, together with the posted body.
        assertTrue(html, html.contains("From 2024-05-04 to 2024-05-31 for E1001, customer C1001"));
        // The three rows must appear in this order with two-decimal amounts and must be the last
        // rows before the table closes, so a missing or extra row fails.
        assertTrue(html, html.contains("<tr><td>2024-05-10</td><td>C1001</td><td>Receipt</td><td>R8001</td><td>80000.00</td></tr>"
                + "<tr><td>2024-05-20</td><td>C1001</td><td>Invoice</td><td>I9002</td><td>60000.00</td></tr>"
                + "<tr><td>2024-05-25</td><td>C1001</td><td>Receipt</td><td>R8002</td><td>30000.00</td></tr></table>"));
    }

    @Test
    public void aReportPerUserShowsTheUsersOrders() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        open(main, R.id.nav_reports);

        choose(main, "Pending Order (Depot)");
        assertEquals(View.GONE, main.findViewById(R.id.tilfromdate).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.actvCustCode).getVisibility());

        String html = view(main);
        assertTrue(html, html.contains("<h3>Pending Orders (Depot)</h3><p>For E1001</p>"));
        assertTrue(html, html.contains("<tr><td>DO1001</td><td>2024-05-12</td><td>Pune Depot</td><td>C1001</td>"
                + "<td>OPC43</td><td>BAG50</td><td>40.00</td></tr></table>"));
    }

    @Test
    public void aServerErrorClosesTheDialogWithItsToast() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        open(main, R.id.nav_reports);
        choose(main, "Customer OS (Bucket wise)");
        // A ServerSocket on port 0 gets a free port, and closing it when the try ends leaves
        // nothing listening there, so the report request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            // App.serviceUrl is set after login, so only the View tap that follows goes to the
            // closed port.
            App.serviceUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/EMCExternalService/Service1.svc/";
        }

        main.findViewById(R.id.btnViewRpt).performClick();
        // The processing dialog is captured while it is showing, so the test can later check that
        // it was dismissed.
        Dialog processing = ShadowDialog.getLatestDialog();
        assertTrue(processing.isShowing());
        // The toast is the signal that the failed request has been handled, and its text must
        // mention the refused connection.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(processing.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("refused"));
    }

    @Test
    public void othersLoadsItsPageForTheUser() throws Exception {
        MainActivity main = logIn("E1002", "sales/22");
        open(main, R.id.nav_others);
        WebView page = main.findViewById(R.id.webView);
        // The expected URL is the emc.othersUrl prefix that OrderServer.pointAppHere sets,
        // followed by the logged-in user.
        assertEquals(server.baseUrl() + "/EMCExternalService/others.html?User=E1002", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Selects the entry whose label equals report; a label not in the list leaves the selection as
     * it was without failing here. The count of 10 pins the number of reports offered.
     */
    private static void choose(MainActivity main, String report) {
        Spinner spinner = main.findViewById(R.id.spnRptName);
        assertEquals(10, spinner.getCount());
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(report)) spinner.setSelection(i);
        }
        // Runs the work queued by the selection, so the visibility checks that follow see the
        // fields the chosen report needs.
        idle();
    }

    // taps View and returns the HTML the report WebView was given, its dialog closed
    private static String view(MainActivity main) {
        WebView output = main.findViewById(R.id.wvRptOutput);
        main.findViewById(R.id.btnViewRpt).performClick();
        Dialog processing = ShadowDialog.getLatestDialog();
        // The wait ends when the WebView has been given data containing an h3 heading, which each
        // report expected here has.
        waitFor(() -> shadowOf(output).getLastLoadData().data.contains("<h3>"));
        assertFalse(processing.isShowing());
        return shadowOf(output).getLastLoadData().data;
    }
}
