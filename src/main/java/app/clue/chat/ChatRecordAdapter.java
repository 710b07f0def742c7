/*
 * Shows a list of chat messages in a RecyclerView, giving each entry a sent or received layout and
 * showing only the text, image, video or voice part that matches its message type. Callers feed
 * the shared messages list through addMessage and prependMessages, and each change makes the whole
 * list rebind. Binding turns each record into visible parts. Taps on the image area go to
 * openMedia, which opens an image preview or a video player route. Taps on the voice label go to
 * notifyMessageClick, which hands the content to the listener set through setClickListener.
 */
package app.clue.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velnono.tourists.R;
import com.velnono.tourists.entity.ClueChatRecordEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.common.GlideImageLoader;
import app.common.TimeUtil;
import app.common.UserInfoUtil;
import router.NavigationHelper;

public class ChatRecordAdapter extends RecyclerView.Adapter<ChatRecordAdapter.ChatViewHolder> {

    public LayoutInflater inflater;
    public Context context;
    /**
     * 消息类型
     */
    public static final String MSG_TYPE_TEXT = "text";
    public static final String MSG_TYPE_VOICE = "voice";
    public static final String MSG_TYPE_VIDEO = "video";
    public static final String MSG_TYPE_IMAGE = "image";
    public static final String MSG_TYPE_WEAPP = "weapp";

    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder; the two
     * values only need to differ.
     */
    public int selfViewType = 1;
    public int otherViewType = 2;

    public String userId;
    public String userName;

    /**
     * Messages in adapter position order; both mutators call notifyDataSetChanged, so every
     * visible row is rebound instead of only the inserted ones.
     */
    public List<ClueChatRecordEntity.ChatInfo> messages = new LinkedList<>();


    public MessageClickListener clickListener;

