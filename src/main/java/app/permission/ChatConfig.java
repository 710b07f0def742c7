/*
 * Mutable holder for chat session settings: the caller's context, contact details, welcome text,
 * group, mode, channel and an attached SobotUserInfo. Every field is public and also has a plain
 * getter and setter, with no checks.
 */
package app.permission;

import android.content.Context;

public class ChatConfig {
	public Context context;
	public String faceUrl;
	public String realName;
	public String nickName;
	public String email;
	public String phone;
	public String welcomeMsg;
	/**
	 * Defaults to 2; channel defaults to 0 and every reference field to null until set.
	 */
	public int mode = 2;
	public String groupId;
	public int channel;
	/**
	 * Optional; stays null unless setUserInfo is called.
	 */
	public SobotUserInfo userInfo;

	/**
	 * The context is the only value required at construction; every other field must be set
	 * afterwards.
	 */
	public ChatConfig(Context context) {
		this.context = context;
	}

	public String getRealName() {
		return realName;
	}

	public String getNickName() {
		return nickName;
	}

	public SobotUserInfo getUserInfo() {
		return userInfo;
	}

	public Context getContext() {
		return context;
	}

	public String getWelcomeMsg() {
		return welcomeMsg;
	}

	public String getEmail() {
		return email;
	}

	public String getPhone() {
		return phone;
	}

	public String getGroupId() {
		return groupId;
	}

	public int getMode() {
		return mode;
	}

	public int getChannel() {
		return channel;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setUserInfo(SobotUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setWelcomeMsg(String welcomeMsg) {
		this.welcomeMsg = welcomeMsg;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

}
