/*
 * Main screen with a navigation drawer. Each drawer item replaces the fragment in content_frame
 * and sets the toolbar title, while the logout item opens a Yes/No exit dialog. The activity
 * implements the listener interfaces its fragments check for in onAttach. onCreate sets up the
 * toolbar and drawer, starts a Timer that runs a LocationTimerTask at once and every 30 minutes,
 * shows the employee code in the drawer header, and opens History; onDestroy cancels the timer and
 * stops the location service. Static pendingOrderType and pendingOrderData pass a pending order to
 * the fragment opened next, and every drawer selection clears them.
 */
package com.selrelia.emcorder;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.LocationTimerTask;

import java.util.Timer;

public class MainActivity extends AppCompatActivity implements OthersFragment.OnFragmentInteractionListener, ReportsFragment.ReportsListener, NavigationView.OnNavigationItemSelectedListener, SyncDataFragment.SyncDataListener, HistoryDataFragment.HistoryDataListener, SetDefaultFragment.OnFragmentInteractionListener,
        FactoryOrderFragment.FactoryOrderListener, DepotOrderFragment.OnDepotOrderListener, StockTransferOrderFragment.StockTransferOrderListener,
        OrderRequestCancelFragment.OnFragmentInteractionListener, CustomerQueryFragment.OnFragmentInteractionListener, DcrFragment.OnFragmentInteractionListener,
        AdhocOrderFragment.OnFragmentInteractionListener, DepotOrderFragment2.OnFragmentInteractionListener {

    private NavigationView navigationView;

    /**
     * Static, so they are shared by all instances; DepotOrderFragment reads them in onCreateView
     * to pre-fill a stored "DO" order.
     */
    static String pendingOrderType = "";
    static String pendingOrderData = "";
    /**
     * The first navigation clears whatever views content_frame already holds before any fragment
     * is added.
     */
    public boolean firstNavigation = true;

    TextView employeeNameView;
    App app;

    /**
     * Set to 1 once onCreate reaches the point after the location timer and header setup.
     */
    static int sessionFlag = 0;
    /**
     * True only while Factory Order is shown; it decides whether Back exits or returns to Factory
     * Order.
     */
    private boolean exitOnBack;

    GpsLocationService locationService;
    Timer locationTimer;


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // A pending order applies only to the screen opened programmatically, never to one picked
        // from the drawer.
        pendingOrderType = "";
        pendingOrderData = "";

        navigateTo(item.getItemId());

        return true;
    }

    /**
     * Maps a menu id to a fragment, a title and the exitOnBack mode; for example, nav_history
     * gives HistoryDataFragment, "History" and false. Logout and unknown ids leave the fragment
     * null, so no transaction runs and the title stays unchanged, but the drawer still closes.
     */
    public void navigateTo(final int itemId) {

        if (firstNavigation) {
            ((FrameLayout) findViewById(R.id.content_frame)).removeAllViews();
            firstNavigation = false;
        }

        Fragment fragment = null;
        String screenTitle = getString(R.string.app_name);

        switch (itemId) {
            case R.id.nav_factoryorder:
                fragment = new FactoryOrderFragment();
                screenTitle = "Factory Order";
                exitOnBack = true;
                break;
            case R.id.nav_depotorder_new:
                fragment = new DepotOrderFragment();
                screenTitle = "Depot Order";
                exitOnBack = false;
                break;
            case R.id.nav_depotorder:
                fragment = new DepotOrderFragment2();
                screenTitle = "Depot Order - Test";
                exitOnBack = false;
                break;
            case R.id.nav_stocktransferorder:
                fragment = new StockTransferOrderFragment();
                screenTitle = "Stock Transfer Order";
                exitOnBack = false;
                break;
            case R.id.nav_orderrequest_cancel:
                fragment = new OrderRequestCancelFragment();
                screenTitle = "Cancel Order Request";
                exitOnBack = false;
                break;
            case R.id.nav_adhoc:
                fragment = new AdhocOrderFragment();
                screenTitle = "Adhoc";
                exitOnBack = false;
                break;
            case R.id.nav_dcr:
                fragment = new DcrFragment();
                screenTitle = "DCR";
                exitOnBack = false;
                break;
            case R.id.nav_customerquery:
                fragment = new CustomerQueryFragment();
                screenTitle = "Customer Query/Compliant";
                exitOnBack = false;
                break;
            case R.id.nav_history:
                fragment = new HistoryDataFragment();
                screenTitle = "History";
                exitOnBack = false;
                break;
            case R.id.nav_others:
                fragment = new OthersFragment();
                screenTitle = "Others";
                exitOnBack = false;
                break;
            case R.id.nav_reports:
                fragment = new ReportsFragment();
                screenTitle = "Reports";
                exitOnBack = false;
                break;
            case R.id.nav_sync:
                fragment = new SyncDataFragment();
                screenTitle = "Sync";
                exitOnBack = false;
                break;
            case R.id.nav_setdefault:
                fragment = new SetDefaultFragment();
                screenTitle = "Set Default";
                exitOnBack = false;
                break;
            case R.id.nav_logout:
                AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);
                exitDialogBuilder.setTitle("Exit");
                exitDialogBuilder.setMessage("Are you sure want to Quit ?");
                exitDialogBuilder.setCancelable(false);
                exitDialogBuilder.setPositiveButton("Yes", new ExitDialogListener(this));
                exitDialogBuilder.setNegativeButton("No", new CancelDialogListener2(this));

                exitDialogBuilder.create().show();
                break;
        }

        // replace removes the current fragment, so only one screen fragment is in content_frame at
        // a time; nothing is added to the back stack.
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }

        if (fragment != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(screenTitle);
        }

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Set on the first Back press on Factory Order; a second press while it is still true moves
     * the task to the background.
     */
    Boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes priority: Back only closes it.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            return;
        }


        // On any screen other than Factory Order, Back returns to Factory Order, and drawer
        // position 2 is checked to match that screen.
        if (!exitOnBack) {

            navigateTo(R.id.nav_factoryorder);
            navigationView.getMenu().getItem(2).setChecked(true);

        } else {

            if (backPressedOnce) {
                // The task is sent to the background rather than the activity being finished.
                moveTaskToBack(true);
            } else {
                backPressedOnce = true;
                Toast toast = Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT);
                toast.show();
                // ResetFlagRunnable is posted to run after 3000 ms.
                new Handler().postDelayed(new ResetFlagRunnable(this), 3000);
            }
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // All of onCreate is wrapped, so a failure is logged under the tag "test" and the screen
        // stays partly set up.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_main);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();

            // This local variable shadows the field; the field is assigned to the same view a few
            // lines below.
            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);
            app = (App) getApplication();

            locationService = new GpsLocationService(this);

            int mins = 30;
            // 1000 ms × 60 × 30 = 1,800,000 ms between location runs.
            long delay = 1000 * 60 * mins; // in milliseconds = 30 minutes

            locationTimer = new Timer();
            // An initial delay of 0 runs the first location task immediately, then repeats at a
            // fixed rate on the Timer's own thread.
            locationTimer.scheduleAtFixedRate(new LocationTimerTask(this, app, locationService), 0, delay);

            this.navigationView = (NavigationView) findViewById(R.id.nav_view);
            this.employeeNameView = (TextView) navigationView.getHeaderView(0).findViewById(R.id.tvEmpName);
            this.employeeNameView.setText(app.getEmpCode());


            sessionFlag = 1;

            navigateTo(R.id.nav_history);
            // Position 8 must be the History item; DepotOrderFragment checks the same index after
            // saving.
            navigationView.getMenu().getItem(8).setChecked(true);


            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        } catch (Exception e) {
            Log.i("test", "Main Activity onCreate", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Both null checks matter because onCreate may have failed before creating the timer or
        // the location service.
        if (locationTimer != null) {
            locationTimer.cancel();
        }
        if (locationService != null) {
            locationService.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        final int id = item.getItemId();

        // Only the About item is handled here; any other item goes to the default handling.
        if (id == R.id.action_about) {
            Toast.makeText(getApplicationContext(), "Acme EMC Operations. Developed By CORP-IT. ",
                    Toast.LENGTH_LONG).show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
