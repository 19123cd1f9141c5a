/*
 * Checks the startup notice, a TextView tagged Watermark.instance that HomeActivity shows. Its
 * text joins the two loaded parts and it moves to the next activity. Developer mode replaces the
 * text, and a per-device preference hides it.
 */
package com.lorretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartupWarningTest {
    static TextView showNotice() {
        // Gives null when no view in the content carries the tag.
        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return activity.findViewById(android.R.id.content).findViewWithTag(Watermark.instance);
    }

    @Test
    public void startingHomeShowsTheHiddenTextAndItFollowsTheTopActivity() {
        String[] parts = StartupWarning.loadParts();
        assertEquals(parts[0] + parts[1], showNotice().getText().toString());
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // One second of looper time lets the notice reach the newly resumed activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(next.findViewById(android.R.id.content).findViewWithTag(Watermark.instance));
    }

    @Test
    public void developerModeShowsItsOwnText() {
        // commit writes synchronously, so the flag is set before HomeActivity reads it.
        Prefs.get().edit().putBoolean("debug_open", true).commit();
        assertEquals("当前为开发者模式", showNotice().getText().toString());
    }

    @Test
    public void deviceFlagHidesTheNotice() {
        // The hiding key is the first part followed by this device's key.
        Prefs.get().edit().putBoolean(StartupWarning.loadParts()[0] + DeviceUtils.getDeviceKey(), true).commit();
        assertNull(showNotice());
    }

    @Test
    public void loadPartsJoinsLinesAndDropsTrailingEmptyParts() throws Exception {
        String raw = new String(App.getInstance().getResources().openRawResource(R.raw.md52).readAllBytes());
        String[] parts = StartupWarning.loadParts();
        assertEquals(2, parts.length);
        // The resource is split on "==" once newlines are dropped, and String.split discards
        // trailing empty parts. So joining the two parts with "==" and adding a final "=="
        // rebuilds it.
        assertEquals(raw.replace("\n", ""), String.join("==", parts) + "==");
    }
}
