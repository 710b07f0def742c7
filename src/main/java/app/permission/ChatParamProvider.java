/*
 * Contract for supplying the customer-service chat with user and account values (ids, face,
 * nickname, phones, app key, group, custom fields), each looked up from a non-null Context.
 */
package app.permission;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ChatParamProvider {
	String getUserId(@NonNull Context context);
	String getFace(@NonNull Context context);
	String getPartnerId(@NonNull Context context);
	String getUserNick(@NonNull Context context);
	String getUserTels(@NonNull Context context);
	String getAppKey(@NonNull Context context);
	String getGroupId(@NonNull Context context);
	String getCustomFields(@NonNull Context context);
}
