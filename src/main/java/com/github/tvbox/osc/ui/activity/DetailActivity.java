package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.Movie;
import com.google.gson.Gson;
import com.lorretec.HttpRequest;
import com.lorretec.HttpResponse;
import com.lorretec.Prefs;

/** A video's detail screen; the extra "id" names the video. */
public class DetailActivity extends FragmentActivity {
    public Movie.Video vod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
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
    }
}
