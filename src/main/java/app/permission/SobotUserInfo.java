/*
 * Plain holder for the current user's customer-service identity: an enabled flag, user and partner
 * ids, nickname, phone numbers and avatar. All fields are public with matching getters and
 * setters.
 */
package app.permission;

public class SobotUserInfo {

	/**
	 * Constant version number, exposed both as a field and through the static getter.
	 */
	public static final long VERSION = 1;

	public static long getVersion() {
		return VERSION;
	}


	/**
	 * Defaults to false until setEnabled is called.
	 */
	public boolean enabled;
	public String userId;
	public String partnerId;
	public String userNick;
	public String userTels;
	public String face;

	public String getFace() {
		return face;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getUserNick() {
		return userNick;
	}

	public String getUserTels() {
		return userTels;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public void setUserTels(String userTels) {
		this.userTels = userTels;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
