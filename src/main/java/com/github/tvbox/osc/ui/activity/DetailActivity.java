/*
 * Loads one video's details from the catalogue named by the api_url setting, using the id extra.
 * It then shows the title and an episode list built from vod_play_url. Clicking an episode starts
 * PlayActivity with that episode's url and the video's danmaku address. vod is set only when the
 * detail answer arrives, and the click handler reads it then.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.google.gson.Gson;
import com.lorretec.HttpRequest;
import com.lorretec.HttpResponse;
import com.lorretec.ItemViewHolder;
import com.lorretec.MultiPurposeCallback;
import com.lorretec.Prefs;
import com.lorretec.QuickAdapter;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.util.ArrayList;

/** A video's detail screen; the extra "id" names the video. Choosing an episode plays it. */
public class DetailActivity extends FragmentActivity {
    public Movie.Video vod;
    public TvRecyclerView mSeriesView;
    /** Episodes as {name, url} */
    public QuickAdapter<String[]> seriesAdapter;
    /** true while an item of the episode list has the focus. */
    public boolean itemFocused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        mSeriesView = findViewById(R.id.mSeriesView);
        // The adapter starts with no data; showDetail fills it once the detail answer is parsed.
        seriesAdapter = new QuickAdapter<String[]>(R.layout.item_select, null) {
            @Override
            protected void convert(ItemViewHolder holder, String[] item) {
                ((TextView) holder.itemView).setText(item[0]);
                // The list view itself listens for each item's focus changes.
                holder.itemView.setOnFocusChangeListener(mSeriesView);
            }
        };
        // Index 1 of an item is the url half of its name$url pair.
        seriesAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(new Intent(this, PlayActivity.class)
                .putExtra("url", seriesAdapter.items.get(position)[1]).putExtra("danmaku", vod.danmaku)));
        mSeriesView.setAdapter(seriesAdapter);
        mSeriesView.setOnItemListener(new MultiPurposeCallback(this, 17));
        // Asks ?ac=detail for the single id from the intent. Only the first video of the answer is
        // shown, and an empty list leaves the screen as it is.
        new HttpRequest(Prefs.getString("api_url", "") + "?ac=detail&ids=" + getIntent().getStringExtra("id")).execute(new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                Movie movie = new Gson().fromJson((String) response.body, Movie.class);
                if (!movie.list.isEmpty()) showDetail(movie.list.get(0));
            }
        });
    }

    public void showDetail(Movie.Video video) {
        vod = video;
        ((TextView) findViewById(R.id.tvName)).setText(video.vod_name);
        ArrayList<String[]> series = new ArrayList<>();
        // A folder has no episodes
        if (video.vod_play_url != null) {
            for (String episode : video.vod_play_url.split("#")) series.add(episode.split("\\$", 2));
        }
        seriesAdapter.setNewData(series);
    }
}
