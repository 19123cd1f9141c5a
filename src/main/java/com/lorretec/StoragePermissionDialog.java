package com.lorretec;

import android.app.Activity;
import android.widget.TextView;

/** Tells that storage access is needed; a touch asks for it. */
public class StoragePermissionDialog extends BaseDialog {
    public final TextView contentView;

    public StoragePermissionDialog(Activity activity) {
        super(activity);
        contentView = new TextView(activity);
        contentView.setText("需要存储权限");
        contentView.setOnClickListener(view -> StorageDirs.requestPermission(activity, new MultiPurposeCallback(this, 19)));
        setContentView(contentView);
    }
}
