package com.lorretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.undcover.freedom.pyramid.PythonLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    final ArrayList<String> storage = new ArrayList<>(List.of("android.permission.READ_EXTERNAL_STORAGE"));

    @Test
    public void grantedAtStartInitialisesTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.getFragmentManager().findFragmentByTag("permissions").onRequestPermissionsResult(1024, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new int[2]);
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
        assertTrue(App.getInstance().storagePermissionGranted);
        assertSame(App.getInstance(), PythonLoader.getInstance().application);
    }

    /** The request code the settings page was opened with from activity, or null. */
    Integer settingsOpened(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        var started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? null : started.requestCode;
    }

    @Test
    public void finalDenialOpensTheSettingsPageInEachRole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new MultiPurposeCallback(activity, 14).onDenied(storage, true);
        assertEquals("获取存储权限失败,请在系统设置中开启", ShadowToast.getTextOfLatestToast());
        assertEquals((Integer) 1025, settingsOpened(activity));
        new MultiPurposeCallback(new StoragePermissionDialog(activity), 19).onDenied(storage, true);
        assertEquals((Integer) 1025, settingsOpened(activity));
        StorageListDialog list = new StorageListDialog(activity);
        assertEquals((Integer) 1024, settingsOpened(activity)); // it asks for storage at once
        new MultiPurposeCallback(list, 0).onDenied(storage, true);
        assertEquals((Integer) 1025, settingsOpened(activity));
        new MultiPurposeCallback(list, 0).onDenied(storage, false);
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        assertNull(settingsOpened(activity));
    }
}
