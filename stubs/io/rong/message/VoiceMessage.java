// Stand-in for RongCloud 2.x VoiceMessage: a voice clip message body.
package io.rong.message;

import android.net.Uri;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;

public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.uri = uri;
        m.duration = duration;
        return m;
    }

    public Uri getUri() { return uri; }
    public int getDuration() { return duration; }

    /**
     * Encodes only the URI text, not RongCloud's audio data and duration.
     */
    @Override
    public byte[] encode() { return String.valueOf(uri).getBytes(StandardCharsets.UTF_8); }

    @Override
    public String toString() { return "[语音]"; }
}
