// Stand-in for Tencent LiteAV SuperPlayerKit SuperPlayer: the player behind SuperPlayerView.
package com.tencent.liteav.demo.superplayer.model;

public interface SuperPlayer {
    void pause();

    void resume();

    void destroy();
}
