// Stand-in for the EasyVideoPlayer library, which no registry serves here: a plain view that
// keeps the stream, the playing state, the position and the controls state for Player_cnx. It
// decodes and draws nothing.
package com.afollestad.easyvideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyVideoPlayer extends FrameLayout {
    private EasyVideoCallback callback;
    private Uri source;
    private boolean autoPlay, loop, autoFullscreen, playing, controlsShown;
    private int position;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClickVideoFrame(EasyVideoPlayer.this);
            }
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        this.source = source;
    }

    public Uri getSource() {
        return source;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // This stub starts playing at once; the library's auto-play waits until the media has been
        // prepared.
        if (autoPlay && source != null && !playing) {
            start();
        }
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoFullscreen(boolean autoFullscreen) {
        this.autoFullscreen = autoFullscreen;
    }

    public void start() {
        playing = true;
        callback.onStarted(this);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        callback.onPaused(this);
    }

    public void stop() {
        playing = false;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Here seekTo only stores the number that getCurrentPosition returns; the library seeks its
     * MediaPlayer and reports that player's position.
     */
    public void seekTo(int position) {
        this.position = position;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void toggleControls() {
        controlsShown = !controlsShown;
    }

    public boolean isControlsShown() {
        return controlsShown;
    }
}
