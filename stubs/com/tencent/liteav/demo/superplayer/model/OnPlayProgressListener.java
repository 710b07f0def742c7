// Stand-in for Tencent LiteAV SuperPlayerKit OnPlayProgressListener: playback events.
package com.tencent.liteav.demo.superplayer.model;

public interface OnPlayProgressListener {
    void onPlayBegin();

    void onPlayPause();

    void onPlayStop();

    void onPlayProgress(long position, long duration);
}
