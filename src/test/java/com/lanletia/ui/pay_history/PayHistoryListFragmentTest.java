/*
 * Drives the pay-history list and its detail screen through the real main activity, under
 * Robolectric, against the per-test backend. Each test seeds or changes the backend state first.
 * openMyPay then starts the main screen, waits for the dashboard's tiles, clicks the "My Pay" tile
 * and polls until the visible fragment is no longer the dashboard. current() looks the visible
 * fragment up again on every call, so it follows navigation. Assertions read texts out of row
 * views through rows(), which joins them with ';', and check the request lines the backend
 * recorded.
 */
package com.lanletia.ui.pay_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanletia.R;
import com.lanletia.StandInBackend;
import com.lanletia.ui.pay_history.detail.ui.view.PayHistoryDetailFragment;
import com.lanletia.ui.pay_history.list.ui.view.PayHistoryListFragment;
import com.lanletia.ui.views.MainActivityV4;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * TempWorks pay history as the program opens it: the dashboard's My pay tile, when the company's
 * pay history provider is TempWorks, leads to the list, and a paycheck to its stub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the header card leaves room for the list
public class PayHistoryListFragmentTest {

    /**
     * Tests read and change its state: records before the screen opens, requests after it has
     * loaded.
     */
    @Rule
    public StandInBackend backend = new StandInBackend();

    /**
     * Set only by openMyPay, so current() and the connectivity lookup must run after it.
     */
    private MainActivityV4 main;

