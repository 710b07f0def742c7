// Stand-in for RongCloud IMLib 2.x RongIMClient: local in-memory connection and message store.
package io.rong.imlib;

import android.content.Context;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps connection state, conversations and messages in memory. connect succeeds with any
 * non-empty token; the user id is the token up to its first '@' (the whole token if none).
 * sendMessage stores an outgoing message; receiveMessage is the inbound side: it stores the
 * message, counts it unread and hands it to the receive listener.
 */
public class RongIMClient {
    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), DISCONNECTED(2), KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4), SERVER_INVALID(5), UNCONNECTED(6);
            private final int value;
            ConnectionStatus(int value) { this.value = value; }
            public int getValue() { return value; }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_NOT_AUTHRORIZED(31005), RC_CONNECTION_EXIST(34001);
        private final int value;
        ConnectionErrorCode(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public enum ErrorCode {
        UNKNOWN(-1), RC_NET_UNAVAILABLE(30002), NOT_CONNECTED(30001), PARAMETER_ERROR(33003);
        private final int value;
        ErrorCode(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);
        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
        public abstract void onSuccess(String userId);
        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);
        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private String appKey;
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private OnReceiveMessageListener receiveListener;
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new LinkedHashMap<>();
    private int nextMessageId = 1;

    public static RongIMClient getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey) { INSTANCE.appKey = appKey; }

    public String getAppKey() { return appKey; }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
        return INSTANCE;
    }

    private void doConnect(String token, ConnectCallback callback) {
        if (token == null || token.trim().isEmpty()) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        int at = token.indexOf('@');
        currentUserId = at > 0 ? token.substring(0, at) : token;
        if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) callback.onSuccess(currentUserId);
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void disconnect() { setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED); }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        for (ConnectionStatusListener l : statusListeners) l.onChanged(s);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    public String getCurrentUserId() { return currentUserId; }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) { INSTANCE.receiveListener = listener; }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        if (listener != null) INSTANCE.statusListeners.add(listener);
    }

    /** Called after every change of the store (UI lists, unread observers). */
    public void addStoreChangeListener(Runnable r) { changeListeners.add(r); }

    public void removeStoreChangeListener(Runnable r) { changeListeners.remove(r); }

    private static String key(Conversation.ConversationType type, String targetId) { return type + ":" + targetId; }

    private synchronized Conversation store(Message m) {
        m.setMessageId(nextMessageId++);
        if (m.getSentTime() == 0) m.setSentTime(System.currentTimeMillis());
        String k = key(m.getConversationType(), m.getTargetId());
        Conversation c = conversations.get(k);
        if (c == null) {
            c = new Conversation(m.getConversationType(), m.getTargetId());
            conversations.put(k, c);
            messages.put(k, new ArrayList<>());
        }
        messages.get(k).add(m);
        c.setLatestMessage(m);
        return c;
    }

    private void changed() { for (Runnable r : changeListeners) r.run(); }

    public Message sendMessage(Message message, String pushContent, String pushData,
                               SendMessageCallback callback, ResultCallback<Message> resultCallback) {
        if (message == null || message.getTargetId() == null || message.getContent() == null) {
            if (callback != null) callback.onError(-1, ErrorCode.PARAMETER_ERROR);
            return message;
        }
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(currentUserId);
        store(message);
        changed();
        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) callback.onError(message.getMessageId(), ErrorCode.NOT_CONNECTED);
            if (resultCallback != null) resultCallback.onError(ErrorCode.NOT_CONNECTED);
        } else {
            if (callback != null) callback.onSuccess(message.getMessageId());
            if (resultCallback != null) resultCallback.onSuccess(message);
        }
        return message;
    }

    /** Inbound side: a message from another user arrives in the store and at the receive listener. */
    public void receiveMessage(Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        if (message.getReceivedTime() == 0) message.setReceivedTime(System.currentTimeMillis());
        Conversation c = store(message);
        synchronized (this) { c.setUnreadMessageCount(c.getUnreadMessageCount() + 1); }
        if (receiveListener != null) receiveListener.onReceived(message, 0);
        changed();
    }

    public synchronized List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) { callback.onSuccess(getConversationList()); }

    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = messages.get(key(type, targetId));
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized int getUnreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int n = 0;
        for (Conversation c : conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) n += c.getUnreadMessageCount();
        }
        return n;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (this) {
            Conversation c = conversations.get(key(type, targetId));
            if (c == null || c.getUnreadMessageCount() == 0) return;
            c.setUnreadMessageCount(0);
        }
        changed();
    }
}
