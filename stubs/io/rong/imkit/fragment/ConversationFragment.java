// Stand-in for RongCloud IMKit 2.x ConversationFragment: message list plus input bar of one conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import java.util.Locale;

/** Reads the conversation from the activity's rong://pkg/conversation/{type}?targetId=.. uri. */
public class ConversationFragment extends Fragment {
    private MessageListAdapter mListAdapter;
    private AutoRefreshListView listView;
    private RongExtension extension;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private final Runnable refresh = this::refresh;

    private static int id(Context c, String name) {
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = requireContext();
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            String type = uri.getLastPathSegment();
            try {
                conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.ROOT));
            } catch (RuntimeException e) {
                conversationType = Conversation.ConversationType.PRIVATE;
            }
        }
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new AutoRefreshListView(c);
        listView.setId(id(c, "rc_list"));
        listView.addHeaderView(new View(c));
        mListAdapter = new MessageListAdapter(c);
        listView.setAdapter(mListAdapter);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        extension = new RongExtension(c);
        extension.setId(id(c, "rc_extension"));
        extension.bind(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addStoreChangeListener(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeStoreChangeListener(refresh);
        super.onPause();
    }

    private void refresh() {
        if (targetId == null || conversationType == null) return;
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        ((MessageListAdapter) ((android.widget.HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter())
                .setMessages(RongIMClient.getInstance().getHistoryMessages(conversationType, targetId));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IPluginModule p : extension.getPluginModules()) p.onActivityResult(requestCode, resultCode, data);
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }
}
