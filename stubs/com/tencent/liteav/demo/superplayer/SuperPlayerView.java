// Stand-in for Tencent LiteAV SuperPlayerView: a FrameLayout playing through android.widget.VideoView.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;
import com.tencent.liteav.demo.superplayer.model.OnPlayProgressListener;
import com.tencent.liteav.demo.superplayer.model.SuperPlayer;

/** Plays model.url; a model with only a VOD file id cannot be resolved offline and ends at once. */
public class SuperPlayerView extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 500;
    private final VideoView videoView;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.INIT;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private int renderMode;
    private OnPlayProgressListener listener;
    private final Runnable progressTick = new Runnable() {
        @Override public void run() {
            if (playerState != SuperPlayerDef.PlayerState.PLAYING) return;
            if (listener != null) listener.onPlayProgress(videoView.getCurrentPosition(), videoView.getDuration());
            postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };
    private final SuperPlayer superPlayer = new SuperPlayer() {
        @Override public void pause() { onPause(); }
        @Override public void resume() { onResume(); }
        @Override public void destroy() { resetPlayer(); }
    };

    public SuperPlayerView(Context context) { this(context, null); }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            videoView.start();
            setState(SuperPlayerDef.PlayerState.PLAYING);
            if (listener != null) listener.onPlayBegin();
            post(progressTick);
        });
        videoView.setOnCompletionListener(mp -> stopped());
        videoView.setOnErrorListener((mp, what, extra) -> {
            stopped();
            return true;
        });
    }

    private void setState(SuperPlayerDef.PlayerState state) { playerState = state; }

    private void stopped() {
        removeCallbacks(progressTick);
        setState(SuperPlayerDef.PlayerState.END);
        if (listener != null) listener.onPlayStop();
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) { this.listener = listener; }

    public SuperPlayerDef.PlayerState getPlayerState() { return playerState; }

    public SuperPlayer getSuperPlayer() { return superPlayer; }

    public void play(String url) {
        if (url == null || url.isEmpty()) {
            stopped();
            return;
        }
        setState(SuperPlayerDef.PlayerState.LOADING);
        videoView.setVideoPath(url);
    }

    /**
     * Only model.url is read; appId, title and videoId are ignored. A model holding only a file id
     * reaches play(null), which calls stopped(), sets END and fires onPlayStop, where
     * SuperPlayerKit would resolve the file id to a stream.
     */
    public void playWithModel(SuperPlayerModel model) {
        play(model == null ? null : model.url);
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            videoView.pause();
            removeCallbacks(progressTick);
            setState(SuperPlayerDef.PlayerState.PAUSE);
            if (listener != null) listener.onPlayPause();
        }
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            videoView.start();
            setState(SuperPlayerDef.PlayerState.PLAYING);
            post(progressTick);
        }
    }

    public void resetPlayer() {
        removeCallbacks(progressTick);
        videoView.stopPlayback();
        setState(SuperPlayerDef.PlayerState.INIT);
    }

    public void setWindowMode() { playerMode = SuperPlayerDef.PlayerMode.WINDOW; }

    public SuperPlayerDef.PlayerMode getPlayerMode() { return playerMode; }

    public void setRenderMode(int mode) { renderMode = mode; }

    public int getRenderMode() { return renderMode; }
}
