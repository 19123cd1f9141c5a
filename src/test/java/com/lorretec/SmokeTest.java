package com.lorretec;

import static org.junit.Assert.assertNotNull;

import com.github.tvbox.osc.base.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        assertNotNull(App.getInstance());
        Prefs.putInt("x", 3);
    }
}
