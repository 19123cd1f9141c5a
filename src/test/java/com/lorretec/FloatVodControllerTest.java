package com.lorretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.github.tvbox.osc.player.controller.FloatVodController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FloatVodControllerTest {
    @Test
    public void messagesShowAndHideThePanelsAndSetTheStoredSpeed() throws Exception {
        FloatVodController controller = new FloatVodController(RuntimeEnvironment.getApplication());
        float[] speed = {0};
        controller.controlWrapper = value -> speed[0] = value;
        controller.playerConfig.put("sp", 1.5);
        controller.handler.sendEmptyMessage(1001);
        controller.handler.sendEmptyMessage(1002);
        controller.handler.sendEmptyMessage(1004);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, controller.progressPanel.getVisibility());
        assertEquals(View.VISIBLE, controller.bottomPanel.getVisibility());
        assertTrue(controller.controlsShown);
        assertEquals(0, speed[0], 0);
        controller.playState = 2;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1.5f, speed[0], 0);
        assertEquals(View.GONE, controller.bottomPanel.getVisibility());
        assertEquals(View.INVISIBLE, controller.sideButton.getVisibility());
        controller.handler.sendEmptyMessage(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, controller.progressPanel.getVisibility());
    }
}
