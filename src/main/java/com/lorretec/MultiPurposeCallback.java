/*
 * One class serves many unrelated callback roles. Each constructor stores a type code and a target
 * object, and each interface method casts target to the class its role expects, so an instance
 * must only be used through the interfaces that match how it was built. Some methods branch on
 * type (permission results on 14, 19 or other; focus on 17, 18 or other; toString on 10 or 11),
 * while others ignore it. Drive lookups post JSON to api/fs/get and pass the reply to
 * DrivePlayResponseCallback. Permission requests go through PermissionFragmentLauncher, which
 * reports back through onPermissionsGranted or onPermissionsDenied.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Toast;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.controller.FloatVodController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.undcover.freedom.pyramid.PythonLoader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiPurposeCallback implements ItemSelectionListener, DataEncoder, DrawableTranscoder, SlotRegistry, FieldAccessor, PermissionInterceptor, PermissionCallback, ItemFocusListener, PoolObjectFactory, AdapterItemClickListener, DriveListingHandler, MessageCallback, DriveRequestHandler {
    public int type;
    public final Object target;

    /**
     * Drive role, type 22: parseDriveListing and requestFileUrl read target as an
     * AlistDriveViewModel and use its currentFolder and currentDrive.
     */
    public MultiPurposeCallback(AlistDriveViewModel alistDriveViewModel) {
        this.type = 22;
        this.target = alistDriveViewModel;
    }

    /**
     * Turns a listing reply into the current folder's children. Each entry becomes a
     * DriveFolderFile whose parent is currentFolder, marked as a file when is_dir is false,
     * carrying its type string and its modified time in milliseconds. On success the list is
     * sorted, the back entry is put first, the children are set and onComplete is called; a null
     * content gives the empty-directory failure and returns without the second message.
     */
    public static final void parseDriveListing(MultiPurposeCallback callback, HttpResponse response, ListingCallback listener) {
        Object obj = callback.target;
        // The parse and the code check run outside the try, so malformed JSON or a missing code
        // field throws to the caller instead of reaching the failure message.
        JsonObject responseObject = JsonParser.parseString(response != null ? (String) response.body : null).getAsJsonObject();
        // Only code 200 is read; any other code, like a listing that cannot be read, ends in the
        // unsupported-content message.
        if (responseObject.get("code").getAsInt() == 200) {
            ArrayList<DriveFolderFile> arrayList = new ArrayList<>();
            // A new formatter on each call, because SimpleDateFormat is not thread-safe. Its parse
            // reads from the start of the text and ignores any trailing characters, such as
            // fractional seconds, and it uses the device time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                JsonElement contentElement = responseObject.getAsJsonObject("data").get("content");
                if (contentElement.isJsonNull()) {
                    listener.onFailure("当前目录是空");
                    return;
                }
                JsonArray asJsonArray = contentElement.getAsJsonArray();
                int size = asJsonArray.size();
                int index = 0;
                while (index < size) {
                    JsonObject asJsonObject = asJsonArray.get(index).getAsJsonObject();
                    String name = asJsonObject.get("name").getAsString();
                    String fileType = String.valueOf(asJsonObject.get("type").getAsInt());
                    boolean isDir = asJsonObject.get("is_dir").getAsBoolean();
                    String modified = asJsonObject.get("modified").getAsString();
                    // The result is used only when the entry's type is 2.
                    int dotIndex = StringSearch.lastIndexOf(name, ".", 6);
                    AlistDriveViewModel viewModel = (AlistDriveViewModel) obj;
                    DriveFolderFile driveFolderFile = viewModel.currentFolder;
                    boolean isFile = !isDir;
                    // type 2 entries use the file extension as their type
                    if (CommonUtils.equalsNullable(fileType, "2")) {
                        // A name such as movie.mkv whose dot sits at dotIndex gets the type mkv.
                        fileType = name.substring(dotIndex + 1);
                    }
                    arrayList.add(new DriveFolderFile(driveFolderFile, name, isFile, fileType, simpleDateFormat.parse(modified).getTime()));
                    index++;
                }
                ((AlistDriveViewModel) obj).sortFiles(arrayList);
                // The back entry has only null fields and is its own parent, which sets it apart
                // from the real children that point at currentFolder.
                DriveFolderFile backEntry = new DriveFolderFile(null, null, false, null, null);
                backEntry.parentFolder = backEntry;
                arrayList.add(0, backEntry);
                ((AlistDriveViewModel) obj).currentFolder.setChildren(arrayList);
                ((AlistDriveViewModel) obj).currentFolder.getChildren();
                listener.onComplete(false);
                return;
            } catch (Exception e) {
                // falls through to the unsupported-content message
            }
        }
        listener.onFailure("当前网盘内容不支持|或清除缓存后重试");
    }

    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Missing comma in data URL.");
            }
            if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            return new ByteArrayInputStream(Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT));
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    /**
     * Static form for a VodInfo: the path is info.id, the base is info.driveUrl, the password is
     * empty and the reply mode is 1. The endpoint is appended straight to driveUrl, so driveUrl
     * must end with a slash.
     */
    public static void requestVodPlayUrl(VodInfo info, PlayUrlCallback callback) {
        String path = info != null ? info.id : null;
        String apiUrl = (info != null ? info.driveUrl : null) + "api/fs/get";
        JsonPostRequest postRequest = (JsonPostRequest) new JsonPostRequest(apiUrl).tag("drive");
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("password", "");
            jSONObject.put("page_num", 1);
            jSONObject.put("page_size", 30);
            jSONObject.put("path", path);
            // Replies are cached for 600000 ms (ten minutes) under the request URL plus the path,
            // so two requests for the same path share one cache key.
            postRequest.cacheTime(600000L).cacheMode(RequestCacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(postRequest.getUrl() + jSONObject.get("path"));
            postRequest.upJson(jSONObject);
            // Mode 1 here and mode 0 in requestFileUrl are the only difference between the two
            // callers as the reply is handed on.
            postRequest.execute(new DrivePlayResponseCallback(callback, 1));
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError("不能获取该视频地址");
            }
        }
    }

    /**
     * Loads a class by name, builds it through its no-argument constructor and requires the result
     * to be an OkHttpGlideModule. A missing class gives an IllegalArgumentException, each
     * reflective failure gives a RuntimeException through throwInstantiateGlideModuleException,
     * and an object of the wrong type gives a RuntimeException that names that object.
     */
    public static OkHttpGlideModule parseModule(String className) {
        Object module;
        Class moduleClass;
        try {
            moduleClass = Class.forName(className);
            module = moduleClass;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            module = moduleClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            throwInstantiateGlideModuleException(moduleClass, e);
            throw null;
        } catch (IllegalAccessException e) {
            throwInstantiateGlideModuleException(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwInstantiateGlideModuleException(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwInstantiateGlideModuleException(moduleClass, e);
            throw null;
        }
        if (!(module instanceof OkHttpGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (OkHttpGlideModule) module;
    }

    /**
     * Storage-permission result, split by role. 14 is app-wide, 19 is the permission dialog, and
     * anything else is the storage list dialog. The all flag gates only the toasts and, in the
     * default role, the list refresh.
     */
    @Override
    public final void onGranted(ArrayList permissions, boolean all) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 14:
                if (all) {
                    ToastUtils.show("已获得存储权限");
                }
                // The loader gets the application before App.initialize runs, so initialization
                // happens after this step.
                PythonLoader pythonLoader = PythonLoader.getInstance();
                pythonLoader.setApplication(App.getInstance());
                // The flag and the initialization run whatever all is. Initialization errors are
                // swallowed so the callback always completes.
                App.getInstance().storagePermissionGranted = true;
                Activity topActivity = ActivityStack.current();
                try {
                    App.getInstance().initialize(topActivity, true, false);
                } catch (Exception e) {
                }
                break;
            case 19:
                if (all) {
                    Toast.makeText(((StoragePermissionDialog) obj).contentView.getContext(), "已获得存储权限", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            default:
                if (all) {
                    StorageListDialog host = (StorageListDialog) obj;
                    // The storage list is filled again from StorageDirs.list() before the toast is
                    // shown, so the dialog lists the newly readable directories.
                    host.contentView.listAdapter.refresh(StorageDirs.list());
                    Toast.makeText(host.contentView.getContext(), "已获得存储权限", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAdapterItemClick(QuickAdapter adapter, View view, int position) {
        // The position indexes sourceAdapter, not resultAdapter. The results are cleared and
        // redrawn before a RefreshEvent of kind 5 carrying the clicked source item is posted on
        // the default EventBus.
        ListPanel panel = (ListPanel) this.target;
        panel.resultAdapter.items.clear();
        panel.resultAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new RefreshEvent(5, panel.sourceAdapter.items.get(position)));
    }

    /**
     * Drives the floating controller's panels.
     */
    @Override
    public final void onMessage(Message message) {
        // Codes 1000 and 1001 show and hide the progress panel, 1002 shows the full control set
        // and 1003 hides it. 1004 applies the saved speed once playback is ready. Other codes are
        // ignored, and type is not consulted.
        int what = message.what;
        Object obj = this.target;
        switch (what) {
            case 1000:
                ((FloatVodController) obj).progressPanel.setVisibility(View.VISIBLE);
                break;
            case 1001:
                ((FloatVodController) obj).progressPanel.setVisibility(View.GONE);
                break;
            case 1002:
                ((FloatVodController) obj).bottomPanel.setVisibility(View.VISIBLE);
                ((FloatVodController) obj).topPanel.setVisibility(View.VISIBLE);
                FloatVodController.setControlsShown((FloatVodController) obj, true);
                ((FloatVodController) obj).timeView.setVisibility(View.VISIBLE);
                ((FloatVodController) obj).titleView.setVisibility(View.VISIBLE);
                ((FloatVodController) obj).sideButton.setVisibility(View.VISIBLE);
                // new Handler() binds to the Looper of the thread handling this message, and the
                // task runs 20 ms later.
                new Handler().postDelayed(new TaggedTask(this, 5), 20L);
                FloatVodController.onBottomMenuShown((FloatVodController) obj);
                break;
            case 1003:
                ((FloatVodController) obj).bottomPanel.setVisibility(View.GONE);
                ((FloatVodController) obj).topPanel.setVisibility(View.GONE);
                FloatVodController.setControlsShown((FloatVodController) obj, false);
                ((FloatVodController) obj).sideButton.setVisibility(View.INVISIBLE);
                break;
            case 1004:
                // retries applying the saved speed until playback is ready
                if (((FloatVodController) obj).isInPlaybackState()) {
                    try {
                        // The saved speed is the sp entry of playerConfig, narrowed to float. If
                        // it is missing, the JSONException is printed and no retry is scheduled.
                        float speed = (float) ((FloatVodController) obj).playerConfig.getDouble("sp");
                        ((FloatVodController) obj).controlWrapper.setSpeed(speed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                ((FloatVodController) obj).handler.sendEmptyMessageDelayed(1004, 100L);
                break;
            default:
                break;
        }
    }

    /**
     * Denial result with the same roles as onGranted. When never is true, the user is sent to the
     * permission settings with request code 1025.
     */
    @Override
    public final void onDenied(ArrayList permissions, boolean never) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 14:
                if (never) {
                    ToastUtils.show("获取存储权限失败,请在系统设置中开启");
                    Activity activity = ActivityStack.current();
                    activity.startActivityForResult(CommonUtils.getPermissionSettingsIntent(activity, permissions), 1025);
                } else {
                    ToastUtils.show("获取存储权限失败");
                }
                break;
            case 19:
                if (never) {
                    StoragePermissionDialog dialog = (StoragePermissionDialog) obj;
                    Toast.makeText(dialog.contentView.getContext(), "获取存储权限失败,请在系统设置中开启", Toast.LENGTH_SHORT).show();
                    // This role needs the dialog's view context to be an Activity itself, since it
                    // is cast directly and not unwrapped.
                    Activity dialogActivity = (Activity) dialog.contentView.getContext();
                    dialogActivity.startActivityForResult(CommonUtils.getPermissionSettingsIntent(dialogActivity, permissions), 1025);
                } else {
                    Toast.makeText(((StoragePermissionDialog) obj).contentView.getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                if (never) {
                    StorageListDialog host = (StorageListDialog) obj;
                    Toast.makeText(host.contentView.getContext(), "获取存储权限失败,请在系统设置中开启", Toast.LENGTH_SHORT).show();
                    Context context = host.contentView.getContext();
                    Context current = context;
                    Activity foundActivity;
                    // unwrap the context until an Activity is reached
                    while (true) {
                        if (current instanceof Activity) {
                            foundActivity = (Activity) current;
                            break;
                        }
                        if (current instanceof ContextWrapper) {
                            current = ((ContextWrapper) current).getBaseContext();
                            if (current != null) {
                                continue;
                            }
                        }
                        // A context that is not a wrapper, or a wrapper whose base is null, ends
                        // the search with no Activity.
                        foundActivity = null;
                        break;
                    }
                    if (foundActivity != null) {
                        foundActivity.startActivityForResult(CommonUtils.getPermissionSettingsIntent(foundActivity, permissions), 1025);
                        break;
                    }
                    // Reached only when no Activity wraps the context, so FLAG_ACTIVITY_NEW_TASK
                    // is needed to start from it.
                    Intent intent = CommonUtils.getPermissionSettingsIntent(context, permissions);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    break;
                }
                // When never is false, only the plain failure toast is shown and no settings
                // screen opens.
                Toast.makeText(((StorageListDialog) obj).contentView.getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * A file that already has a fileUrl is answered at once through onUrlReady with no request.
     * Otherwise the path is the accessing path joined to the name with no separator, so the
     * accessing path must end with a slash: /movies/ and a.mkv give /movies/a.mkv. The reply mode
     * is 0.
     */
    public final void requestFileUrl(DriveFolderFile targetFile, PlayUrlCallback callback) {
        CharSequence fileUrl = targetFile.fileUrl;
        if (fileUrl != null && fileUrl.length() > 0) {
            if (callback != null) {
                callback.onUrlReady(targetFile.fileUrl);
            }
            return;
        }
        AlistDriveViewModel viewModel = (AlistDriveViewModel) this.target;
        // The config and url lookups run outside the try, so a missing url throws to the caller
        // instead of reaching onError.
        JsonObject config = viewModel.currentDrive.getConfig();
        String path = targetFile.getAccessingPathStr() + targetFile.name;
        String apiUrl = config.get("url").getAsString() + "api/fs/get";
        JsonPostRequest postRequest = (JsonPostRequest) new JsonPostRequest(apiUrl).tag("drive");
        try {
            JSONObject jSONObject = new JSONObject();
            // This lookup runs inside the try, so a config without a password is reported through
            // onError.
            jSONObject.put("password", viewModel.currentDrive.getConfig().get("password").getAsString());
            jSONObject.put("page_num", 1);
            jSONObject.put("page_size", 30);
            jSONObject.put("path", path);
            postRequest.cacheTime(600000L).cacheMode(RequestCacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(postRequest.getUrl() + jSONObject.get("path"));
            postRequest.upJson(jSONObject);
            postRequest.execute(new DrivePlayResponseCallback(callback, 0));
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError("不能获取该视频地址");
            }
        }
    }

    @Override
    public final ResourceHandle transcode(ResourceHandle resource, CodecOptions options) {
        // A null resource yields null. Otherwise the resource is wrapped with the Resources held
        // as target.
        Resources resources = (Resources) this.target;
        if (resource == null) {
            return null;
        }
        return new LazyDrawableResource(resources, resource);
    }

    /**
     * Kind 0 maps to key 17 and any other kind to 16, and only the first entry for each key is
     * kept. For two kind-0 entries, the first is stored at 17 and the second is dropped. The
     * target SparseArray comes from the no-argument constructor.
     */
    public final void addEntry(SlotEntry entry) {
        int key;
        switch (entry.kind) {
            case 0:
                key = 17;
                break;
            default:
                key = 16;
                break;
        }
        SparseArray sparseArray = (SparseArray) this.target;
        if (sparseArray.get(key) == null) {
            sparseArray.put(key, entry);
        }
    }

    @Override
    public final void onFocusGained(View view, int position) {
        // Type 17 only flags focus on the DetailActivity. Type 18 and every other type grow the
        // view to 1.07 times over 300 ms with a bounce, and onFocusLost reverses this.
        switch (this.type) {
            case 17:
                ((DetailActivity) this.target).itemFocused = true;
                break;
            case 18:
                view.animate().scaleX(1.07f).scaleY(1.07f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
                break;
            default:
                view.animate().scaleX(1.07f).scaleY(1.07f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
                break;
        }
    }

    @Override
    public final void onFocusLost(View view, int position) {
        switch (this.type) {
            case 17:
                ((DetailActivity) this.target).itemFocused = false;
                break;
            case 18:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
                break;
            default:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300L).setInterpolator(new BounceInterpolator()).start();
                break;
        }
    }

    @Override
    public final boolean encode(Object data, File file, CodecOptions options) {
        InputStream inputStream = (InputStream) data;
        BufferPool bufferPool = (BufferPool) this.target;
        byte[] buffer = (byte[]) bufferPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            try {
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.close();
                success = true;
            } catch (IOException e) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
            // The buffer goes back to the pool in finally, so a failed copy still returns it. A
            // runtime exception still propagates after this step.
            bufferPool.put(buffer);
        }
        return success;
    }

    @Override
    public final Object create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final String toString() {
        // Types 10 and 11 add the held fragment to the default text, and other types give the
        // default text only.
        switch (this.type) {
            case 10:
                return super.toString() + "{fragment=" + ((HostFragment) this.target) + "}";
            case 11:
                return super.toString() + "{fragment=" + ((NestedFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * General constructor: the caller chooses the role code, and target must match what that
     * role's methods cast it to.
     */
    public MultiPurposeCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 13 owns a new SparseArray, which addEntry fills.
     */
    public MultiPurposeCallback() {
        this.type = 13;
        this.target = new SparseArray();
    }

    /**
     * The int argument is ignored; type 7 holds a DigestPool built around this instance.
     */
    public MultiPurposeCallback(int i) {
        this.type = 7;
        this.target = new DigestPool(this);
    }

    /**
     * Type 9 holds the Resources that transcode passes to each LazyDrawableResource.
     */
    public MultiPurposeCallback(Resources resources) {
        this.type = 9;
        this.target = resources;
    }

    /**
     * The int argument is ignored and construction goes to the Field constructor.
     */
    public MultiPurposeCallback(Field field, int i) {
        this(field);
    }

    /**
     * Type 26: setAccessible runs at construction, so later reflective use of the field skips
     * access checks. A platform that refuses access makes construction throw.
     */
    public MultiPurposeCallback(Field field) {
        this.type = 26;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Never returns normally; it wraps the reflective failure with the class in the message.
     */
    public static void throwInstantiateGlideModuleException(Class moduleClass, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, e);
    }

    @Override
    public final void onPermissionsGranted(Activity activity, ArrayList allPermissions, ArrayList grantedPermissions, boolean all, PermissionCallback callback) {
        // Passes on only the granted subset along with the all flag; a null callback drops the
        // result.
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    /**
     * Clicks are ignored in this role.
     */
    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onPermissionsDenied(Activity activity, ArrayList allPermissions, ArrayList deniedPermissions, boolean never, PermissionCallback callback) {
        // Passes on only the denied subset along with the never flag; a null callback drops the
        // result.
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }

    @Override
    public final void requestPermissions(Activity activity, PermissionCallback callback, ArrayList permissions) {
        // The permissions are copied into a new list, and this instance is passed as the
        // interceptor that the launcher reports back to.
        PermissionFragmentLauncher.launch(activity, new ArrayList(permissions), this, callback);
    }
}
