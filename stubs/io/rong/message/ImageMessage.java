// Stand-in for RongCloud 2.x ImageMessage: an image message body pointing at local/remote URIs.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private String extra;

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        return m;
    }

    public Uri getThumUri() { return thumUri; }
    public Uri getLocalUri() { return localUri; }
    public Uri getRemoteUri() { return remoteUri; }
    public void setRemoteUri(Uri uri) { this.remoteUri = uri; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    /**
     * This stub encodes only the local URI's text, not the JSON body RongCloud's ImageMessage
     * encodes.
     */
    @Override
    public byte[] encode() { return String.valueOf(localUri).getBytes(StandardCharsets.UTF_8); }

    @Override
    public String toString() { return "[图片]"; }
}
