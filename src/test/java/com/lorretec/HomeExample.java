/*
 * Starts the catalogue server, points api_url at it and opens the home activity. It waits until
 * the first grid has loaded its last page. It then prints each tab name and the video names on the
 * pager's current page, and stops the server. Nothing is asserted.
 */
package com.lorretec;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.lorretec.server.CatalogueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: the home screen against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeExample {
    @Test
    public void start() throws Exception {
        CatalogueServer server = CatalogueServer.start();
        // The address must be stored before the activity is built, so the activity loads from this
        // server.
        Prefs.putString("api_url", server.url());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Loaded when the first grid has its last page
        HomeTest.waitFor(() -> !home.fragments.isEmpty() && home.fragments.get(0).viewModel != null
                && !home.fragments.get(0).adapter.nextLoadEnabled);
        home.sortAdapter.items.forEach(tab -> System.out.println("tab: " + tab.name));
        for (Movie.Video video : home.fragments.get(home.mViewPager.getCurrentItem()).adapter.items) {
            System.out.println("  " + video.vod_name);
        }
        server.stop();
    }
}
