package com.github.tvbox.osc.bean;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

/** A file or folder of a drive. A drive's root has no parent and holds the drive's config. */
public class DriveFolderFile {
    public DriveFolderFile parentFolder;
    public final String name;
    public final boolean isFile;
    public final String fileType;
    public final Long lastModifiedDate;
    public String fileUrl;
    public String configJson;
    private List<DriveFolderFile> children;

    public DriveFolderFile(DriveFolderFile parentFolder, String name, boolean isFile, String fileType, Long lastModifiedDate) {
        this.parentFolder = parentFolder;
        this.name = name;
        this.isFile = isFile;
        this.fileType = fileType;
        this.lastModifiedDate = lastModifiedDate;
    }

    public JsonObject getConfig() {
        return JsonParser.parseString(configJson).getAsJsonObject();
    }

    /** The path of the folder this sits in, from the drive's root, ending in "/". */
    public String getAccessingPathStr() {
        if (parentFolder == null) return "";
        return parentFolder.parentFolder == null ? "/" : parentFolder.getAccessingPathStr() + parentFolder.name + "/";
    }

    public List<DriveFolderFile> getChildren() {
        return children;
    }

    public void setChildren(List<DriveFolderFile> children) {
        this.children = children;
    }
}
