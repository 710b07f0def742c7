// Stand-in for RongCloud IMKit 2.x RongExtension: input bar with a text field, send button and plugins.
package io.rong.imkit;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private InputBar.Style inputBarStyle = InputBar.Style.STYLE_SWITCH_CONTAINER_EXTENSION;
    private final EditText input;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    private final List<IPluginModule> plugins = new ArrayList<>();

    public RongExtension(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button plus = new Button(context);
        plus.setText("+");
        // The plus button runs only the first plugin; IMKit's RongExtension instead opens a board
        // listing every plugin.
        plus.setOnClickListener(v -> { if (!plugins.isEmpty() && fragment != null) plugins.get(0).onClick(fragment, this); });
        addView(plus);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        addView(send);
    }

    public void bind(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        plugins.clear();
        for (IExtensionModule m : RongExtensionManager.getInstance().getExtensionModules()) {
            m.onAttachedToExtension(this);
            plugins.addAll(m.getPluginModules(type));
        }
    }

    public List<IPluginModule> getPluginModules() { return plugins; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    /**
     * Only stores the style and leaves the bar's layout as it is, unlike IMKit, which rearranges
     * the input bar for the style.
     */
    public void setInputBarStyle(InputBar.Style style) { inputBarStyle = style; }

    public InputBar.Style getInputBarStyle() { return inputBarStyle; }

    public EditText getInputEditText() { return input; }

    private void sendText() {
        String text = input.getText().toString();
        if (text.trim().isEmpty() || targetId == null) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), text, null, null, null);
        input.setText("");
    }
}
