package com.lorretec;

import android.app.Activity;

/** Lists the storage folders; asks for storage access and lists them again once granted. */
public class StorageListDialog extends BaseDialog {
    public final TextList contentView;

    public StorageListDialog(Activity activity) {
        super(activity);
        contentView = new TextList(getContext());
        setContentView(contentView);
        MultiPurposeCallback callback = new MultiPurposeCallback(this, 0);
        contentView.setOnItemListener(callback);
        contentView.listAdapter.refresh(StorageDirs.list());
        StorageDirs.requestPermission(activity, callback);
    }
}
