package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("timed out");
    }

    @Before
    public void setUp() throws Exception {
        server = CatalogueServer.start();
        Prefs.putString("api_url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    GridFragment launch(int page) throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.fragments.size() == 3 && home.fragments.get(page).adapter != null
                && home.fragments.get(page).mLoadService.getChildCount() == 1);
        return home.fragments.get(page);
    }

    View item(GridFragment grid, int position) {
        return grid.gridView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void focusedTabShowsItsPageAndRestsTheOld() throws Exception {
        launch(0);
        View tab0 = home.sortListView.getLayoutManager().findViewByPosition(0);
        View tab1 = home.sortListView.getLayoutManager().findViewByPosition(1);
        assertSame(tab0, home.selectedSortView);
        tab1.requestFocus();
        waitFor(() -> home.mViewPager.getCurrentItem() == 1);
        assertSame(tab1, home.selectedSortView);
        assertTrue(tab1.isSelected());
        assertFalse(tab0.isSelected());
        assertEquals(0xBBFFFFFF, ((TextView) tab0.findViewById(R.id.tvTitle)).getCurrentTextColor());
    }

    @Test
    public void gridLoadsPagesToTheLastAndOpensDetail() throws Exception {
        GridFragment grid = launch(0);
        waitFor(() -> grid.currentPage == 2);
        assertEquals(2, grid.maxPage);
        assertEquals(8, grid.adapter.items.size());
        assertFalse(grid.adapter.nextLoadEnabled);

        item(grid, 0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        TextView name = activity.findViewById(R.id.tvName);
        waitFor(() -> name.getText().toString().equals("星际旅途"));
    }

    @Test
    public void errorStateReloadsOnTap() throws Exception {
        java.util.function.Function<java.util.Map<String, String>, Object> list = server.routes.remove("list");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.fragments.size() == 3 && home.fragments.get(0).mLoadService != null
                && home.fragments.get(0).mLoadService.getChildAt(1) instanceof TextView);
        GridFragment grid = home.fragments.get(0);
        server.routes.put("list", list);
        grid.mLoadService.getChildAt(1).performClick();
        waitFor(() -> grid.adapter.items.size() == 8 && grid.mLoadService.getChildCount() == 1);
    }

    @Test
    public void folderOpensAndBackRestores() throws Exception {
        GridFragment grid = launch(1);
        home.mViewPager.setCurrentItem(1);
        View folder = item(grid, 2);
        View shelf = grid.gridView;
        GridAdapter shelfAdapter = grid.adapter;
        folder.performClick();
        waitFor(() -> grid.adapter.items.size() == 2 && grid.mLoadService.getChildCount() == 1);
        assertEquals("第一季", grid.adapter.items.get(0).vod_name);
        assertNotSame(shelf, grid.gridView);
        assertEquals(View.GONE, shelf.getVisibility());

        home.onBackPressed();
        assertSame(shelf, grid.gridView);
        assertSame(shelfAdapter, grid.adapter);
        assertEquals(View.VISIBLE, shelf.getVisibility());
        assertTrue(grid.viewStack.isEmpty());
        assertEquals("2", grid.sortData.id);
        assertTrue(folder.hasFocus());
    }
}
