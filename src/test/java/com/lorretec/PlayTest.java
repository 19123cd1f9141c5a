/*
 * Plays videos from their detail screens against a local CatalogueServer, which setUp starts and
 * points api_url and parse_url at, and tearDown stops. play opens a detail screen, waits for its
 * episode list, clicks one episode and builds PlayActivity from the intent that click started.
 * open clicks one settings row of the controller and checks that the dialog has a title and marks
 * the current choice with MARK, read back through color. The tests cover the played address and
 * danmaku, the render and player settings, audio and subtitle switching through the fake Player,
 * danmaku sync, and parse answers.
 */
package com.lorretec;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.lorretec.server.CatalogueServer;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    /**
     * Text colour of a settings dialog's current choice; unmarked rows show another colour.
     */
    static final int MARK = 0xFF02F8E1;
    CatalogueServer server;

    @Before
    public void setUp() throws Exception {
        server = CatalogueServer.start();
        Prefs.putString("api_url", server.url());
        // Addresses to parse are appended after "url=". With no ac in the query, the server picks
        // its /parse route by path.
        Prefs.putString("parse_url", server.url() + "parse?url=");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void idle() {
        // Each call moves the main looper 300 ms so posted click and dialog work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Plays episode of video id from its detail screen. */
    PlayActivity play(String id, int episode) throws Exception {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // getChildAt(episode) needs more children than the episode index.
        HomeTest.waitFor(() -> detail.mSeriesView.getChildCount() > episode);
        detail.mSeriesView.getChildAt(episode).performClick();
        // Uses the intent the episode click started, so its extras reach PlayActivity.
        return Robolectric.buildActivity(PlayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Opens a settings item's dialog: titled, the current choice (at marked) marked. */
    static RecyclerView open(PlayActivity play, int setting, int marked) {
        play.controller.settingsView.getChildAt(setting).performClick();
        idle();
        assertNotEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        // Checked before any click, so this proves the initial mark.
        assertEquals(MARK, color(list, marked));
        return list;
    }

    static int color(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position)).getCurrentTextColor();
    }

    @Test
    public void detailPlaysTheChosenEpisodeWithItsDanmaku() throws Exception {
        PlayActivity play = play("11", 0);
        TrackInfoPlayer player = (TrackInfoPlayer) play.videoView.player;
        // The server replaces {host} in its catalogue with its own address, which yields this
        // media URL.
        assertEquals(server.url() + "media/11.mp4", player.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
        DanmakuDrawHandler handler = play.controller.getDanMakuView().drawHandler;
        HomeTest.waitFor(() -> handler.danmakusVisible);
    }

    @Test
    public void settingsDialogsStoreMarkAndApplyTheChoice() throws Exception {
        PlayActivity play = play("21", 0);
        // Row 0 is the render setting with choice 1 marked. Picking 0 stores it, moves the mark
        // and puts a TextureView in the video view.
        RecyclerView list = open(play, 0, 1);
        list.getChildAt(0).performClick();
        idle();
        assertEquals(0, Prefs.getInt("play_render", 1));
        assertEquals(MARK, color(list, 0));
        assertNotEquals(MARK, color(list, 1));
        assertTrue(play.videoView.getChildAt(0) instanceof TextureView);

        // Row 1 is the player type with 2 marked. Picking 0 takes effect at once, with no idle
        // before the checks.
        open(play, 1, 2).getChildAt(0).performClick();
        assertEquals(0, Prefs.getInt("play_type", 2));
        assertTrue(play.videoView.player instanceof SystemMediaPlayer);
    }

    /** Switches tracks by index; plays from 12 s. */
    static class Player extends IndexTrackPlayer {
        /**
         * List positions 0 and 1 hold track ids 3 and 7, so the checks can tell a position from an
         * id; position 0 starts selected.
         */
        final List<TrackInfo> tracks = List.of(new TrackInfo(3, "eng", null, true), new TrackInfo(7, "chi", null, false));
        long position = 12000;
        /**
         * Stays -1 until selectTrack is called.
         */
        int track = -1;
        boolean started;

        @Override
        public List<TrackInfo> getTracks(boolean audio) {
            return tracks;
        }

        @Override
        public void selectTrack(int index) {
            track = index;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public void seekTo(long position) {
            this.position = position;
        }

        @Override
        public void start() {
            started = true;
        }
    }

    @Test
    public void audioAndSubtitleSwitchKeepListPositionAndResume500msEarlier() throws Exception {
        PlayActivity play = play("21", 0);
        // Mode 0 opens the audio row (2) and mode 1 the subtitle row (3); choice 0 starts marked
        // because the first track is selected.
        for (int mode = 0; mode < 2; mode++) {
            // A fresh Player each pass restarts the position at 12000.
            Player player = new Player();
            play.videoView.player = player;
            open(play, 2 + mode, 0).getChildAt(1).performClick();
            // The config keeps the list position, 1, while the player below receives that track's
            // id, 7.
            assertEquals(1, play.playerConfig.getInt(mode == 0 ? "audio_track" : "subtitle_track"));
            assertEquals(7, player.track);
            // Playback resumes 500 ms earlier: 12000 - 500 = 11500.
            assertEquals(11500, player.position);
            assertTrue(player.started && player.tracks.get(1).selected && !player.tracks.get(0).selected);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        assertTrue(play.controller.subtitleView.isInternal);
    }

    @Test
    public void danmakuWaitsForItsDrawHandlerThenSyncsAndNoConfigHidesIt() throws Exception {
        PlayActivity play = play("21", 0);
        DanmakuView view = play.controller.getDanMakuView();
        play.videoView.seekTo(3000);
        // The task runs before view.prepare(), so it must hold its work until the draw handler
        // exists. After prepare and idle, it has synced the danmaku to the video's 3000 ms.
        new PlayActivityTask(play, "d", 0).run();
        view.prepare();
        idle();
        assertEquals(3000, view.drawHandler.time);
        assertTrue(view.danmakuVisible && view.drawHandler.danmakusVisible);

        // With no player config, the same task hides the danmaku and its view.
        play.playerConfig = null;
        new PlayActivityTask(play, "d", 0).run();
        idle();
        assertFalse(view.danmakuVisible || view.drawHandler.danmakusVisible);
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void parseAnswersSniffTheirAddressOrToastTheirSource() throws Exception {
        // Episode 1 of video 12 goes through the parse service. Its answer carries the media
        // address, a user agent and a Referer.
        PlayActivity play = play("12", 1);
        ShadowWebView web = shadowOf(play.webView);
        HomeTest.waitFor(() -> web.getLastLoadedUrl() != null);
        assertEquals(server.url() + "media/12.mp4", web.getLastLoadedUrl());
        // The server sets Referer to the page address it was asked to parse.
        assertEquals(server.url() + "page/12.html", web.getLastAdditionalHttpHeaders().get("Referer"));
        assertEquals("Mozilla/5.0", play.webView.getSettings().getUserAgentString());

        play.parseHolder = new ParseHolder(play);
        HttpResponse answer = new HttpResponse();
        answer.body = "{\"jxFrom\":\"备用\"}";
        // A reply carrying jxFrom is toasted as the fixed prefix followed by that source name.
        play.parseHolder.onSuccess(answer);
        assertEquals("解析来自:备用", ShadowToast.getTextOfLatestToast());
    }
}
