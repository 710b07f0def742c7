/*
 * Holds four string fields for a chat contact, two user ids, a nickname and an avatar value, each
 * set and read through plain accessors with no validation or defaults.
 */
package com.velnono.homemodule.bean;

public class HouseDetailChatInfo {

    /**
     * 代理id
     */
    private String agency_user_id;
    /**
     * 头像
     */
    private String head_portrait;
    /**
     * 经纪人昵称
     */
    private String nickname;
    /**
     * 经纪人真实id
     */
    private String real_user_id;

    /**
     * agency_user_id and real_user_id are separate fields, so callers must pick the one they need;
     * each getter returns null until its setter is called.
     */
    public String getAgency_user_id() {
        return agency_user_id;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getReal_user_id() {
        return real_user_id;
    }

    public void setAgency_user_id(String agency_user_id) {
        this.agency_user_id = agency_user_id;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_user_id(String real_user_id) {
        this.real_user_id = real_user_id;
    }
}
