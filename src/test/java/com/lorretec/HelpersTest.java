/*
 * Robolectric tests for assorted helpers. They cover argument checks, JSON lookup, QR codes and
 * subtitle sizing, as well as settings-page intents, lazies, executors and cancel handlers.
 * Serialization, storage paths and media event dispatch are tested too. Several tests append to
 * the shared calls list and compare it in full, so the order of steps within a test matters.
 */
package com.lorretec;

import static com.lorretec.CommonUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioSink;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * JUnit makes a fresh instance per test, so calls starts empty in each one.
     */
    final List<Object> calls = new ArrayList<>();

    @Test
    public void nullChecks() {
        Throwable e = assertThrows(NullPointerException.class, () -> checkNotNullParam(null, "url"));
        // The message names the calling method, here a lambda in this class, and the parameter.
        assertTrue(e.getMessage().matches(".*null: method com.lorretec.HelpersTest.lambda.*, parameter url"));
        // The trace is expected to start in this test class, not inside the helper.
        assertEquals(getClass().getName(), e.getStackTrace()[0].getClassName());
        e = assertThrows(UninitializedPropertyException.class, () -> throwUninitialized("p"));
        assertEquals("lateinit property p has not been initialized", e.getMessage());
        // A negative size is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> createArray(-1));
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr"));
        assertEquals("title", normalizeString(" TITLE "));
        // Restores the default locale for the tests that follow.
        Locale.setDefault(locale);
    }

    @Test
    public void jsonScreenPlayerTrust() {
        // Null, empty, malformed and empty-object JSON all give the empty string, not null or an
        // exception.
        for (String json : new String[]{null, "", "{", "{}"}) {
            assertEquals("", getJsonString(json, "k"));
        }
        // An empty key gives empty even when the JSON has content.
        assertEquals("", getJsonString("{\"k\":1}", ""));
        assertEquals("1", getJsonString("{\"k\":1}", "k"));
        // Pixel (9, 9) of the 99 by 99 code must be black; masking with 0xffffff drops alpha and
        // compares only colour.
        assertEquals(0, createQrCode("hi", 99, 99, 1).getPixel(9, 9) & 0xffffff);

        Activity activity = Robolectric.setupActivity(Activity.class);
        var display = shadowOf(activity.getWindowManager().getDefaultDisplay());
        // Fixing both densities at 1 dpi leaves the real width and height as the only inputs that
        // vary across the bands.
        display.setXdpi(1);
        display.setYdpi(1);
        // Each row is width, height and expected size, e.g. 3 by 4 expects 16 and 33 by 44 expects
        // 46.
        for (int[] band : new int[][]{{3, 4, 16}, {6, 8, 24}, {12, 16, 36}, {33, 44, 46}}) {
            display.setRealWidth(band[0]);
            display.setRealHeight(band[1]);
            assertEquals(band[2], getSubtitleTextSize(activity));
        }
        // The last band set the width to 33, which getRealScreenWidth reads without an activity.
        assertEquals(33, getRealScreenWidth());
        Prefs.putInt("subtitle_text_size", 20);
        // A stored subtitle_text_size of 20 overrides the computed size.
        assertEquals(20, getSubtitleTextSize(activity));

        assertNull(findReexPlayer());
        // The lookup finds nothing until the shadow package manager installs this package.
        shadowOf(activity.getPackageManager()).addPackage("xyz.re.player.ex");
        assertNotNull(findReexPlayer());

        byte[] cert = Base64.getDecoder().decode("MIG+MHICAQEwBQYDK2VwMAwxCjAIBgNVBAMMAWEwHhcNMjYxMjE2MjM1MjU0WhcNMzYxMjEzMjM1MjU0WjAMMQowCAYDVQQDDAFhMCowBQYDK2VwAyEAIjo6H9IROWMV86sF1ZeN+O9FcYHmTr8bf00dsmXzD68wBQYDK2VwA0EAieTpIv/izCrgb40zrR5T4dIXBBlhok3gJB5061WZwPV6Nu4cyEX6oqOxDtvkOg2clVbsDUPTiPb+iscDC97RBw==");
        // Only checks that trust managers are built from this encoded certificate.
        assertNotNull(createTrustManagers(new ByteArrayInputStream(cert)));
    }

    @Test
    public void settingsPages() {
        // perms and pages are parallel arrays: the i-th permission should lead to the i-th
        // settings action.
        String[] perms = ("MANAGE_EXTERNAL_STORAGE REQUEST_INSTALL_PACKAGES SYSTEM_ALERT_WINDOW WRITE_SETTINGS NOTIFICATION_SERVICE"
                + " PACKAGE_USAGE_STATS BIND_NOTIFICATION_LISTENER_SERVICE SCHEDULE_EXACT_ALARM ACCESS_NOTIFICATION_POLICY"
                + " REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").split(" ");
        String[] pages = ("MANAGE_APP_ALL_FILES_ACCESS_PERMISSION MANAGE_UNKNOWN_APP_SOURCES action.MANAGE_OVERLAY_PERMISSION"
                + " action.MANAGE_WRITE_SETTINGS APP_NOTIFICATION_SETTINGS USAGE_ACCESS_SETTINGS ACTION_NOTIFICATION_LISTENER_SETTINGS"
                + " REQUEST_SCHEDULE_EXACT_ALARM NOTIFICATION_POLICY_ACCESS_SETTINGS REQUEST_IGNORE_BATTERY_OPTIMIZATIONS").split(" ");
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String details = "APPLICATION_DETAILS_SETTINGS";
        for (int i = 0; i < perms.length; i++) {
            // Before any activity can handle the specific page, the helper falls back to the app
            // details page.
            assertEquals(details, page(perms[i]));
            // Both a plain and a package-scoped intent are made resolvable, so the test passes
            // whichever form the helper queries.
            for (Uri data : new Uri[]{null, Uri.parse("package:com.github.tvbox.osc")}) {
                pm.addResolveInfoForIntent(new Intent("android.settings." + pages[i], data), new ResolveInfo());
            }
            // Once it is resolvable, the specific page replaces the fallback.
            assertEquals(pages[i], page(perms[i]));
        }
        // With no permissions the result is the details page.
        assertEquals(details, page());
        // WRITE_SETTINGS has its own page by now, yet adding CAMERA, which has none, sends the
        // request to details.
        assertEquals(details, page("WRITE_SETTINGS", "CAMERA"));
        // The storage read and write permissions do not block the all-files page, unlike CAMERA
        // above.
        assertEquals(pages[0], page("MANAGE_EXTERNAL_STORAGE", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE"));
    }

    static String page(String... perms) {
        // Each name gets the android.permission. prefix; substring(17) strips "android.settings.",
        // 7 letters, a dot, 8 letters and a dot.
        ArrayList list = new ArrayList(Arrays.stream(perms).map("android.permission."::concat).toList());
        return getPermissionSettingsIntent(RuntimeEnvironment.getApplication(), list).getAction().substring(17);
    }

    @Test
    public void lazyWrapExecute() throws Exception {
        for (LazyMode mode : LazyMode.values()) {
            // Each initializer returns true from calls.add; the single entry per mode in the list
            // below shows each ran only once.
            Lazy lazy = lazyWithMode(mode, () -> calls.add(mode));
            assertEquals(lazy.getValue(), lazy.getValue());
        }
        ValueSupplier wrapped = toSerializableWrapper(() -> calls.add("p"));
        assertEquals(wrapped.get(), wrapped.get());
        // Modes appear in LazyMode's declaration order, followed by the wrapper's one call.
        assertEquals(List.of(LazyMode.SYNCHRONIZED, LazyMode.PUBLICATION, LazyMode.NONE, "p"), calls);
        // Wrapping an already wrapped supplier returns that same wrapper.
        assertSame(wrapped, toSerializableWrapper(wrapped));

        // The wrapped executor yields listening scheduled futures; a task scheduled 1 ms ahead
        // returns 3.
        var scheduled = (ListeningScheduledExecutorService) wrapExecutor(Executors.newScheduledThreadPool(1));
        assertEquals(3, scheduled.schedule(() -> 3, 1, TimeUnit.MILLISECONDS).get().intValue());
    }

    @Test
    public void cancelModesCollections() throws Exception {
        // Mode 0 treats its target as a DisposeHandle and disposes it; the null cause adds nothing
        // to calls.
        new CancelHandler((DisposeHandle) () -> calls.add("disposed"), 0).invoke(null);
        // Mode 1 hands the cause to a ThrowableCallback.
        CancelHandler invoke = new CancelHandler((ThrowableCallback) calls::add, 1);
        Exception cause = new Exception();
        invoke.invoke(cause);
        // toString has the form InvokeOnCancel[...@hex], ending with the handler's identity hash
        // in hex.
        assertTrue(invoke.toString().matches("InvokeOnCancel\\[.+@" + identityHexString(invoke) + "]"));
        CountDownLatch latch = new CountDownLatch(2);
        // Modes 0 to 2 add "m" and modes 3 and 4 count the latch down; only one "m" is present
        // right away, two more come after the main looper is idled, and the latch is awaited for
        // up to 5 s.
        for (int mode = 0; mode < 5; mode++) {
            new ModeExecutor(mode).execute(mode > 2 ? latch::countDown : () -> calls.add("m"));
        }
        assertEquals(List.of("disposed", cause, "m"), calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, calls.size());
        assertTrue(latch.await(5, TimeUnit.SECONDS));

        var bytes = new ByteArrayOutputStream();
        // Deserializing returns the shared INSTANCE rather than a new object.
        new ObjectOutputStream(bytes).writeObject(new EmptyImmutableList());
        assertSame(EmptyImmutableList.INSTANCE, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());

        // With a prefix the declaration is xmlns:prefix='uri'; without one it is a default
        // namespace.
        assertEquals("xmlns:x='urn:a'", new NamespaceAttribute("x", "urn:a").toString());
        assertEquals("xmlns='urn:b'", new NamespaceAttribute("urn:b").toString());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With storage mounted, the download directory ends in the standard Downloads name.
        assertTrue(StoragePaths.getDownloadDirectory().endsWith(Environment.DIRECTORY_DOWNLOADS));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Unmounted, the concatenation is "" only if both the root and the download directory are
        // empty strings, not null.
        assertEquals("", StoragePaths.getExternalStorageRoot() + StoragePaths.getDownloadDirectory());
    }

    @Test
    public void mediaEvents() {
        // A proxy implementing both listener interfaces records each call as the method name plus
        // its arguments.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{AudioSink.Listener.class, AnalyticsListener.class},
                (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)));
        // Mode 0 reports onAudioTrackReleased with a null argument.
        new AudioSinkRunnable((AudioSink.Listener) listener, null, 0).run();
        // Each event gives two calls: "a", 1, 2 becomes (a, 1), then (a, 2, 1) with the second
        // number first; mode 0 reports audio and mode 1 video.
        new AnalyticsDispatchEvent(null, "a", 1, 2, 0).invoke(listener);
        new AnalyticsDispatchEvent(null, "v", 3, 4, 1).invoke(listener);
        assertEquals(List.of("onAudioTrackReleased[null]", "onAudioDecoderInitialized[null, a, 1]", "onAudioDecoderInitialized[null, a, 2, 1]",
                "onVideoDecoderInitialized[null, v, 3]", "onVideoDecoderInitialized[null, v, 4, 3]"), calls);
    }
}
