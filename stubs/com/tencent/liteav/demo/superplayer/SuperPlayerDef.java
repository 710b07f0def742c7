// Stand-in for Tencent LiteAV SuperPlayerKit SuperPlayerDef: player states.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerState { INIT, PLAYING, PAUSE, LOADING, END }

    public enum PlayerMode { WINDOW, FULLSCREEN, FLOAT }
}
