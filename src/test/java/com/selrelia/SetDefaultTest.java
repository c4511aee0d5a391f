/*
 * Checks the Set Default screen. Defaults chosen in its OU, sale purpose and truck type spinners
 * are saved and then appear first in the Factory Order spinners. When no lists have been synced,
 * saving is refused with a message.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.selrelia.emcorder.MainActivity;

public class SetDefaultTest extends AppTestBase {

    @Test
    public void chosenDefaultsLeadFactoryOrdersSpinners() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // Syncs ids 3 and 5 to 16 of SyncTest's LISTS, which include the supply point, sale
        // purpose, depot and truck type lists these spinners read.
        sync(main, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
        open(main, R.id.nav_setdefault);
        choose(main, R.id.Dselectou, 1);
        Spinner supplyPoints = main.findViewById(R.id.Dsupply_point);
        // Choosing an OU refills the supply point spinner with that OU's points only, which here
        // is a single entry.
        assertEquals(1, supplyPoints.getCount());
        assertEquals("NAGPUR YARD", supplyPoints.getSelectedItem().toString());
        choose(main, R.id.Dsale_purpose, 1);
        choose(main, R.id.Dtruck_type, 1);

        main.findViewById(R.id.setDefault).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Default set successfully", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Factory Order puts the saved defaults at position 0, and that placement is what shows
        // they were stored.
        open(main, R.id.nav_factoryorder);
        assertEquals("Non-Trade Sale", ((Spinner) main.findViewById(R.id.spnSalPur)).getItemAtPosition(0).toString());
        assertEquals("6 Wheeler", ((Spinner) main.findViewById(R.id.spnTruckType)).getItemAtPosition(0).toString());
    }

    @Test
    public void withItsListsEmptyTheScreenReportsThatNoDefaultWasSet() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        // No lists are synced in this test, so the spinners have nothing to select.
        open(main, R.id.nav_setdefault);
        main.findViewById(R.id.setDefault).performClick();
        assertEquals("Default not set. Select a value in each list.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static void choose(MainActivity main, int spinner, int position) {
        ((Spinner) main.findViewById(spinner)).setSelection(position);
        // Lets the selection's listener run, for example refilling dependent spinners, before the
        // next step.
        idle();
    }
}
