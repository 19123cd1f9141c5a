/*
 * Tests the source-switch dialog that the home screen's tvSource view opens, against a
 * CatalogueServer that serves the house list and each house's lines. setUp points store_house_url
 * and api_url at the server, opens home, taps tvSource and waits until both houses are listed. row
 * finds a view inside one listed house. The tests cover picking a house and then a line, deleting
 * a house after confirmation, and a confirm dialog's reply reaching a waiting thread.
 */
package com.lorretec;

import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.lorretec.server.CatalogueServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SourcesTest {
    CatalogueServer server;
    HomeActivity home;
    SourceSwitchDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = CatalogueServer.start();
        // The houses route gives each house a name and a lines address of the form
        // ?ac=lines&h=index.
        Prefs.putString("store_house_url", server.url() + "?ac=houses");
        Prefs.putString("api_url", server.url());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvSource).performClick();
        dialog = (SourceSwitchDialog) ShadowDialog.getLatestDialog();
        HomeTest.waitFor(() -> dialog.recyclerView.getChildCount() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    View row(int position, int id) {
        return dialog.recyclerView.getChildAt(position).findViewById(id);
    }

    @Test
    public void pickedHouseOffersItsLinesAndTheChosenLineWithFewerCategoriesReloadsHome() throws Exception {
        HomeTest.waitFor(() -> home.fragments.size() == 3);
        // Every route reads this shared data, so any line's class reply now lists one category
        // fewer.
        server.data.getAsJsonArray("class").remove(0);
        row(0, R.id.tvName).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dialog.selectedSource.selected);
        assertTrue(Prefs.getString("custom_store_house_selected", "").contains("主仓库"));
        HomeTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildCount() == 2);
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.list)).getChildAt(1).performClick();
        assertEquals(server.url() + "0/1/", Prefs.getString("api_url", ""));
        // Two fragments, one fewer than before the category was removed, and the first one loaded
        // with three items.
        HomeTest.waitFor(() -> home.fragments.size() == 2 && home.sortListView.getChildCount() == 2
                && home.fragments.get(0).adapter != null && home.fragments.get(0).adapter.items.size() == 3);
        assertEquals("2", home.fragments.get(0).sortData.id);
    }

    @Test
    public void deleteRemovesTheRowAfterConfirm() {
        row(0, R.id.tvDel).performClick();
        // The row is removed only once the follow-up dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        assertEquals(1, dialog.getSourceAdapter().items.size());
        assertEquals("备用仓库", dialog.getSourceAdapter().items.get(0).name);
    }

    @Test
    public void waitingThreadLearnsTheReply() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Object> heard = new AtomicReference<>();
        Thread waiter = new Thread(() -> {
            try {
                latch.await();
                // The latch makes the result stored before countDown visible here once await
                // returns; storing it after would leave the waiter reading null.
                heard.set(result.get());
            } catch (InterruptedException ignored) {
            }
        });
        waiter.start();
        ConfirmDialog confirm = new ConfirmDialog(home, "?", "取消", "好的", new ReplyCallback(latch, result));
        confirm.show();
        confirm.findViewById(R.id.btnCancel).performClick();
        // A bounded wait, so a reply that never comes fails the assertion instead of hanging.
        waiter.join(5000);
        assertEquals("对方已经收到消息，但是点击了取消", heard.get());
        assertFalse(confirm.isShowing());
    }
}
