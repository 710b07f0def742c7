// Stand-in for JPush CustomMessage: an in-app (transparent) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
    public String contentType;
}
