/*
 * Exercises MultiPurposeCallback in its many roles: drive listing and file URLs,
 * storage-permission outcomes, and image and reflection helpers. It also tests a floating player
 * controller and a list panel. The test object is itself the ListingCallback, PlayUrlCallback and
 * RefreshEvent subscriber, and each callback appends one value to heard, so tests check both what
 * arrived and in what order. await blocks until heard reaches a given size, and idle moves the
 * main looper's clock so posted and delayed tasks run.
 */
package com.lorretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.controller.FloatVodController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HomeActivity;
import com.lorretec.server.DriveServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiPurposeCallbackTest implements ListingCallback, PlayUrlCallback {
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so one test's files
     * never appear in another's drive listing.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * setup() takes the activity through create, start and resume, and JUnit builds a new test
     * object per test, so each test gets its own activity.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Holds booleans, strings and floats in arrival order, hence the Object element type.
     */
    ArrayList<Object> heard = new ArrayList<>();

    public void onComplete(boolean more) {
        heard.add(more);
    }

    /**
     * onFailure and onError both append a bare message, so heard alone cannot tell which one
     * delivered a given string.
     */
    public void onFailure(String message) {
        heard.add(message);
    }

    public void onUrlReady(String url) {
        heard.add(url);
    }

    public void onError(String message) {
        heard.add(message);
    }

    /**
     * Delivered only while this object is registered with the default EventBus, which the
     * list-panel test does just around its click.
     */
    @Subscribe
    public void onRefresh(RefreshEvent event) {
        heard.add(event.type + " " + event.obj);
    }

    static void idle(long millis) {
        // Runs the main-looper tasks due within millis; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void await(int count) throws InterruptedException {
        // The condition is exact equality, so an entry beyond count keeps it false.
        HomeTest.waitFor(() -> heard.size() == count);
    }

    @Test
    public void driveListsFoldersAndGivesFileUrls() throws Exception {
        dir.newFile("b.mp4");
        dir.newFile("a.txt");
        dir.newFolder("z");
        var server = new DriveServer(dir.getRoot(), "pw");
        var model = new AlistDriveViewModel();
        // The drive and the current folder are one nameless root object; loadData reads the
        // address and password from its configJson.
        model.currentDrive = model.currentFolder = new DriveFolderFile(null, null, false, null, null);
        // server.url() already ends in "/", and "pw" matches the server's password, so listings
        // pass its password check.
        model.currentDrive.configJson = "{\"url\":\"" + server.url() + "\",\"password\":\"pw\"}";
        model.loadData(this);
        await(1);
        var children = model.currentFolder.getChildren();
        // String.valueOf turns a null name into "null". File.listFiles promises no order, so this
        // folder-first, then by-name order comes from the listing side.
        assertEquals(List.of("null", "z", "a.txt", "b.mp4"), children.stream().map(file -> String.valueOf(file.name)).toList());
        // With fileUrl already set, the answer "known" comes back without asking the server.
        children.get(2).fileUrl = "known";
        var callback = new MultiPurposeCallback(model);
        callback.requestFileUrl(children.get(2), this);
        // b.mp4 has no fileUrl, so its answer is the server's raw_url: url() + "d" + "/b.mp4".
        callback.requestFileUrl(children.get(3), this);
        await(3);
        var info = new VodInfo();
        info.id = "/a.txt";
        info.driveUrl = server.url();
        MultiPurposeCallback.requestVodPlayUrl(info, this);
        await(4);
        // These bodies go straight to parseDriveListing with no network and no await of their own;
        // the final await(7) counts what they add.
        var bad = new HttpResponse();
        bad.body = "{\"code\":200,\"data\":{\"content\":[{}]}}";
        MultiPurposeCallback.parseDriveListing(callback, bad, this);
        // An entry with no fields fails to parse and leaves the very same children list in place.
        assertSame(children, model.currentFolder.getChildren());
        // Code 403, the server's wrong-password answer, gives the same unsupported-content
        // message.
        bad.body = "{\"code\":403,\"message\":\"password is incorrect\"}";
        MultiPurposeCallback.parseDriveListing(callback, bad, this);
        // children.get(1) is folder z, which is empty, so the server lists a null content.
        model.currentFolder = children.get(1);
        model.loadData(this);
        await(7);
        // Trace: false from the root listing, "known" and the b.mp4 address, the a.txt error, two
        // unsupported-content messages from the bad bodies, then the empty-folder message for z.
        assertEquals(List.of(false, "known", server.url() + "d/b.mp4", "不能获取该视频地址", "当前网盘内容不支持|或清除缓存后重试", "当前网盘内容不支持|或清除缓存后重试", "当前目录是空"), heard);
        server.stop();
    }

    /**
     * Pops the next activity started for a result, so repeated calls never report the same start
     * twice; 0 means none.
     */
    int started() {
        idle(0);
        var started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? 0 : started.requestCode;
    }

    @Test
    public void finalDenialsOpenSettingsGrantAtStartSetsTheAppUp() {
        var storage = new ArrayList<>();
        // A final denial starts request code 1025, whether the callback holds an activity, a
        // StoragePermissionDialog or a StorageListDialog.
        new MultiPurposeCallback(activity, 14).onDenied(storage, true);
        assertEquals(1025, started());
        new MultiPurposeCallback(new StoragePermissionDialog(activity), 19).onDenied(storage, true);
        assertEquals(1025, started());
        var callback = new MultiPurposeCallback(new StorageListDialog(activity), 0);
        // Constructing with a StorageListDialog alone starts request 1024.
        assertEquals(1024, started());
        callback.onDenied(storage, true);
        assertEquals(1025, started());
        // A non-final denial only toasts, and the following started() of 0 shows nothing was
        // launched.
        callback.onDenied(storage, false);
        assertEquals("获取存储权限失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, started());
        var home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(0);
        // new int[1] holds 0, which is PackageManager.PERMISSION_GRANTED, so this reports a grant
        // for request 1024.
        home.getFragmentManager().findFragmentByTag("permissions").onRequestPermissionsResult(1024, new String[]{"s"}, new int[1]);
        assertTrue(App.getInstance().storagePermissionGranted);
    }

    @Test
    public void controllerHidesTheMenuAndSetsTheSpeedOncePlaying() throws Exception {
        var controller = new FloatVodController(activity);
        controller.controlWrapper = heard::add;
        controller.playerConfig.put("sp", 1.5);
        // Both messages run at idle(0), before playState becomes 2.
        controller.handler.sendEmptyMessage(1002);
        controller.handler.sendEmptyMessage(1004);
        idle(0);
        controller.playState = 2;
        assertTrue(heard.isEmpty());
        idle(5000);
        // The config holds the double 1.5 but the wrapper must receive 1.5f; a Double would not
        // equal this list.
        assertEquals(List.of(1.5f), heard);
        assertEquals(View.INVISIBLE, controller.sideButton.getVisibility());
    }

    @Test
    public void touchedSourceAsksForItsResultsFocusedItemsShow() {
        var detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        detail.seriesAdapter.setNewData(List.<String[]>of(new String[]{"1"}));
        var panel = new ListPanel(activity);
        activity.setContentView(panel);
        panel.sourceAdapter.refresh(List.of("a", "b"));
        panel.resultAdapter.refresh(List.of("x"));
        idle(0);
        // Second row of the panel's first child: source "b".
        var source = ((ViewGroup) panel.getChildAt(0)).getChildAt(1);
        EventBus.getDefault().register(this);
        source.performClick();
        EventBus.getDefault().unregister(this);
        // The event was delivered within performClick, since the subscriber was unregistered
        // before any idle.
        assertEquals(List.of("5 b"), heard);
        assertTrue(panel.resultAdapter.items.isEmpty());
        detail.mSeriesView.getChildAt(0).requestFocus();
        assertTrue(detail.itemFocused);
        source.requestFocus();
        // After 400 ms of looper time, the focused source has scaled to 1.07.
        idle(400);
        assertEquals(1.07f, source.getScaleX(), 0.001);
    }

    @Test
    public void imageSlotFieldAndFragmentRoles() throws Exception {
        var file = dir.newFile();
        new MultiPurposeCallback(new BufferPool(), 8).encode(new ByteArrayInputStream(new byte[]{1, 2}), file, null);
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(file.toPath()));
        assertTrue(new MultiPurposeCallback(activity.getResources()).transcode(() -> null, null) instanceof LazyDrawableResource);
        assertEquals("SHA-256", ((DigestHolder) ((DigestPool) new MultiPurposeCallback(0).target).acquire()).digest.getAlgorithm());
        // "AAE=" is four base64 characters with one pad, which decode to 2 bytes.
        assertEquals(2, MultiPurposeCallback.decodeImageDataUrl("data:image/png;base64,AAE=").available());
        assertNotNull(MultiPurposeCallback.parseModule(OkHttpGlideModule.class.getName()));
        var slots = new MultiPurposeCallback();
        var first = new SlotEntry(0);
        for (var entry : new SlotEntry[]{first, new SlotEntry(0), new SlotEntry(3)}) slots.addEntry(entry);
        var target = (SparseArray) slots.target;
        // The second kind-0 entry does not displace the first at key 17; the kind-3 entry sits at
        // 16.
        assertSame(first, target.get(17));
        assertEquals(3, ((SlotEntry) target.get(16)).kind);
        var json = JsonPostRequest.class.getDeclaredField("json");
        new MultiPurposeCallback(json);
        // canAccess needs an instance of the declaring class; it turns true only through the
        // constructor call above.
        assertTrue(json.canAccess(new JsonPostRequest("")));
        var host = new HostFragment();
        assertTrue(new MultiPurposeCallback(host, 10).toString().endsWith("{fragment=" + host + "}"));
    }
}
