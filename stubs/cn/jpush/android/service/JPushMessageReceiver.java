// Stand-in for JPush JPushMessageReceiver: a broadcast carrying a push is handed to onMessage/onNotifyMessageOpened.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public void onMessage(Context context, CustomMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra("msgId");
            m.title = intent.getStringExtra("title");
            m.message = intent.getStringExtra("message");
            m.extra = intent.getStringExtra("extras");
            onMessage(context, m);
            return;
        }
        NotificationMessage n = new NotificationMessage();
        n.msgId = intent.getStringExtra("msgId");
        n.notificationTitle = intent.getStringExtra("title");
        n.notificationContent = intent.getStringExtra("content");
        n.notificationExtras = intent.getStringExtra("extras");
        if (ACTION_OPENED.equals(intent.getAction())) onNotifyMessageOpened(context, n);
        else onNotifyMessageArrived(context, n);
    }
}
