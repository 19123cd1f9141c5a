/*
 * Hosts one player and one render view inside a FrameLayout. play releases the old player and
 * replaces the child view with a TextureView or SurfaceView, as play_render says. It then makes a
 * player per play_type and starts the address. The render view's callbacks later hand its surface
 * to whichever player is current, or null when the surface goes away. So a player exists before it
 * has any surface.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * Shows the video: a render view of the play_render setting (0 TextureView, else SurfaceView)
 * hands its surface to a player of the play_type setting.
 */
public class VideoView extends FrameLayout implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    public AbstractPlayer player;
    public String url;

    public VideoView(Context context) {
        super(context);
    }

    /** Plays url from the start with a new render view and player, as the settings now say. */
    public void play(String url) {
        // The old player is released and nulled first, so surface-destroyed callbacks from the
        // removed view reach no player.
        release();
        removeAllViews();
        // With the default 1, SurfaceView is used unless the setting is exactly 0.
        if (Prefs.getInt("play_render", 1) == 0) {
            TextureView render = new TextureView(getContext());
            render.setSurfaceTextureListener(this);
            addView(render);
        } else {
            SurfaceView render = new SurfaceView(getContext());
            render.getHolder().addCallback(this);
            addView(render);
        }
        this.url = url;
        // play_type defaults to 2 when unset; a new player is made on every play call.
        player = PlayerHelper.getPlayer(getContext(), Prefs.getInt("play_type", 2));
        player.play(url);
    }

    public void release() {
        if (player != null) player.release();
        player = null;
    }

    public long getCurrentPosition() {
        // Returns 0 when there is no player, before the first play or after release.
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void seekTo(long position) {
        // Unlike getCurrentPosition, seekTo and start assume a player; without one they throw
        // NullPointerException.
        player.seekTo(position);
    }

    public void start() {
        player.start();
    }

    private void setSurface(Surface surface) {
        // The null check covers surface callbacks that arrive while no player exists.
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        setSurface(null);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A new Surface wraps the texture each time it becomes available.
        setSurface(new Surface(texture));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        setSurface(null);
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
