package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.NavigationView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.db.model.HistoryItem;
import com.selrelia.emcorder.MainActivity;

public class AdhocDcrQueryTest extends AppTestBase {

    /**
     * The "de" qualifier runs this test under a German locale, where decimals use a comma. The
     * expected "2024-06-14" and "12.50" therefore check that the form does not format these values
     * by locale.
     */
    @Test
    @Config(qualifiers = "de")
    public void anAdhocRequestFilledInThroughItsFormIsSentByHistory() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // Sync ids 1 and 3. Id 1 is the Customer list, as AppStartTest shows.
        sync(main, 1, 3);
        open(main, R.id.nav_adhoc);

        text(main, R.id.actvCustCode, "C1001");
        main.findViewById(R.id.btnCustDet).performClick();
        // The customer lookup completes on a background thread. The wait ends once the latest
        // alert dialog is no longer a ProgressDialog, meaning the result dialog has replaced it.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("C1001 - Sharma Traders, DEALER, Pune."));

        main.findViewById(R.id.btnDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June, and the date field then reads
        // "2024-06-14".
        picker.updateDate(2024, 5, 14);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2024-06-14", text(main, R.id.etDate));
        select(main, R.id.spnItemCode, "PPC");
        select(main, R.id.spnPayMode, "DD");
        text(main, R.id.etChequeNo, "DD4471");
        // A lone "." must be rejected: submission stops with the error set on the field, and no
        // confirm dialog is answered.
        text(main, R.id.etPaymentAmt, ".");
        text(main, R.id.etRemarks, "Site slab this week");
        text(main, R.id.etQtyReqd, "12.5");
        text(main, R.id.etAdhoc_Reqd, "300");
        select(main, R.id.spnCheckNorms, "Y");
        main.findViewById(R.id.btnSubmitAdhoc).performClick();
        assertEquals("Payment Amount should be greater than zero", ((EditText) main.findViewById(R.id.etPaymentAmt)).getError());
        text(main, R.id.etPaymentAmt, "2500");
        // Once a valid amount is entered, the same button now reaches the confirm dialog.
        confirm(main, R.id.btnSubmitAdhoc);

        JSONObject sent = sent(main, "PlaceADHOCRequest");
        // Uuid must equal the ANDROID_ID that launch() writes into Settings.Secure before the app
        // starts.
        assertEquals("3f9a1c2e7b6d4058", sent.getString("Uuid"));
        assertEquals("E1001", sent.getString("Emp_Code"));
        assertEquals("C1001", sent.getString("cust_Code"));
        assertEquals("2024-06-14", sent.getString("Date"));
        assertEquals("PPC", sent.getString("Item"));
        assertEquals("DD", sent.getString("PaymemtMode"));
        assertEquals("DD4471", sent.getString("Chq_DD_No"));
        assertEquals(2500, sent.getDouble("Pay_Amt"), 0);
        assertEquals("Site slab this week", sent.getString("Remarks"));
        // The quantity typed as "12.5" is expected with two decimals, "12.50", while the amounts
        // are compared as numbers.
        assertEquals("12.50", sent.getString("Qty"));
        assertEquals(300, sent.getDouble("Adhoc_Amt"), 0);
        assertEquals("Y", sent.getString("Check_Norms"));
        assertRowSent(main, "ADHOC", "Adhoc request AR1001 saved.");
    }

    @Test
    public void aDcrIsSentByHistoryWithThePhonesPosition() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // The fix is planted before the form opens, so the position reported with the DCR is
        // exactly 18.5204, 73.8567 with accuracy 12.
        fix(18.5204, 73.8567, 12f);
        sync(main, 1, 16);
        open(main, R.id.nav_dcr);

        // A non-dealer type means the customer is given by name, so CustCode is expected to be
        // sent empty.
        select(main, R.id.spnCustType, "CONTRACTOR");
        text(main, R.id.etCustName, "Joshi Constructions");
        text(main, R.id.etDealerStock, "40");
        select(main, R.id.spnDealBoard, "YES");
        select(main, R.id.spnDealCert, "NOT REQUIRED");
        select(main, R.id.spnShopPaint, "FADED");
        select(main, R.id.spnInshopBrand, "NO");
        text(main, R.id.etRemarks, "New housing project");
        ((CheckBox) main.findViewById(R.id.chkCritical)).setChecked(true);
        confirm(main, R.id.btnSubmitDCR);

