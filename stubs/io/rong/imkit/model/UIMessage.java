// Stand-in for RongCloud IMKit 2.x UIMessage: a Message as shown in the conversation list.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) { this.message = message; }

    public static UIMessage obtain(Message message) { return new UIMessage(message); }

    public Message getMessage() { return message; }
    public MessageContent getContent() { return message.getContent(); }
    public Message.MessageDirection getMessageDirection() { return message.getMessageDirection(); }
    public String getTargetId() { return message.getTargetId(); }
    public String getSenderUserId() { return message.getSenderUserId(); }
    public Conversation.ConversationType getConversationType() { return message.getConversationType(); }
    public long getSentTime() { return message.getSentTime(); }
}
