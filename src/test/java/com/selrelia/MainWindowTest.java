package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.widget.EditText;

import org.junit.Test;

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
    }

    @Test
    public void mainOpensOnHistoryAndEveryDrawerItemOpensItsScreen() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("History", main.getSupportActionBar().getTitle());
        assertTrue(current(main) instanceof HistoryDataFragment);

        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertEquals(14, menu.size());
        for (int i = 0; i < menu.size() - 1; i++) {
            open(main, menu.getItem(i).getItemId());
            assertEquals(menu.getItem(i).getTitle().toString(), main.getSupportActionBar().getTitle().toString());
            assertTrue(current(main).isAdded());
        }
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
