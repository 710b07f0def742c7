// Stand-in for Tencent LiteAV SuperPlayerKit SuperPlayerModel: what to play (a URL, or a VOD file id).
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerModel {
    public int appId;
    public String url = "";
    public String title = "";
    public SuperPlayerVideoId videoId;
}
