// Stand-in for RongCloud IMKit 2.x ConversationListFragment: the store's conversations, one row each.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the activity's rong://pkg/conversationlist?{type}=false&... uri: each query parameter names a conversation
 * type to show, "false" listing its conversations one by one. Aggregated types ("true") would need the kit's
 * sub-conversation list, which this stand-in lacks, so they are not listed. Follows the store and the user/group
 * info cache; a tap opens the conversation as RongIM.startConversation does.
 */
public class ConversationListFragment extends Fragment {
    private final List<Conversation.ConversationType> types = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;
    private ConversationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        types.clear();
        if (uri != null) {
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if ("false".equals(uri.getQueryParameter(t.getName()))) types.add(t);
            }
        }
        ListView list = new ListView(requireContext());
        adapter = new ConversationListAdapter(requireContext());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = adapter.getItem(position);
            RongIM.getInstance().startConversation(requireActivity(), c.getConversationType(), c.getTargetId(),
                    ConversationListAdapter.titleOf(c), null);
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addStoreChangeListener(refresh);
        EventBus.getDefault().register(this);
        refresh();
    }

    @Override
    public void onPause() {
        RongIMClient.getInstance().removeStoreChangeListener(refresh);
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /** User info arrived in the kit's cache (RongIM.refreshUserInfoCache). */
    public void onEventMainThread(UserInfo info) { refresh(); }

    /** Group info arrived in the kit's cache (RongIM.refreshGroupInfoCache). */
    public void onEventMainThread(Group group) { refresh(); }

    private void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            main.post(refresh);
            return;
        }
        if (adapter == null) return;
        List<Conversation> shown = new ArrayList<>();
        for (Conversation c : RongIMClient.getInstance().getConversationList()) {
            if (types.contains(c.getConversationType())) shown.add(c);
        }
        adapter.setConversations(shown);
    }
}
