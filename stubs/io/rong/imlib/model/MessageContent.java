// Stand-in for RongCloud IMLib 2.x MessageContent: base of every message body.
package io.rong.imlib.model;

public abstract class MessageContent {
    private UserInfo userInfo;
    private boolean destruct;

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public boolean isDestruct() { return destruct; }
    public void setDestruct(boolean destruct) { this.destruct = destruct; }
}
