// Stand-in for Tencent LiteAV SuperPlayerKit SuperPlayerVideoId: a VOD file id and its signature.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerVideoId {
    public String fileId;
    public String pSign;
}
