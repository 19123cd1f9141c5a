/*
 * Shows the houses fetched from the address stored under store_house_url in a TV list. Gson parses
 * the response body as a JSON array of MoreSourceBean, the rows are appended to the adapter's
 * items, and the list goes to MoreSourceDialogListener. That listener also handles taps on each
 * row's name and delete views. A failed request passes it the list as it stands.
 */
package com.lorretec;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.MoreSourceBean;
import com.google.gson.Gson;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.Arrays;

/**
 * The source houses from the list the setting store_house_url names: a name picks that house's
 * line, the delete mark removes the row.
 */
public class SourceSwitchDialog extends BaseDialog {
    public final Activity activity;
    public final TvRecyclerView recyclerView;
    public MoreSourceBean selectedSource;
    private final QuickAdapter<MoreSourceBean> sourceAdapter;

    public SourceSwitchDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_source_switch);
        recyclerView = findViewById(R.id.list);
        // Anonymous adapter: a row's name is drawn highlighted while its selected flag is set.
        sourceAdapter = new QuickAdapter<MoreSourceBean>(R.layout.item_source, null) {
            @Override
            protected void convert(ItemViewHolder holder, MoreSourceBean item) {
                TextView name = holder.getView(R.id.tvName);
                name.setText(item.name);
                name.setTextColor(item.selected ? 0xFF02F8E1 : Color.WHITE);
            }
        };
        MoreSourceDialogListener listener = new MoreSourceDialogListener(this);
        // Registered before setAdapter, so the first holders created already carry these child
        // listeners.
        sourceAdapter.addChildClickViewIds(R.id.tvName, R.id.tvDel);
        sourceAdapter.setOnItemChildClickListener(listener);
        recyclerView.setAdapter(sourceAdapter);
        // With nothing stored, the request is made with an empty address.
        new HttpRequest(Prefs.getString("store_house_url", "")).execute(new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                // Rows go straight into items with no notify call here.
                sourceAdapter.items.addAll(Arrays.asList(new Gson().fromJson((String) response.body, MoreSourceBean[].class)));
                listener.onLoaded(sourceAdapter.items, true);
            }

            @Override
            public void onError(HttpResponse response) {
                // The list passed is whatever items held, empty if nothing was added.
                listener.onLoadFailed(sourceAdapter.items, true);
            }
        });
    }

    public QuickAdapter<MoreSourceBean> getSourceAdapter() {
        return sourceAdapter;
    }
}
