/*
 * Reads the house saved under custom_store_house_selected from JSON and requests its url. The
 * answer is parsed into MoreSourceBean lines and offered in a select dialog whose choices go to
 * the given callback; a failed request shows a toast instead.
 */
package com.lorretec;

import android.app.Activity;

import com.github.tvbox.osc.bean.MoreSourceBean;
import com.google.gson.Gson;

import java.util.Arrays;

/** Fetches the lines of the house saved under custom_store_house_selected and offers them. */
public final class SourceSwitcher {
    public final Activity activity;

    public SourceSwitcher(Activity activity) {
        this.activity = activity;
    }

    public void load(SwitchCallback callback) {
        MoreSourceBean house = new Gson().fromJson(Prefs.getString("custom_store_house_selected", ""), MoreSourceBean.class);
        new HttpRequest(house.url).execute(new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                SelectDialog dialog = new SelectDialog(activity);
                dialog.setTip("选择线路");
                // Passes no diff callback and -1 as the selected index, so the lines are shown
                // without a current one.
                dialog.setItems(callback, null, Arrays.asList(new Gson().fromJson((String) response.body, MoreSourceBean[].class)), -1);
                dialog.show();
            }

            @Override
            public void onError(HttpResponse response) {
                ToastUtils.show("线路加载失败");
            }
        });
    }
}
