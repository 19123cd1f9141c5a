package com.lorretec;

import static org.junit.Assert.*;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.bean.VodInfo;
import com.lorretec.server.DriveServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    final ArrayList<String> heard = new ArrayList<>();
    final ListingCallback listener = new ListingCallback() {
        public void onComplete(boolean more) {
            heard.add("done");
        }

        public void onFailure(String message) {
            heard.add(message);
        }
    };
    final PlayUrlCallback urls = new PlayUrlCallback() {
        public void onUrlReady(String url) {
            heard.add(url);
        }

        public void onError(String message) {
            heard.add(message);
        }
    };

    AlistDriveViewModel drive(String url) {
        AlistDriveViewModel model = new AlistDriveViewModel();
        model.currentDrive = model.currentFolder = new DriveFolderFile(null, null, false, null, null);
        model.currentDrive.configJson = "{\"url\":\"" + url + "\",\"password\":\"pw\"}";
        return model;
    }

    void await(int count) throws InterruptedException {
        HomeTest.waitFor(() -> heard.size() == count);
    }

    @Test
    public void listsTheFolderSortedWithTheBackEntryFirst() throws Exception {
        dir.newFile("b.mp4");
        dir.newFile("a.txt");
        dir.newFolder("z");
        DriveServer server = new DriveServer(dir.getRoot(), "pw");
        AlistDriveViewModel model = drive(server.url());
        model.loadData(listener);
        await(1);
        List<DriveFolderFile> children = model.currentFolder.getChildren();
        assertEquals("done", heard.get(0));
        assertSame(children.get(0), children.get(0).parentFolder);
        assertEquals("z a.txt b.mp4", children.get(1).name + " " + children.get(2).name + " " + children.get(3).name);
        assertEquals("mp4", children.get(3).fileType);
        server.stop();
    }

    @Test
    public void fileAndVodUrlsComeFromTheDrive() throws Exception {
        dir.newFile("v.mp4");
        dir.newFile("w.mp4");
        DriveServer locked = new DriveServer(dir.getRoot(), "pw");
        DriveServer open = new DriveServer(dir.getRoot(), "");
        AlistDriveViewModel model = drive(locked.url());
        DriveFolderFile known = new DriveFolderFile(model.currentFolder, "k.mp4", true, "mp4", 0L);
        known.fileUrl = "http://localhost/k.mp4";
        new MultiPurposeCallback(model).requestFileUrl(known, urls);
        new MultiPurposeCallback(model).requestFileUrl(new DriveFolderFile(model.currentFolder, "v.mp4", true, "mp4", 0L), urls);
        await(2);
        VodInfo info = new VodInfo();
        info.id = "/v.mp4";
        info.driveUrl = open.url();
        MultiPurposeCallback.requestVodPlayUrl(info, urls);
        await(3);
        info.id = "/w.mp4";
        info.driveUrl = locked.url();
        MultiPurposeCallback.requestVodPlayUrl(info, urls);
        await(4);
        assertEquals(List.of(known.fileUrl, locked.url() + "d/v.mp4", open.url() + "d/v.mp4", "不能获取该视频地址"), heard);
        locked.stop();
        open.stop();
    }

    void parse(AlistDriveViewModel model, String content) {
        HttpResponse response = new HttpResponse();
        response.body = "{\"code\":200,\"data\":{\"content\":" + content + "}}";
        MultiPurposeCallback.parseDriveListing(new MultiPurposeCallback(model), response, listener);
    }

    @Test
    public void emptyAndBadListingsKeepTheOldChildren() {
        AlistDriveViewModel model = drive("");
        parse(model, "[{\"name\":\"a\",\"type\":1,\"is_dir\":true,\"modified\":\"2024-01-02T03:04:05Z\"}]");
        List<DriveFolderFile> children = model.currentFolder.getChildren();
        parse(model, "null");
        parse(model, "[{\"name\":\"b\",\"type\":1,\"is_dir\":true,\"modified\":\"yesterday\"}]");
        HttpResponse refused = new HttpResponse();
        refused.body = "{\"code\":403}";
        MultiPurposeCallback.parseDriveListing(new MultiPurposeCallback(model), refused, listener);
        assertEquals(List.of("done", "当前目录是空", "当前网盘内容不支持|或清除缓存后重试"), heard);
        assertSame(children, model.currentFolder.getChildren());
        assertEquals("a", children.get(1).name);
    }
}
