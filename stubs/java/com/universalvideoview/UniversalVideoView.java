// Replacement for the UniversalVideoView library: Android's VideoView that reports start, pause and buffering to a VideoViewCallback.
package com.universalvideoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays through Android's VideoView rather than the library's own player, sending buffering events
 * to the controller's loading view and the callback, and sending onStart and onPause only after
 * onPrepared has stored the MediaPlayer.
 */
public class UniversalVideoView extends VideoView {

    private MediaPlayer mediaPlayer;
    private VideoViewCallback videoViewCallback;
    private UniversalMediaController mediaController;

    public UniversalVideoView(Context context) {
        this(context, null);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // VideoView calls start() right after this when playback was requested early.
                mediaPlayer = mp;
                if (mediaController != null) {
                    mediaController.hideLoading();
                }
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (mediaController != null) {
                        mediaController.showLoading();
                    }
                    if (videoViewCallback != null) {
                        videoViewCallback.onBufferingStart(mp);
                    }
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (mediaController != null) {
                        mediaController.hideLoading();
                    }
                    if (videoViewCallback != null) {
                        videoViewCallback.onBufferingEnd(mp);
                    }
                }
                return false;
            }
        });
    }

    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        controller.setMediaPlayer(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        videoViewCallback = callback;
    }

    // The screen keeps the orientation its activity asks for; there is no sensor-driven switch.
    public void setAutoRotation(boolean auto) {
    }

    // Before the video is prepared this only asks for playback; onStart follows once it plays.
    @Override
    public void start() {
        super.start();
        if (isPlaying()) {
            if (mediaController != null) {
                mediaController.updatePausePlay();
            }
            if (videoViewCallback != null && mediaPlayer != null) {
                videoViewCallback.onStart(mediaPlayer);
            }
        }
    }

    @Override
    public void pause() {
        boolean wasPlaying = isPlaying();
        super.pause();
        if (mediaController != null) {
            mediaController.updatePausePlay();
        }
        if (wasPlaying && videoViewCallback != null && mediaPlayer != null) {
            videoViewCallback.onPause(mediaPlayer);
        }
    }

    public interface VideoViewCallback {

        /**
         * Nothing in this stub calls onScaleChange, unlike UniversalVideoView, whose fullscreen
         * switch reports through it.
         */
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }
}
