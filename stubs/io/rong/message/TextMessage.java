// Stand-in for RongCloud 2.x TextMessage: a plain text message body.
package io.rong.message;

import io.rong.imlib.model.MessageContent;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;

public class TextMessage extends MessageContent {
    private String content;
    private String extra;

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
        return m;
    }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    /**
     * Unlike RongCloud's TextMessage, this JSON holds only content and extra, never the base
     * class's user info.
     */
    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("content", content).put("extra", extra).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    @Override
    public String toString() { return content == null ? "" : content; }
}
