/*
 * Wraps the customer-service chat SDK: init sets its API host and starts the SDK with the fixed
 * app key, and openChat fills a caller's Information with that key and the current user's profile
 * before launching the chat screen.
 */
package app.permission;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;
import com.sobot.chat.api.model.Information;

import app.common.UserInfoUtil;

public class CustomerServiceHelper {
	public static final String APP_KEY = "YOUR_SOBOT_APP_KEY";
	public static void init(Application application, boolean debug) {
		SobotBaseUrl.setApi_Host("https://www.soboten.com");
		ZCSobotApi.initSobotSDK(application, APP_KEY, "");
	}

	/**
	 * Overwrites the app key, partner id, nickname, phone and avatar on the passed Information, so
	 * any values the caller set for those fields are replaced; other fields pass through
	 * unchanged.
	 */
	public static void openChat(@NonNull Context context, @NonNull Information information) {
		information.setApp_key(APP_KEY);
		information.setPartnerid(UserInfoUtil.getUserId(context));
		information.setUser_nick(UserInfoUtil.getNickname(context));
		information.setUser_tels(UserInfoUtil.getPhone(context));
		information.setFace(UserInfoUtil.getAvatar(context));
		ZCSobotApi.openZCChat(context, information);
	}
}
