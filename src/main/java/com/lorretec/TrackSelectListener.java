/*
 * Drives a track-picker dialog: mode 0 handles audio tracks and any other mode handles subtitle
 * tracks. Each item is labelled with its list position plus its language or name. On a click, only
 * the chosen track is marked selected and its list position is stored in the player config. The
 * settings view is then hidden, and the player switches track through the index API or the
 * track-info helper, depending on its type, before the dialog is dismissed. Any exception is
 * caught and shown as a toast, and the dialog is then left open.
 */
package com.lorretec;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public final class TrackSelectListener implements SelectListener {
    public final int mode;
    public final PlayerHost host;
    public final List tracks;
    public final AbstractPlayer player;
    public final SelectDialog dialog;

    public TrackSelectListener(PlayerHost playerHost, List list, AbstractPlayer abstractPlayer, SelectDialog selectDialog, int mode) {
        this.mode = mode;
        this.host = playerHost;
        this.tracks = list;
        this.player = abstractPlayer;
        this.dialog = selectDialog;
    }

    public final void selectTrack(TrackInfo trackInfo) {
        SelectDialog selectDialog = this.dialog;
        PlayerHost playerHost = this.host;
        AbstractPlayer abstractPlayer = this.player;
        List list = this.tracks;
        switch (this.mode) {
            case 0:
                try {
                    Iterator it = list.iterator();
                    // Clearing every flag first leaves only the chosen track marked.
                    while (it.hasNext()) {
                        ((TrackInfo) it.next()).selected = false;
                    }
                    trackInfo.selected = true;
                    // Stores the position in the list, not trackInfo.index; indexOf gives -1 if
                    // the track is not in the list.
                    playerHost.playerConfig.put("audio_track", list.indexOf(trackInfo));
                    playerHost.controller.settingsView.hide();
                    if (abstractPlayer instanceof IndexTrackPlayer) {
                        abstractPlayer.pause();
                        // The position is read before the switch and moved back 500 ms; for
                        // example, a pause at 60000 ms resumes at 59500.
                        long position = abstractPlayer.getCurrentPosition() - 500;
                        ((IndexTrackPlayer) abstractPlayer).selectTrack(trackInfo.index);
                        playerHost.videoView.seekTo(position);
                    }
                    // Not an else branch, so a player of both types gets both switches.
                    if (abstractPlayer instanceof TrackInfoPlayer) {
                        TrackHelper.selectTrack((TrackInfoPlayer) abstractPlayer, trackInfo);
                    }
                    // The audio path restarts through the video view for every player type,
                    // whereas the subtitle path restarts only index-based players.
                    playerHost.videoView.start();
                    selectDialog.dismiss();
                    return;
                } catch (Exception e) {
                    ToastUtils.show("音轨切换出错" + e.getMessage());
                    return;
                }
            default:
                try {
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ((TrackInfo) it2.next()).selected = false;
                    }
                    trackInfo.selected = true;
                    playerHost.playerConfig.put("subtitle_track", list.indexOf(trackInfo));
                    playerHost.controller.settingsView.hide();
                    // The view is reset, then after the cache write its isInternal flag is set
                    // before the track switch.
                    playerHost.controller.subtitleView.reset();
                    String playSubtitleCacheKey = playerHost.controller.subtitleView.getPlaySubtitleCacheKey();
                    // When a cache key exists, an empty string is saved under its hash,
                    // overwriting whatever was cached for that key.
                    if (playSubtitleCacheKey != null && playSubtitleCacheKey.length() > 0) {
                        CacheUtils.save("", KeyHasher.hash(playSubtitleCacheKey));
                    }
                    playerHost.controller.subtitleView.isInternal = true;
                    if (abstractPlayer instanceof IndexTrackPlayer) {
                        abstractPlayer.pause();
                        long position2 = abstractPlayer.getCurrentPosition() - 500;
                        ((IndexTrackPlayer) abstractPlayer).selectTrack(trackInfo.index);
                        abstractPlayer.seekTo(position2);
                        abstractPlayer.start();
                    } else if (abstractPlayer instanceof TrackInfoPlayer) {
                        TrackHelper.selectTrack((TrackInfoPlayer) abstractPlayer, trackInfo);
                    }
                    selectDialog.dismiss();
                    return;
                } catch (Exception e) {
                    ToastUtils.show("内置字幕出错" + e.getMessage());
                    return;
                }
        }
    }

    @Override
    public final void onItemClick(int i, Object obj) {
        // Both modes make the same call, because the mode difference lives inside selectTrack.
        switch (this.mode) {
            case 0:
                selectTrack((TrackInfo) obj);
                return;
            default:
                selectTrack((TrackInfo) obj);
                return;
        }
    }

    @Override
    public final String getDisplay(Object obj) {
        switch (this.mode) {
            case 0:
                return getTrackLabel((TrackInfo) obj);
            default:
                return getTrackLabel((TrackInfo) obj);
        }
    }

    public final String getTrackLabel(TrackInfo trackInfo) {
        String language;
        switch (this.mode) {
            case 0:
                // Strips "AUDIO,", "N/A," and all spaces from the name, so "AUDIO,N/A,Stereo 2ch"
                // at list position 1 with language "eng" is labelled "1 : eng : Stereo2ch".
                String replace = !TextUtils.isEmpty(trackInfo.name) ? trackInfo.name.replace("AUDIO,", "").replace("N/A,", "").replace(" ", "") : "";
                return this.tracks.indexOf(trackInfo) + " : " + trackInfo.language + " : " + replace;
            default:
                // Subtitle labels use the name, falling back to the language when the name is
                // empty.
                String str = trackInfo.name;
                if (TextUtils.isEmpty(str)) {
                    language = trackInfo.language;
                } else {
                    language = str;
                }
                return this.tracks.indexOf(trackInfo) + " : " + language;
        }
    }
}
