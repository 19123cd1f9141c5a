/*
 * Registers with the default EventBus on construction and handles RefreshEvent type 28 by showing
 * a rotated watermark on the current activity. With debug_open set, the watermark shows a
 * developer-mode text. Otherwise, unless a preference keyed by the resource's first part plus the
 * device key is true, it shows text combined from the first two resource parts and then posts a
 * TaggedTask to the current looper.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public final class StartupWarning {
    public final String key;
    public final Handler handler;
    public final TaggedTask task;

    public StartupWarning() {
        // Registering here is what routes posted RefreshEvents to onWarningShow.
        EventBus.getDefault().register(this);
        this.handler = new Handler(Looper.getMainLooper());
        this.key = DeviceUtils.getDeviceKey();
        this.task = new TaggedTask(this, 15);
    }

    @Subscribe
    public final void onWarningShow(RefreshEvent refreshEvent) {
        if (refreshEvent.type != 28) {
            return;
        }
        if (Prefs.getBoolean("debug_open", Boolean.FALSE)) {
            Watermark.getInstance().text = "当前为开发者模式";
            Watermark watermark = Watermark.instance;
            watermark.color = -1364283730;
            watermark.textSize = 18.0f;
            watermark.rotation = -30.0f;
            watermark.show(ActivityStack.current());
        } else if (!Prefs.getBoolean(StringUtils.builderOf(loadParts()[0]).append(this.key).toString(), Boolean.FALSE)) {
            // Each loadParts call reads and splits the resource again.
            Watermark.getInstance().text = Strings.combine(loadParts()[0], loadParts()[1]);
            Watermark watermark2 = Watermark.instance;
            watermark2.color = -1364283730;
            watermark2.textSize = 18.0f;
            watermark2.rotation = -30.0f;
            watermark2.show(ActivityStack.current());
            if (ActivityStack.current() instanceof HomeActivity) {
            }
            Looper myLooper = Looper.myLooper();
            // Even a zero delay runs the task on a later turn of the current thread's looper,
            // after this handler returns.
            new Handler(myLooper).postDelayed(new TaggedTask(this, 16), 0L);
        }
    }

    public static String[] loadParts() {
        try {
            // Lines are joined with no separator, so the resource's line breaks never act as
            // delimiters between parts.
            InputStreamReader inputStreamReader = new InputStreamReader(App.getInstance().getResources().openRawResource(R.raw.md52), "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            String sb2 = sb.toString();
            List<String> parts = new TextRegex("==").split(sb2, 0);
            Collection collection;
            if (!parts.isEmpty()) {
                // drop trailing empty parts
                ListIterator<String> iterator = parts.listIterator(parts.size());
                // Scans from the end for the last non-empty part. After previous(), nextIndex() is
                // that part's index, so take keeps it and every part before it. For example,
                // a==b== splits to [a, b, ""], the scan stops at index 1, and two parts are kept.
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        collection = ListUtils.take(parts, iterator.nextIndex() + 1);
                        return (String[]) collection.toArray(new String[0]);
                    }
                }
            }
            // When there are no parts or every part is empty, the result is an empty array, as it
            // is after a read failure.
            collection = EmptyItemList.INSTANCE;
            return (String[]) collection.toArray(new String[0]);
        } catch (IOException e) {
            e.printStackTrace();
            return new String[0];
        }
    }
}
