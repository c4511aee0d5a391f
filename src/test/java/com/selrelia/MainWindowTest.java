/*
 * Tests the main window's navigation. The launcher opens the login form, showing the version and
 * device id. After sign-in the window opens on History, and each drawer item in the loop sets the
 * action bar title and adds its fragment. The about menu shows a toast, and declining the quit
 * dialog keeps History. Back closes an open drawer first, then moves from another screen to
 * Factory Order, and only a second Back within three seconds there moves the task to the back.
 * current() returns the fragment held in the content frame.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.selrelia.emcorder.FactoryOrderFragment;
import com.selrelia.emcorder.HistoryDataFragment;
import com.selrelia.emcorder.LoginActivity;
import com.selrelia.emcorder.MainActivity;

public class MainWindowTest extends AppTestBase {

    @Test
    public void theLauncherShowsTheLoginForm() throws Exception {
        Activity launcher = launch();
        assertTrue(launcher instanceof LoginActivity);
        assertTrue(launcher.findViewById(R.id.username) instanceof EditText);
        assertEquals("1.0", ((android.widget.TextView) launcher.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("3f9a1c2e7b6d4058", ((android.widget.TextView) launcher.findViewById(R.id.tvDeviceId)).getText().toString());
    }

    @Test
    public void mainOpensOnHistoryAndEveryDrawerItemOpensItsScreen() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        idle();
        assertEquals("History", main.getSupportActionBar().getTitle());
        assertTrue(current(main) instanceof HistoryDataFragment);

        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The menu has 14 items, and the loop leaves out the last one.
        assertEquals(14, menu.size());
        for (int i = 0; i < menu.size() - 1; i++) {
            open(main, menu.getItem(i).getItemId());
            // Each screen's action bar title must match its menu item's title.
            assertEquals(menu.getItem(i).getTitle().toString(), main.getSupportActionBar().getTitle().toString());
            assertTrue(current(main).isAdded());
        }
    }

    @Test
    public void aboutExitAndBack() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        shadowOf(main).clickMenuItem(R.id.action_about);
        assertEquals("Acme EMC Operations. Developed By CORP-IT. ", ShadowToast.getTextOfLatestToast());

        open(main, R.id.nav_logout);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to Quit ?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        // The negative button declines the quit, so the dialog closes and the window keeps
        // History.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertTrue(current(main) instanceof HistoryDataFragment);
        assertEquals("History", main.getSupportActionBar().getTitle().toString());

        // Back with the drawer open only closes it; the screen stays.
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        // The looper is run for a second so the drawer's closing animation can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the closing slide's last frame, which a phone draws
        idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertTrue(current(main) instanceof HistoryDataFragment);

        // Back from another screen goes to Factory Order; there twice within 3 s moves the app to the back.
        main.onBackPressed();
        idle();
        assertEquals("Factory Order", main.getSupportActionBar().getTitle().toString());
        assertTrue(current(main) instanceof FactoryOrderFragment);
        main.onBackPressed();
        // The first Back on Factory Order only shows the toast.
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        // Three seconds pass, so the next Back counts as a new first press and only shows the
        // toast again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onBackPressed();
        // This Back comes right after the previous one, within the window, so the task moves to
        // the back.
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
