/*
 * Static helpers shared across the app: null and argument checks, Android settings intents chosen
 * by permission and platform level, QR bitmap rendering, JSON field lookup, trust managers built
 * from certificate streams, lazy-value and executor wrappers, and small string and comparison
 * utilities. The null checks and throwUninitialized each build their exception, pass it through
 * trimStackTrace so that frames inside this class are dropped, and then throw it. Permission
 * intents target this app through getPackageUri. They fall back to getAppSettingsIntent when no
 * dedicated page applies or when the page cannot be resolved. A few public static fields hold
 * shared app-wide instances.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.github.tvbox.osc.base.App;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonUtils {
    public static final PrimaryHelper primaryHelper = new PrimaryHelper();
    public static ArrayList cachedList;
    public static final WorkQueue workQueue = new WorkQueue(3);
    public static final SharedState sharedState = new SharedState();
    /**
     * Shared instance, created on the first getMediaRender call and null until then.
     */
    public static MediaRenderInfo mediaRender;
    /**
     * Holds a single known external player entry; findReexPlayer only reads index 0.
     */
    public static final PlayerInfo[] reexPlayers = {new PlayerInfo("xyz.re.player.ex", "xyz.re.player.ex.MainActivity", 3)};

    /**
     * Allocates an Object array of the given capacity; zero gives an empty array, and any negative
     * value throws IllegalArgumentException before allocation.
     */
    public static final Object[] createArray(int i) {
        boolean z = true;
        if (i < 0) {
            z = false;
        }

        if (!z) {
            throw new IllegalArgumentException("capacity must be non-negative.");
        }
        return new Object[i];
    }

    /**
     * Throws IllegalStateException rather than NullPointerException, with the message str plus "
     * must not be null", e.g. "config must not be null".
     */
    public static void checkStateNotNull(Object obj, String str) {
        if (obj == null) {
            IllegalStateException illegalStateException = new IllegalStateException(str.concat(" must not be null"));
            trimStackTrace(CommonUtils.class.getName(), illegalStateException);
            throw illegalStateException;
        }
    }

    /**
     * Throws a NullPointerException with no message, whose trace starts at the caller instead of
     * inside this class.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Same as checkStateNotNull but throws NullPointerException; the suffix is appended to str.
     */
    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str.concat(" must not be null"));
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Uses str as the exception message exactly as given, with no suffix added.
     */
    public static void requireNotNull(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str);
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The message names the calling method, found by buildNullParamMessage from the current
     * thread's stack, plus the parameter name.
     */
    public static void checkNotNullParam(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(buildNullParamMessage(str));
            trimStackTrace(CommonUtils.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * Builds the same caller-naming message as checkNotNullParam but throws it as
     * IllegalArgumentException.
     */
    public static void checkArgumentNotNull(Object obj, String str) {
        if (obj == null) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(buildNullParamMessage(str));
            trimStackTrace(CommonUtils.class.getName(), illegalArgumentException);
            throw illegalArgumentException;
        }
    }

    /**
     * Reuses one shared instance and overwrites its name with "MediaRender" on every call, so any
     * earlier change to name is lost.
     */
    public static MediaRenderInfo getMediaRender() {
        if (mediaRender == null) {
            mediaRender = new MediaRenderInfo();
        }
        mediaRender.name = "MediaRender";
        return mediaRender;
    }

    /**
     * Walks the current thread's stack in two passes: first past the leading frames outside this
     * class, then past the run of CommonUtils frames, so the frame reached is the first caller
     * outside this class.
     */
    public static String buildNullParamMessage(String param) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String className = CommonUtils.class.getName();
        int i = 0;
        // Find first occurrence of CommonUtils frame
        while (!stack[i].getClassName().equals(className)) {
            i++;
        }
        // Skip continuous CommonUtils frames
        while (stack[i].getClassName().equals(className)) {
            i++;
        }
        // Example: when Foo.bar calls checkNotNullParam, the stack reads [..., getStackTrace,
        // buildNullParamMessage, checkNotNullParam, Foo.bar, ...], and the message names Foo.bar.
        StackTraceElement caller = stack[i];
        return "Parameter specified as non-null is null: " +
                "method " + caller.getClassName() + "." + caller.getMethodName() +
                ", parameter " + param;
    }

    /**
     * Renders url as a width by height QR bitmap; returns null when ZXing fails to encode it.
     */
    public static Bitmap createQrCode(String url, int width, int height, int margin) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text encode; the quiet-zone margin goes in as text because the hint
        // map holds Strings.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN,margin + "");
        try {
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height,hints);
            // Holds one int per pixel in row-major order, so pixel (x, y) is at index y * width +
            // x; e.g. with width 200, pixel (5, 2) is at index 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Set modules become black. RGB_565 keeps no alpha, so only the zero RGB
                        // bits matter here.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens this app's system details page, the fallback target for every permission intent below.
     */
    public static Intent getAppSettingsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(getPackageUri(context));
        return intent;
    }

    /**
     * Returns the entry when its package is installed and enabled; otherwise it logs the reason
     * and returns null.
     */
    public static PlayerInfo findReexPlayer() {
        PlayerInfo info = reexPlayers[0];
        try {
            ApplicationInfo appInfo = App.getInstance().getPackageManager().getApplicationInfo(info.packageName, 0);
            if (appInfo.enabled) {
                return info;
            } else {
                Log.v("ThirdParty.Reex", "Reex Player package `" + info.packageName + "` is disabled.");
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.v("ThirdParty.Reex", "Reex Player package `" + info.packageName + "` does not exist.");
            return null;
        }
    }

    /**
     * Empty lists, lists with no special permission, and lists with more than one permission all
     * go to the app details page. On Android 11, exactly the three storage permissions together go
     * to all-files access. A single special permission gets its own page when the platform level
     * allows it and the intent resolves.
     */
    public static Intent getPermissionSettingsIntent(Context context, ArrayList list) {
        Intent appSettingsIntent;
        Intent intent;
        if (list.isEmpty()) {
            return getAppSettingsIntent(context);
        }
        // Only special permissions have a dedicated settings page
        boolean hasSpecialPermission = false;
        for (Object obj : list) {
            if (PermissionUtils.isSpecialPermission((String) obj)) {
                hasSpecialPermission = true;
                break;
            }
        }
        if (!hasSpecialPermission) {
            return getAppSettingsIntent(context);
        }
        // Example: [MANAGE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] on
        // Android 11 opens all-files access; on an older level this size-3 list falls through to
        // the app details page.
        if (PlatformUtils.isAndroid11() && list.size() == 3 && list.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && list.contains("android.permission.READ_EXTERNAL_STORAGE") && list.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            return getAllFilesAccessIntent(context);
        }
        if (list.size() == 1) {
            String permission = (String) list.get(0);
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                return getAllFilesAccessIntent(context);
            }
            if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
                appSettingsIntent = null;
                if (PlatformUtils.isAndroid8()) {
                    appSettingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                    appSettingsIntent.setData(getPackageUri(context));
                }
                // Single-permission branches that may leave the intent null use this pattern: a
                // null intent (platform too old) or one no activity can handle falls back to app
                // details.
                return appSettingsIntent == null || !IntentUtils.isResolvable(context, appSettingsIntent) ? getAppSettingsIntent(context) : appSettingsIntent;
            } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                appSettingsIntent = null;
                if (PlatformUtils.isAndroid6()) {
                    appSettingsIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    appSettingsIntent.setData(getPackageUri(context));
                }
                return appSettingsIntent == null || !IntentUtils.isResolvable(context, appSettingsIntent) ? getAppSettingsIntent(context) : appSettingsIntent;
            } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                appSettingsIntent = null;
                if (PlatformUtils.isAndroid6()) {
                    appSettingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    appSettingsIntent.setData(getPackageUri(context));
                }
                return appSettingsIntent == null || !IntentUtils.isResolvable(context, appSettingsIntent) ? getAppSettingsIntent(context) : appSettingsIntent;
            } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                appSettingsIntent = null;
                if (PlatformUtils.isAndroid8()) {
                    appSettingsIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    // Notification settings identify the app through a package extra rather than a
                    // package: URI.
                    appSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                }
                return appSettingsIntent == null || !IntentUtils.isResolvable(context, appSettingsIntent) ? getAppSettingsIntent(context) : appSettingsIntent;
            } else if ("android.permission.PACKAGE_USAGE_STATS".equals(permission)) {
                // The usage-access intent is built at any level; only from Android 10 is it scoped
                // to this app with a URI.
                intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                if (PlatformUtils.isAndroid10()) {
                    intent.setData(getPackageUri(context));
                }
                return !IntentUtils.isResolvable(context, intent) ? getAppSettingsIntent(context) : intent;
            } else {
                //读取系统通知记录
                if ("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE".equals(permission)) {
                    intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ?
                            new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS") :
                            new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    return !IntentUtils.isResolvable(context, intent)
                            ? getAppSettingsIntent(context) : intent;
                } else if ("android.permission.SCHEDULE_EXACT_ALARM".equals(permission)) {
                    appSettingsIntent = null;
                    if (PlatformUtils.isAndroid12()) { // exact clock
                        appSettingsIntent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        appSettingsIntent.setData(getPackageUri(context));
                    }
                    return appSettingsIntent == null || !IntentUtils.isResolvable(context, appSettingsIntent) ? getAppSettingsIntent(context) : appSettingsIntent;
                } else if ("android.permission.ACCESS_NOTIFICATION_POLICY".equals(permission)) {
                    appSettingsIntent = null;
                    if (PlatformUtils.isAndroid6()) {
                        // No package URI is set here, so this opens the general access page.
                        appSettingsIntent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    }
                    return appSettingsIntent == null || !IntentUtils.isResolvable(context, appSettingsIntent) ? getAppSettingsIntent(context) : appSettingsIntent;
                } else if ("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS".equals(permission)) {
                    appSettingsIntent = null;
                    if (PlatformUtils.isAndroid6()) {//background power consumption
                        appSettingsIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        appSettingsIntent.setData(getPackageUri(context));
                    }
                    return appSettingsIntent == null || !IntentUtils.isResolvable(context, appSettingsIntent) ? getAppSettingsIntent(context) : appSettingsIntent;
                } else {
                    // Special permissions not matched above get the app details page.
                    return getAppSettingsIntent(context);
                }
            }
        } else {
            return getAppSettingsIntent(context);
        }
    }

    /**
     * Full display width in pixels, without subtracting window decorations; returns -1 when the
     * window service is unavailable.
     */
    public static int getRealScreenWidth() {
        WindowManager windowManager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * The all-files access page is only built from Android 11; earlier levels, or an intent that
     * does not resolve, get the app details page.
     */
    public static Intent getAllFilesAccessIntent(Context context) {
        Intent intent = null;
        if (PlatformUtils.isAndroid11()) {
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(getPackageUri(context));
        }
        return intent == null || !IntentUtils.isResolvable(context, intent) ? getAppSettingsIntent(context) : intent;
    }

    /**
     * Rejects a null initializer with a caller-naming NullPointerException before building the
     * holder.
     */
    public static final SynchronizedLazy lazySynchronized(ZeroArgFunction initializer) {
        checkNotNullParam(initializer, "initializer");
        return new SynchronizedLazy(initializer, null, 2, null);
    }

    /**
     * Screen-size bands only pick the default; a stored subtitle_text_size preference overrides
     * it. Example: 10 inches gives 24, exactly 13.0 also gives 24, 13.5 gives 36, and 7.0 or less
     * gives 16.
     */
    public static int getSubtitleTextSize(Activity activity) {
        double screenSize = AppUtils.getScreenSizeInches(activity);
        if (screenSize > 7.0 && screenSize <= 13.0) {
            return Prefs.getInt("subtitle_text_size", 24);
        } else if (screenSize > 13.0 && screenSize <= 50.0) {
            return Prefs.getInt("subtitle_text_size", 36);
        } else if (screenSize > 50.0) {
            return Prefs.getInt("subtitle_text_size", 46);
        } else {
            return Prefs.getInt("subtitle_text_size", 16);
        }
    }

    /**
     * Returns the value under key str2 from the JSON object text str, with non-string values
     * coerced to text. It returns an empty string when str is null or empty, when str2 is empty,
     * when the text is not a JSON object, or when the key is absent, because getString throws in
     * that case.
     */
    public static String getJsonString(String str, String str2) {
        String str3 = "";
        if (str != null && str.length() != 0) {
            if (str2.length() == 0) {
                return str3;
            } else {
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    try {
                        if (str2.length() != 0) {
                            str3 = jSONObject.getString(str2);
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    return str3;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
            }
        }
        return str3;
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Both arguments are null-checked first. SYNCHRONIZED builds the same holder as
     * lazySynchronized, while PUBLICATION and NONE use PublicationLazy and UnsafeLazy.
     */
    public static final Lazy lazyWithMode(LazyMode mode, ZeroArgFunction initializer) {
        checkNotNullParam(mode, "mode");
        checkNotNullParam(initializer, "initializer");
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazy(initializer, null, 2, null);
            case PUBLICATION:
                return new PublicationLazy(initializer);
            case NONE:
                return new UnsafeLazy(initializer);
            default:
                throw new UnexpectedBranchException();
        }
    }

    /**
     * An executor that is already a ListeningExecutor is returned as is, which avoids wrapping it
     * twice. A ScheduledExecutorService gets the scheduled decorator; this is checked before the
     * plain case, which would also match it.
     */
    public static ListeningExecutor wrapExecutor(ExecutorService executorService) {
        return executorService instanceof ListeningExecutor ? (ListeningExecutor) executorService : executorService instanceof ScheduledExecutorService ? new ScheduledListeningDecorator((ScheduledExecutorService) executorService) : new ListeningDecorator(executorService);
    }

    /**
     * Suppliers that are already wrapped are returned unchanged; Serializable suppliers get
     * SerializableSupplierWrapper, and all others get SupplierWrapper.
     */
    public static ValueSupplier toSerializableWrapper(ValueSupplier supplier) {
        return (supplier instanceof SupplierWrapper) || (supplier instanceof SerializableSupplierWrapper) ? supplier : supplier instanceof Serializable ? new SerializableSupplierWrapper(supplier) : new SupplierWrapper(supplier);
    }

    /**
     * Capacity leaves headroom of length + 5 + length / 10, computed as a long before
     * saturatedCast narrows it; e.g. 20 elements give 27.
     */
    public static ArrayList newArrayList(Object... elements) {
        int length = elements.length;
        AbstractSource.checkNonNegative(length, "arraySize");
        ArrayList arrayList = new ArrayList(RecyclerUtils.saturatedCast(length + 5L + (length / 10)));
        Collections.addAll(arrayList, elements);
        return arrayList;
    }

    /**
     * Builds trust managers whose anchors are the given X.509 certificates, stored in a new key
     * store under aliases "0", "1" and so on, in argument order. Returns null when there are no
     * arguments, and logs and returns null on any parse, key store or factory failure.
     */
    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        if (certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null initializes an empty key store, which must be done before entries
            // can be set.
            keyStore.load(null);
            int index = 0;
            for (InputStream inputStream : certificates) {
                keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(inputStream));
                try {
                    // Each stream is closed right after its certificate is parsed; a failed close
                    // is only logged, and the loop continues.
                    if (inputStream != null) inputStream.close();
                } catch (IOException e) {
                    PlatformUtils.logException(e);
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            PlatformUtils.logException(e);
            return null;
        }
    }

    /**
     * Sets indices from i up to but not including i2 to null; nothing happens when i >= i2.
     */
    public static final void fillNulls(Object[] objArr, int i, int i2) {
        checkNotNullParam(objArr, "<this>");
        while (i < i2) {
            objArr[i] = null;
            i++;
        }
    }

    /**
     * Removes every frame up to and including the last one whose class equals exceptionTypeName.
     * If no frame matches, i stays -1 and the full trace is kept. Example: [CommonUtils.a,
     * CommonUtils.checkNotNull, Foo.bar, Main.run] becomes [Foo.bar, Main.run].
     */
    public static void trimStackTrace(String exceptionTypeName, RuntimeException exception) {
        final StackTraceElement[] stackTrace = exception.getStackTrace();
        final int length = stackTrace.length;
        int i = -1;
        for (int j = 0; j < length; j++) {
            if (exceptionTypeName.equals(stackTrace[j].getClassName())) {
                i = j;
            }
        }
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    /**
     * Always throws, with the message "lateinit property <name> has not been initialized" and a
     * trace that starts at the caller.
     */
    public static void throwUninitialized(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        UninitializedPropertyException exception = new UninitializedPropertyException(message);
        trimStackTrace(CommonUtils.class.getName(), exception);
        throw exception;
    }

    /**
     * A DispatchedContinuation uses its own toString. Other continuations become
     * "toString@identityHex"; if building that text throws, the failure is captured and
     * "ClassName@identityHex" is returned instead.
     */
    public static final String toSafeString(Continuation continuation) {
        String result;
        if (continuation instanceof DispatchedContinuation) {
            result = continuation.toString();
        } else {
            Object outcome;
            try {
                outcome = Outcome.constructor_impl(continuation + "@" + identityHexString(continuation));
            } catch (Throwable e) {
                outcome = Outcome.constructor_impl(AbstractSource.createFailure(e));
            }
            result = (String) (Outcome.exceptionOrNull_impl(outcome) != null ? continuation.getClass().getName() + "@" + identityHexString(continuation) : outcome);
        }
        return result;
    }

    /**
     * Returns -1, 0 or 1 from direct comparisons, with no subtraction that could overflow.
     */
    public static int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        if (i == i2) {
            return 0;
        }
        return 1;
    }

    /**
     * Two nulls count as equal; otherwise the first argument's equals method decides.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        return obj != null ? obj.equals(obj2) : obj2 == null;
    }

    /**
     * Uses the identity hash, so an overridden hashCode does not change the text.
     */
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Builds "package:" followed by this app's package name, the data URI the settings intents use
     * to target this app.
     */
    public static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    /**
     * Locale.ENGLISH keeps the case mapping independent of the device locale; null maps to an
     * empty string.
     */
    public static String toLowerCaseOrEmpty(String str) {
        if (str != null) {
            return str.toLowerCase(Locale.ENGLISH);
        } else {
            return "";
        }
    }

    /**
     * Never returns null: null becomes an empty string, and anything else is lower-cased and then
     * trimmed.
     */
    public static String normalizeString(String str) {
        return toLowerCaseOrEmpty(str).trim();
    }
}
