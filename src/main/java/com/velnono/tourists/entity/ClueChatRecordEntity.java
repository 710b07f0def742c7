package com.velnono.tourists.entity;

import java.util.List;

/** Trip/getUserClueChatRecord: one page of a viewing plan's chat record, newest first. */
public class ClueChatRecordEntity {
    public List<ChatInfo> list;

    public static class ChatInfo {
        /** "userId": sent by me (the agent); anything else: by the renter. */
        public String belong;
        /** text, voice, video, image or weapp; content is the text or the media URL. */
        public String msgType;
        public String content;
        public long msgTime;

        public String getBelong() { return belong; }
        public String getMsgType() { return msgType; }
        public String getContent() { return content; }
        public long getMsgTime() { return msgTime; }
    }
}
