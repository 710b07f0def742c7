// Stand-in for RongCloud IMKit 2.x ConversationListAdapter: one row per conversation (target, last message, unread count).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<Conversation> items = new ArrayList<>();

    public ConversationListAdapter(Context context) { mContext = context; }

    public void setConversations(List<Conversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override public int getCount() { return items.size(); }
    @Override public Conversation getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    /** The target's name (user or group info from the kit's cache or provider), else its id. */
    public static String titleOf(Conversation c) {
        String name = null;
        if (c.getConversationType() == Conversation.ConversationType.GROUP) {
            Group g = RongIM.getInstance().getGroupInfo(c.getTargetId());
            if (g != null) name = g.getName();
        } else {
            UserInfo u = RongIM.getInstance().getUserInfo(c.getTargetId());
            if (u != null) name = u.getName();
        }
        return TextUtils.isEmpty(name) ? c.getTargetId() : name;
    }

    /** The latest message's summary through its registered template, else the content's own text. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private String summaryOf(Conversation c) {
        MessageContent content = c.getLatestMessage() == null ? null : c.getLatestMessage().getContent();
        if (content == null) return "";
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        CharSequence text = provider != null ? provider.getContentSummary(mContext, content) : null;
        return text != null ? text.toString() : String.valueOf(content);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            Context c = parent.getContext();
            row = new LinearLayout(c);
            int pad = (int) (12 * c.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.addView(new TextView(c));
            texts.addView(new TextView(c));
            row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1f));
            row.addView(new TextView(c), new LinearLayout.LayoutParams(-2, -2));
        }
        Conversation item = getItem(position);
        LinearLayout texts = (LinearLayout) row.getChildAt(0);
        ((TextView) texts.getChildAt(0)).setText(titleOf(item));
        ((TextView) texts.getChildAt(1)).setText(summaryOf(item));
        TextView unread = (TextView) row.getChildAt(1);
        int n = item.getUnreadMessageCount();
        unread.setText(String.valueOf(n));
        unread.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        return row;
    }
}
