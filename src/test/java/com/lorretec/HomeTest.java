/*
 * Robolectric tests of the home screen against a catalogue server that is started before and
 * stopped after each test, with api_url pointed at it. launch builds the activity and waits for
 * three grid pages. waitFor drives the main looper until a condition holds, failing after 5 s. The
 * tests cover tab focus, paging to the last page, opening details, error-state reload, and
 * entering and leaving a folder.
 */
package com.lorretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.lorretec.server.CatalogueServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    CatalogueServer server;
    HomeActivity home;

    /** Runs the main thread until done holds, for at most 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round checks the deadline, advances the main looper by 50 ms to run due tasks, then
        // sleeps 10 ms of real time for work on other threads.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = CatalogueServer.start();
        // Stored before every launch so the activity loads from this server.
        Prefs.putString("api_url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    GridFragment launch(int page) throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Ready once all three pages exist and the requested page has its load service.
        waitFor(() -> home.fragments.size() == 3 && home.fragments.get(page).mLoadService != null);
        return home.fragments.get(page);
    }

    View item(GridFragment grid, int position) {
        // Returns null's itemView, and so throws, if that position has no laid-out holder.
        return grid.gridView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void focusedTabShowsItsPageAndRestsTheOld() throws Exception {
        launch(0);
        waitFor(() -> home.selectedSortView != null);
        View tab0 = home.sortListView.getChildAt(0);
        View tab1 = home.sortListView.getChildAt(1);
        // The first tab is selected at start.
        assertSame(tab0, home.selectedSortView);
        tab1.requestFocus();
        // Focusing a tab switches the pager to its page; the old tab's title colour is then
        // checked against 0xBBFFFFFF.
        assertEquals(1, home.mViewPager.getCurrentItem());
        assertSame(tab1, home.selectedSortView);
        assertEquals(0xBBFFFFFF, ((TextView) tab0.findViewById(R.id.tvTitle)).getCurrentTextColor());
    }

    @Test
    public void gridLoadsPagesToTheLastAndOpensDetail() throws Exception {
        GridFragment grid = launch(0);
        // Page 2 is the last: by then five items are loaded and further loading is off.
        waitFor(() -> grid.currentPage == 2);
        assertEquals(5, grid.adapter.items.size());
        assertFalse(grid.adapter.nextLoadEnabled);

        // Under Robolectric the click only records the started intent, so the detail activity is
        // built from it here.
        item(grid, 0).performClick();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        // Waits until the detail screen shows the first item's name.
        waitFor(() -> name.getText().toString().equals("星际旅途"));
    }

    @Test
    public void errorStateReloadsOnTap() throws Exception {
        // Without the list route the first load fails; the route is restored before the tap, so
        // the retry succeeds.
        var list = server.routes.remove("list");
        GridFragment grid = launch(0);
        // Waits for a second child that is a TextView, the error view that is tapped below.
        waitFor(() -> grid.mLoadService.getChildAt(1) instanceof TextView);
        server.routes.put("list", list);
        grid.mLoadService.getChildAt(1).performClick();
        // Success means five items and a single child left, with the error view gone.
        waitFor(() -> grid.adapter.items.size() == 5 && grid.mLoadService.getChildCount() == 1);
    }

    @Test
    public void folderOpensAndBackRestores() throws Exception {
        GridFragment grid = launch(1);
        // launch(1) waited only for the second page to exist; this shows it.
        home.mViewPager.setCurrentItem(1);
        // The second page holds three items, and position 2 is the folder.
        waitFor(() -> grid.adapter.items.size() == 3);
        View folder = item(grid, 2);
        View shelf = grid.gridView;
        folder.performClick();
        // Inside the folder two items load, the first named 第一季.
        waitFor(() -> grid.adapter.items.size() == 2 && grid.mLoadService.getChildCount() == 1);
        assertEquals("第一季", grid.adapter.items.get(0).vod_name);

        // Back leaves the folder: the same grid view returns, visible, with three items, sort id 2
        // and focus on the folder item.
        home.onBackPressed();
        assertSame(shelf, grid.gridView);
        assertEquals(3, grid.adapter.items.size());
        assertEquals(View.VISIBLE, shelf.getVisibility());
        assertEquals("2", grid.sortData.id);
        assertTrue(folder.hasFocus());
    }
}