    @Before
    public void returningUser() {
        // Seeds the returning member before any screen starts, so the start routes straight to the
        // main screen.
        backend.returningUser("Dana");
        // No app process starts Picasso's content provider in a Robolectric test, so it is set up
        // here for screens that load images.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs SplashActivity's routing, starts the main screen and taps the dashboard's My pay tile. */
    private Fragment openMyPay() {
        main = StandInBackend.start();
        RecyclerView tiles = main.findViewById(R.id.rv_buttons);
        // Tiles are bound asynchronously, and tile() returns null until a laid-out row carries
        // that label, so the tile is polled for before it is clicked.
        StandInBackend.waitFor(() -> tile(tiles, "My Pay") != null);
        tile(tiles, "My Pay").performClick();
        // Waits only for the dashboard to be replaced, so the assertions in each test decide which
        // screen opened.
        StandInBackend.waitFor(() -> !(current() instanceof com.lanletia.ui.fragments.dashboard_v4.DashboardFragment));
        return current();
    }

    private Fragment current() {
        // Two levels: the activity's primary navigation fragment is the nav host, and its child
        // manager's primary fragment is the shown destination.
        return main.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Scans only children that are laid out now, so rows scrolled off screen are not found;
     * returns null when no label matches.
     */
    private static View tile(RecyclerView tiles, String label) {
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (label.equals(text(tiles.getChildAt(i), R.id.tv_tile_label))) return tiles.getChildAt(i);
        }
        return null;
    }

    private static String text(View view, int id) {
        // Throws if the view has no child with this id or the child is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows that have the given view. */
    private static String rows(RecyclerView list, int id) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(id);
            // Rows without this view, such as a loading or error row, are skipped. Two date rows
            // give "Apr 26, 2024;Apr 19, 2024;", and an empty list gives "".
            if (row != null) rows.append(((TextView) row).getText()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void myPayShowsTheLatestPayInTheHeaderAndTheEarlierOnesInTheList() {
        Fragment list = openMyPay();
        assertTrue(list instanceof PayHistoryListFragment);
        RecyclerView rows = list.requireView().findViewById(R.id.rv_pay_history_list);
        // The newest check appears only in the header, so the list holds the two older ones.
        // Waiting for the exact string makes sure both rows are bound before the header is read.
        StandInBackend.waitFor(() -> rows(rows, R.id.tv_date).equals("Apr 26, 2024;Apr 19, 2024;"));

        View header = list.requireView();
        assertEquals("Check #40561", text(header, R.id.tv_check_number));
        assertEquals("05/3/2024", text(header, R.id.tv_check_date));
        assertEquals("$1301.40", text(header, R.id.tv_take_home_value));
        assertEquals("$370.60", text(header, R.id.tv_taxes_value));
        assertEquals("Check #40342;Check #40117;", rows(rows, R.id.tv_check_number));
        assertEquals("$1126.25;$1234.50;", rows(rows, R.id.tv_take_home_value));
        // The first page is requested as page 1 with ten checks per page.
        assertTrue(backend.state().requests.contains("GET app/tempworks/m1/pay-history?page=1&per_page=10"));
    }

    @Test
    public void aPaycheckOpensItsStubWithItsTaxesAndAdjustments() {
        Fragment list = openMyPay();
        RecyclerView rows = list.requireView().findViewById(R.id.rv_pay_history_list);
        StandInBackend.waitFor(() -> rows(rows, R.id.tv_date).contains("Apr 19, 2024"));
        // Index 1 is the second laid-out row, check #40117 from Apr 19 in the order the first test
        // asserts; its cl_detail area takes the click.
        rows.getChildAt(1).findViewById(R.id.cl_detail).performClick();
        StandInBackend.waitFor(() -> current() instanceof PayHistoryDetailFragment);

        View stub = current().requireView();
        assertEquals("Check #40117", text(stub, R.id.tv_check_number));
        assertEquals("$1600.00", text(stub, R.id.tv_gross_value));
        assertEquals("$315.50", text(stub, R.id.tv_receipt_tax_total_value));
        assertEquals("Federal income tax;Social Security;Medicare;", rows(stub.findViewById(R.id.rv_taxes), R.id.tv_label));
        // Tax amounts show no currency sign. 193.10 + 99.20 + 23.20 = 315.50, the tax total
        // asserted above.
        assertEquals("193.10;99.20;23.20;", rows(stub.findViewById(R.id.rv_taxes), R.id.tv_amount));
        assertEquals("Uniform;", rows(stub.findViewById(R.id.rv_adj), R.id.tv_label));
        assertEquals("$50.00", text(stub, R.id.tv_receipt_adj_total_value));
    }

    @Test
    public void aMemberTempWorksDoesNotKnowSeesNoPayHistory() {
        // With no employee records the member has no match, so the screen should show its empty
        // state instead of the list.
        backend.state().records("tempworks_employees").clear();

        Fragment list = openMyPay();
        View noPayHistory = list.requireView().findViewById(R.id.tv_no_pay_history);
        StandInBackend.waitFor(() -> noPayHistory.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, list.requireView().findViewById(R.id.ll_pay_history).getVisibility());
        assertEquals(View.GONE, list.requireView().findViewById(R.id.swipe_refresh).getVisibility());
    }

    @Test
    public void aPageThatFailsOfflineIsLoadedByItsRetryButton() {
        // Adds nine checks dated Jan 1 to 9, numbered 39001 to 39009. With the three seeded checks
        // that makes twelve, more than one page of ten, so a second page exists. The dates are
        // built as "2024-01-0" + day, which only works while day stays below 10.
        for (int day = 1; day <= 9; day++) {
            JsonObject check = new JsonObject();
            check.addProperty("employee_id", "E-2087");
            check.addProperty("payCheckId", "pc-1" + day);
            check.addProperty("checkNumber", 39000 + day);
            check.addProperty("checkDate", "2024-01-0" + day + "T00:00:00");
            check.addProperty("totalHours", "8.00");
            check.addProperty("takeHome", 150.0);
            check.add("details", new JsonObject());
            backend.state().records("pay_checks").add(check);
        }
        Fragment list = openMyPay();
        RecyclerView rows = list.requireView().findViewById(R.id.rv_pay_history_list);
        // The first page shows nine list rows, because the newest check sits in the header.
        StandInBackend.waitFor(() -> rows.getAdapter().getItemCount() == 9);

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Swaps the active network for a disconnected Wi-Fi one; the connected one is kept in
        // online so it can be restored.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Scrolling near the end asks for the next page. Offline, that adds one item, the error
        // row, which brings the count to 10.
        rows.scrollToPosition(8);
        StandInBackend.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // Scrolls the error row into the laid-out children so rows() can read its message.
        rows.scrollToPosition(9);
        StandInBackend.waitFor(() -> rows(rows, R.id.tv_error_message).equals(main.getString(R.string.no_internet_connection) + ";"));

        // Connectivity must come back before the retry, or the retry would fail the same way.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The last child is the error row that holds the retry button.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_retry).performClick();
        // Counted as at least 11 because the second page adds its checks where the error row was.
        StandInBackend.waitFor(() -> rows.getAdapter().getItemCount() >= 11);
        rows.scrollToPosition(10);
        // Check #39001 has the oldest date, so it can only arrive with page 2.
        StandInBackend.waitFor(() -> rows(rows, R.id.tv_check_number).contains("Check #39001;"));
        assertTrue(backend.state().requests.contains("GET app/tempworks/m1/pay-history?page=2&per_page=10"));
    }
}
