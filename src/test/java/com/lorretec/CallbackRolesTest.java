package com.lorretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallbackRolesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    RefreshEvent event;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        this.event = event;
    }

    @Test
    public void touchingASourceClearsTheResultsAndAsksForItsOwn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListPanel panel = new ListPanel(activity);
        activity.setContentView(panel);
        panel.sourceAdapter.refresh(List.of("a", "b"));
        panel.resultAdapter.refresh(List.of("x"));
        shadowOf(Looper.getMainLooper()).idle();
        View source = ((TvRecyclerView) panel.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        EventBus.getDefault().register(this);
        source.performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(5, event.type);
        assertEquals("b", event.obj);
        assertTrue(panel.resultAdapter.items.isEmpty());
        assertTrue(source.requestFocus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1.07f, source.getScaleX(), 0.001);
    }

    @Test
    public void imageRolesCopyWrapDigestDecodeAndLoad() throws Exception {
        BufferPool pool = new BufferPool();
        File file = dir.newFile();
        assertTrue(new MultiPurposeCallback(pool, 8).encode(new ByteArrayInputStream(new byte[]{1, 2, 3}), file, null));
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
        assertEquals(65536, ((byte[]) pool.get(1, byte[].class)).length);
        MultiPurposeCallback transcoder = new MultiPurposeCallback(RuntimeEnvironment.getApplication().getResources());
        assertNull(transcoder.transcode(null, null));
        assertTrue(transcoder.transcode(() -> null, null) instanceof LazyDrawableResource);
        assertEquals("SHA-256", ((DigestHolder) ((DigestPool) new MultiPurposeCallback(0).target).acquire()).digest.getAlgorithm());
        assertEquals(2, MultiPurposeCallback.decodeImageDataUrl("data:image/png;base64,AAE=").available());
        assertThrows(IllegalArgumentException.class, () -> MultiPurposeCallback.decodeImageDataUrl("data:image/png,AAE="));
        assertNotNull(MultiPurposeCallback.parseModule(OkHttpGlideModule.class.getName()));
        assertThrows(RuntimeException.class, () -> MultiPurposeCallback.parseModule("java.lang.Object"));
    }

    @Test
    public void slotsKeepTheFirstEntryFieldsOpenFragmentsShow() throws Exception {
        MultiPurposeCallback slots = new MultiPurposeCallback();
        SlotEntry first = new SlotEntry(0);
        slots.addEntry(first);
        slots.addEntry(new SlotEntry(0));
        slots.addEntry(new SlotEntry(3));
        assertSame(first, ((SparseArray) slots.target).get(17));
        assertEquals(3, ((SlotEntry) ((SparseArray) slots.target).get(16)).kind);
        Field json = JsonPostRequest.class.getDeclaredField("json");
        assertEquals(26, new MultiPurposeCallback(json).type);
        assertTrue(json.canAccess(new JsonPostRequest("")));
        HostFragment host = new HostFragment();
        NestedFragment nested = new NestedFragment();
        assertTrue(new MultiPurposeCallback(host, 10).toString().endsWith("{fragment=" + host + "}"));
        assertTrue(new MultiPurposeCallback(nested, 11).toString().endsWith("{fragment=" + nested + "}"));
        assertFalse(slots.toString().contains("fragment"));
    }
}