    /**
     * Reads the user id and name once, from the context passed here.
     */
    public ChatRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        userId = UserInfoUtil.getUserId(this.context);
        userName = UserInfoUtil.getUserName(this.context);

    }

    /**
     * A null record is ignored and triggers no refresh; anything else goes to the end of the list.
     */
    public void addMessage(ClueChatRecordEntity.ChatInfo info) {
        if (info != null) {
            messages.add(info);
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts the whole batch ahead of the existing items, keeping the batch's order: [c, d] plus
     * prepended [a, b] gives [a, b, c, d]. A null or empty batch changes nothing and triggers no
     * refresh.
     */
    public void prependMessages(List<ClueChatRecordEntity.ChatInfo> list) {
        if (list != null && list.size() > 0) {
            messages.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns false for an empty list; otherwise it applies the getItemViewType rule to the last
     * entry.
     */
    public boolean isLastMessageSelf() {
        if (messages.size() > 0) {
            return getItemViewType(messages.size() - 1) == selfViewType;
        }
        return false;
    }


    @Override
    public int getItemViewType(int position) {
        // Calling equals on the constant keeps a null belong value from throwing; null or any text
        // other than the literal "userId" selects the received layout.
        if ("userId".equals(messages.get(position).getBelong())) {
            return selfViewType;
        } else {
            return otherViewType;
        }
    }

    /**
     * Only the image view's click handler calls this, and that view is shown only for image and
     * video messages. So the else branch handles video, passing the content as the player's URL.
     */
    @SensorsDataInstrumented
    private void openMedia(ClueChatRecordEntity.ChatInfo info, View view) {
        if (ChatRecordAdapter.MSG_TYPE_IMAGE.equals(info.getMsgType())) {
            Bundle bundle = new Bundle();
            List<String> urlList = new ArrayList<>();
            urlList.add(info.getContent());
            // The cast succeeds because urlList was created as an ArrayList; the preview gets a
            // one-item list that opens at index 0.
            bundle.putStringArrayList("data", (ArrayList<String>) urlList);
            bundle.putInt("position", 0);
            NavigationHelper.INSTANCE.openWithBundle(context, "/OARTopicModule/imagePreviewPage", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("videoUrl", info.getContent());
            NavigationHelper.INSTANCE.openWithBundle(context, "/PlayerModule/commonWebPlayer", bundle);
        }
        // Reports the tap to the analytics helper after navigation has been started.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @SensorsDataInstrumented
    private void notifyMessageClick(ClueChatRecordEntity.ChatInfo info, View view) {
        if (clickListener != null) {
            clickListener.onMessageClick(info.getContent());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        ClueChatRecordEntity.ChatInfo info = messages.get(position);

        // The content goes into the text view for every type, and the visibility rules below
        // decide whether it is seen.
        ChatViewHolder.getMessageText(holder).setText(info.getContent());
        ChatViewHolder.getTimeText(holder).setText(TimeUtil.formatTime(info.getMsgTime()));
        // Every part gets an explicit visibility on every bind, because holders are recycled. A
        // row that showed a video and is rebound as text must hide the image and the play icon
        // again. For "image": image shown, play icon hidden, voice hidden, text hidden.
        ChatViewHolder.getImageView(holder).setVisibility((ChatRecordAdapter.MSG_TYPE_IMAGE.equals(info.getMsgType()) || ChatRecordAdapter.MSG_TYPE_VIDEO.equals(info.getMsgType())) ? View.VISIBLE : View.GONE);
        ChatViewHolder.getPlayIcon(holder).setVisibility(ChatRecordAdapter.MSG_TYPE_VIDEO.equals(info.getMsgType()) ? View.VISIBLE : View.GONE);

        ChatViewHolder.getVoiceText(holder).setVisibility(ChatRecordAdapter.MSG_TYPE_VOICE.equals(info.getMsgType()) ? View.VISIBLE : View.GONE);
        ChatViewHolder.getMessageText(holder).setVisibility(ChatRecordAdapter.MSG_TYPE_TEXT.equals(info.getMsgType()) || ChatRecordAdapter.MSG_TYPE_WEAPP.equals(info.getMsgType()) ? View.VISIBLE : View.GONE);

        String msgType = info.getMsgType();
        if (msgType != null) {
            switch (msgType) {

                case ChatRecordAdapter.MSG_TYPE_TEXT:
                case ChatRecordAdapter.MSG_TYPE_WEAPP:
                    ChatViewHolder.getMessageText(holder).setText(info.getContent());
                    break;
                case ChatRecordAdapter.MSG_TYPE_VOICE:
                    break;
                case ChatRecordAdapter.MSG_TYPE_IMAGE:
                    GlideImageLoader.loadUrlRgb565(context, info.getContent(), ChatViewHolder.getImageView(holder));

                    break;
                case ChatRecordAdapter.MSG_TYPE_VIDEO:
                    // The video's content URL is loaded into the same image view, and the play
                    // icon shown above marks it as a video.
                    GlideImageLoader.loadUrlRgb565(context, info.getContent(), ChatViewHolder.getImageView(holder));
                    break;

                default:
                    break;
            }

        } else {
            ChatViewHolder.getMessageText(holder).setText(info.getContent());
        }

        // Listeners are replaced on each bind so the lambdas capture this position's record, not
        // one left over from a recycled row.
        ChatViewHolder.getImageView(holder).setOnClickListener(view -> {
            openMedia(info, view);
        });

        ChatViewHolder.getVoiceText(holder).setOnClickListener(view -> {
            notifyMessageClick(info, view);
        });


    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sent messages use item_chat_list and all others use item_chat_receive_list; both layouts
        // need the view ids that binding touches.
        if (viewType == selfViewType) {
            return new ChatViewHolder(inflater.inflate(R.layout.item_chat_list, parent, false));
        } else {
            return new ChatViewHolder(inflater.inflate(R.layout.item_chat_receive_list, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setClickListener(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the content string of a tapped voice message.
     */
    public interface MessageClickListener {
        void onMessageClick(String url);
    }

    /**
     * Looks up each child view once per inflated row. findViewById returns null when a layout
     * lacks an id, so a missing id would make binding throw.
     */
    public static class ChatViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public ConstraintLayout contentLayout;
        public TextView messageText;
        public ImageView imageView;
        public ImageView playIcon;
        public TextView voiceText;
        public TextView timeText;
        public ChatViewHolder(@NonNull View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentLayout = itemView.findViewById(R.id.cl_content);
            messageText = itemView.findViewById(R.id.tv_message);
            imageView = itemView.findViewById(R.id.iv_image);
            playIcon = itemView.findViewById(R.id.iv_play);
            voiceText = itemView.findViewById(R.id.tv_voice);
            timeText = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Static accessors that onBindViewHolder uses to reach the holder's views.
         */
        public static ImageView getImageView(ChatViewHolder holder) {
            return holder.imageView;
        }

        public static ImageView getPlayIcon(ChatViewHolder holder) {
            return holder.playIcon;
        }

        public static TextView getMessageText(ChatViewHolder holder) {
            return holder.messageText;
        }
        public static TextView getTimeText(ChatViewHolder holder) {
            return holder.timeText;
        }
        public static TextView getVoiceText(ChatViewHolder holder) {
        return holder.voiceText;
    }
    }
}
