package com.lorretec;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Browses an Alist drive: currentDrive's config holds its url and password. */
public class AlistDriveViewModel {
    public DriveFolderFile currentDrive;
    public DriveFolderFile currentFolder;

    /** Lists the current folder (api/fs/list, cached 10 minutes); the listener hears the outcome. */
    public void loadData(ListingCallback listener) throws JSONException {
        JsonObject config = currentDrive.getConfig();
        String path = currentFolder.parentFolder == null ? "/" : currentFolder.getAccessingPathStr() + currentFolder.name;
        JsonPostRequest request = new JsonPostRequest(config.get("url").getAsString() + "api/fs/list");
        request.cacheTime(600000L).cacheMode(RequestCacheMode.IF_NONE_CACHE_REQUEST).cacheKey(request.getUrl() + path);
        request.upJson(new JSONObject().put("path", path).put("password", config.get("password").getAsString()));
        MultiPurposeCallback callback = new MultiPurposeCallback(this);
        request.execute(response -> MultiPurposeCallback.parseDriveListing(callback, response, listener));
    }

    /** Folders first, then by name. */
    public void sortFiles(List<DriveFolderFile> files) {
        files.sort(Comparator.comparing((DriveFolderFile file) -> file.isFile).thenComparing(file -> file.name));
    }
}
