// Stand-in for RongCloud IMKit 2.x MessageListAdapter: rows of a conversation, each drawn by its template.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    public interface OnItemHandlerListener {
        boolean onWarningViewClick(int position, Message data, View v);
    }

    protected final Context mContext;
    private final List<UIMessage> items = new ArrayList<>();
    private OnItemHandlerListener itemHandlerListener;

    public MessageListAdapter(Context context) { mContext = context; }

    public void setOnItemHandlerListener(OnItemHandlerListener listener) { itemHandlerListener = listener; }

    private OnItemHandlerListener getItemHandlerListener() { return itemHandlerListener; }

    public void setMessages(List<Message> messages) {
        items.clear();
        for (Message m : messages) items.add(new UIMessage(m));
        notifyDataSetChanged();
    }

    @Override public int getCount() { return items.size(); }
    @Override public UIMessage getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return items.get(position).getMessage().getMessageId(); }

    /** Row frame: content container plus a read-receipt line (id rc_read_receipt when the app declares it). */
    public View newView(Context context, int position, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(new FrameLayout(context));
        TextView receipt = new TextView(context);
        int id = context.getResources().getIdentifier("rc_read_receipt", "id", context.getPackageName());
        if (id != 0) receipt.setId(id);
        receipt.setVisibility(View.GONE);
        row.addView(receipt);
        return row;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bindView(View v, int position, UIMessage data) {
        LinearLayout row = (LinearLayout) v;
        FrameLayout holder = (FrameLayout) row.getChildAt(0);
        holder.removeAllViews();
        boolean sent = data.getMessageDirection() == Message.MessageDirection.SEND;
        row.setGravity(sent ? Gravity.END : Gravity.START);
        IContainerItemProvider.MessageProvider provider = data.getContent() == null ? null
                : RongIM.getMessageTemplate(data.getContent().getClass());
        if (provider != null) {
            View child = provider.newView(v.getContext(), holder);
            holder.addView(child);
            provider.bindView(child, position, data);
            child.setOnClickListener(c -> provider.onItemClick(c, position, data.getContent(), data));
        } else {
            TextView text = new TextView(v.getContext());
            text.setText(String.valueOf(data.getContent()));
            holder.addView(text);
        }
        if (sent) {
            TextView receipt = (TextView) row.getChildAt(1);
            receipt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : newView(parent.getContext(), position, parent);
        bindView(v, position, getItem(position));
        return v;
    }

}
