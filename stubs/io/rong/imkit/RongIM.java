// Stand-in for RongCloud IMKit 2.x RongIM: kit facade over the local RongIMClient store.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

public class RongIM {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public enum SentMessageErrorCode { UNKNOWN, NOT_IN_DISCUSSION, NOT_IN_GROUP, REJECTED_BY_BLACKLIST }

    public interface OnSendMessageListener {
        Message onSend(Message message);
        boolean onSent(Message message, SentMessageErrorCode code);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final List<Class<? extends MessageContent>> messageTypes = new ArrayList<>();
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> templates = new HashMap<>();
    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;

    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Map<String, Group> groupCache = new HashMap<>();
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new HashMap<>();
    private OnSendMessageListener sendMessageListener;

    private RongIM() {
        RongIMClient.getInstance().addStoreChangeListener(this::notifyUnread);
    }

    public static RongIM getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
        RongContext.init(context);
        RongExtensionManager.getInstance().registerDefaults();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) { RongIMClient.connect(token, callback); }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (!messageTypes.contains(type)) messageTypes.add(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) templates.put(tag.messageContent(), provider);
    }

    /** The registered template for a content class, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> contentType) { return templates.get(contentType); }

    /**
     * The cache flag is ignored here; getUserInfo always keeps looked-up info in the in-memory
     * map. In IMKit the flag decides whether the kit caches user info.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) { userInfoProvider = provider; }

    /**
     * The cache flag is ignored here and groups are always kept in the in-memory map, where IMKit
     * lets the flag decide.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean cache) { groupInfoProvider = provider; }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void logout() { RongIMClient.getInstance().logout(); }

    public void disconnect() { RongIMClient.getInstance().disconnect(); }

    /** Caches the info and posts it on the kit's event bus (lists showing the user redraw). */
    public void refreshUserInfoCache(UserInfo info) {
        if (info == null) return;
        userCache.put(info.getUserId(), info);
        EventBus.getDefault().post(info);
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null) return;
        groupCache.put(group.getId(), group);
        EventBus.getDefault().post(group);
    }

    /** Cached info, else asks the provider (which may answer later through refreshUserInfoCache). */
    public UserInfo getUserInfo(String userId) {
        UserInfo u = userCache.get(userId);
        if (u == null && userInfoProvider != null) {
            u = userInfoProvider.getUserInfo(userId);
            refreshUserInfoCache(u);
        }
        return u;
    }

    public Group getGroupInfo(String groupId) {
        Group g = groupCache.get(groupId);
        if (g == null && groupInfoProvider != null) {
            g = groupInfoProvider.getGroupInfo(groupId);
            refreshGroupInfoCache(g);
        }
        return g;
    }

    public void setSendMessageListener(OnSendMessageListener listener) { sendMessageListener = listener; }

    public Message sendMessage(Message message, String pushContent, String pushData,
                               RongIMClient.SendMessageCallback callback, RongIMClient.ResultCallback<Message> resultCallback) {
        Message m = message;
        if (sendMessageListener != null && m != null) m = sendMessageListener.onSend(m);
        if (m == null) return null;
        final OnSendMessageListener l = sendMessageListener;
        RongIMClient.getInstance().sendMessage(m, pushContent, pushData, new RongIMClient.SendMessageCallback() {
            @Override public void onSuccess(Integer id) {
                if (callback != null) callback.onSuccess(id);
            }
            @Override public void onError(Integer id, RongIMClient.ErrorCode code) {
                if (callback != null) callback.onError(id, code);
            }
        }, resultCallback);
        // onSent fires right after the hand-off with a null error code, before and regardless of
        // the send's outcome; IMKit calls it from the send's success or error result, passing the
        // error code on failure.
        if (l != null) l.onSent(m, null);
        return m;
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        if (observer == null) return;
        unreadObservers.put(observer, types);
        observer.onCountChanged(RongIMClient.getInstance().getUnreadCount(types));
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) { unreadObservers.remove(observer); }

    private void notifyUnread() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> e : new HashMap<>(unreadObservers).entrySet()) {
            e.getKey().onCountChanged(RongIMClient.getInstance().getUnreadCount(e.getValue()));
        }
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        if (context == null || targetId == null || targetId.isEmpty()) return;
        String pkg = context.getApplicationInfo().packageName;
        Uri uri = Uri.parse("rong://" + pkg).buildUpon().appendPath("conversation")
                .appendPath(type.getName().toLowerCase(Locale.ROOT))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(pkg);
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title, null);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title, null);
    }
}