        JSONObject sent = sent(main, "PlaceDCRNew1");
        assertEquals("CONTRACTOR", sent.getString("CustType"));
        assertEquals("", sent.getString("CustCode"));
        assertEquals("Joshi Constructions", sent.getString("CustName"));
        assertEquals(40, sent.getDouble("Dealer_Stock"), 0);
        // The spinners show texts such as "YES" and "NOT REQUIRED", but the codes "Y" and "NR" are
        // what is sent.
        assertEquals("Y", sent.getString("DealerBoard"));
        assertEquals("NR", sent.getString("DealerCert"));
        assertEquals("FD", sent.getString("ShopPaint"));
        assertEquals("NO", sent.getString("InShopBrand"));
        assertEquals("New housing project", sent.getString("Remarks"));
        // The ticked checkbox is sent as the string "true", not as a JSON boolean.
        assertEquals("true", sent.getString("isCritical"));
        assertEquals("E1001", sent.getString("Emp_Code"));
        assertEquals("18.5204", sent.getString("Latitude"));
        assertEquals("73.8567", sent.getString("Longitude"));
        // The float accuracy 12f is expected in Java's text form "12.0".
        assertEquals("12.0", sent.getString("Accuracy"));
        assertRowSent(main, "DCR", "DCR DCR1001 saved.");
    }

    @Test
    public void aCustomerQueryIsSentByHistoryWithThePhonesPosition() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        fix(19.0760, 72.8777, 8f);
        sync(main, 1, 16);
        open(main, R.id.nav_customerquery);

        select(main, R.id.spnCustType, "DEALER");
        // Choosing DEALER must lock the name field before a code is picked.
        assertFalse(main.findViewById(R.id.etCustName).isEnabled());
        complete(main.findViewById(R.id.actvCustCode), "C1002", 0);
        // Picking suggestion 0 for "C1002" must also fill the name field, checked here as "C1002
        // Patil Builders".
        assertEquals("C1002 Patil Builders", text(main, R.id.actvCustCode) + " " + text(main, R.id.etCustName));
        select(main, R.id.spnCategory, "QUALITY RELATED");
        text(main, R.id.etRemarks, "Bags torn on delivery");
        confirm(main, R.id.btnSubmitQuery);

        JSONObject sent = sent(main, "SaveGrievance");
        assertEquals("DEALER", sent.getString("DealerType"));
        assertEquals("C1002", sent.getString("CustCode"));
        assertEquals("C0002", sent.getString("CatagoryCode"));
        assertEquals("Bags torn on delivery", sent.getString("Reamarks"));
        // 19.0760 is expected as "19.076", the way Double.toString writes that value without the
        // trailing zero.
        assertEquals("19.076", sent.getString("Lat"));
        assertEquals("72.8777", sent.getString("Long"));
        assertRowSent(main, "CUSTOMERQUERY", "Complaint CQ1001 registered.");
    }

    @Test
    public void aDealerAsksForACodeAndAnotherTypeForAName() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // Only sync id 16 is downloaded, which is enough to fill this form's spinners.
        sync(main, 16);
        open(main, R.id.nav_dcr);
        AutoCompleteTextView code = main.findViewById(R.id.actvCustCode);
        EditText name = main.findViewById(R.id.etCustName);

        select(main, R.id.spnCustType, "DEALER");
        assertTrue(code.isEnabled());
        assertFalse(name.isEnabled());
        text(main, R.id.etDealerStock, "5");
        text(main, R.id.etRemarks, "Visit");
        // Clears earlier dialogs, so the null check below proves this click opened none.
        ShadowDialog.reset();
        main.findViewById(R.id.btnSubmitDCR).performClick();
        assertEquals("Customer is required.", code.getError().toString());
        // A missing dealer code must stop submission before any confirm dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        code.setText("C1001");
        // Switching away from DEALER must clear the code typed under it and open the name field.
        select(main, R.id.spnCustType, "ARCHITECT");
        assertFalse(code.isEnabled());
        assertEquals("", code.getText().toString());
        assertTrue(name.isEnabled());
    }

    /**
     * Plants a GPS last known location on the shadow LocationManager, timestamped now, for the
     * screens that read the phone's position.
     */
    private static void fix(double latitude, double longitude, float accuracy) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Setter overload, three arguments, beside AppTestBase's two-argument text getter.
     */
    private static void text(MainActivity main, int id, String value) {
        ((TextView) main.findViewById(id)).setText(value);
    }

    /**
     * Clicks submit, answers the confirm dialog and expects the app to land on History, with both
     * the title and the drawer item showing it.
     */
    private static void confirm(MainActivity main, int button) {
        main.findViewById(button).performClick();
        yes();
        idle();
        assertEquals("History", main.getSupportActionBar().getTitle());
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_history).isChecked());
    }

    // the one record History sent to the endpoint, once its row has left "P"
    private static JSONObject sent(MainActivity main, String endpoint) {
        // Both conditions are needed: the server holds the request as soon as it arrives, before
        // the reply reaches the app, so waiting on the count alone could read the row while it is
        // still "P".
        waitFor(() -> server.records(endpoint).size() == 1 && !"P".equals(row(main).getStatus()));
        return server.records(endpoint).get(0);
    }

    /**
     * Reads adapter position 0 of the History list, the row each of these tests creates.
     */
    private static HistoryItem row(MainActivity main) {
        ListView list = main.findViewById(android.R.id.list);
        return (HistoryItem) list.getAdapter().getItem(0);
    }

    /**
     * Status "A" is what the result handler sets after a reply. Remarks are only checked to end
     * with the server's message, and they are passed to assertTrue so a failure prints them in
     * full.
     */
    private static void assertRowSent(MainActivity main, String type, String reply) {
        HistoryItem item = row(main);
        assertEquals(type, item.getOrderType());
        assertEquals("A", item.getStatus());
        assertTrue(item.getRemarks(), item.getRemarks().endsWith(reply));
    }
}
