// Stand-in for Douyin open SDK MediaContent: the media part of a share request.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public VideoObject mMediaObject;
}
