package com.lorretec;

import android.app.Activity;
import android.content.Context;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

/** Lists the storage folders; asks for storage access and lists them again once granted. */
public class StorageListDialog extends BaseDialog {
    public final ContentView contentView;

    public StorageListDialog(Activity activity) {
        super(activity);
        contentView = new ContentView(getContext());
        setContentView(contentView);
        MultiPurposeCallback callback = new MultiPurposeCallback(this, 0);
        contentView.setOnItemListener(callback);
        contentView.listAdapter.refresh(StorageDirs.list());
        StorageDirs.requestPermission(activity, callback);
    }

    public static class ContentView extends TvRecyclerView {
        public final TextListAdapter listAdapter = new TextListAdapter();

        public ContentView(Context context) {
            super(context);
            setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
            setAdapter(listAdapter);
        }
    }
}
