/*
 * Renders a text bubble with an optional action button. The button's target and label come from
 * the JSON in the message's extra field. On bind, the bubble side follows the message direction
 * and the text is set. The extra is then parsed, and the button is shown only when app_url is
 * non-empty. Tapping the button routes to app_url through Router and records the click with the
 * Sensors analytics helper. The Context overload of getContentSummary builds the list preview from
 * btn_text.
 */
package chat.cards;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnono.base.R;
import com.velnono.base.im.custom.CgfMsgAndBtnMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.json.JSONObject;

import router.Router;

/**
 * CgfMsgAndBtnMessage 通用消息 和跳转按钮
 * 根据extra中的 app_url 显示跳转按钮，按钮文字为 btn_text
 * app_url为空 则 不显示跳转按钮
 * 状态：不需要处理 已读状态
 */
@ProviderTag(messageContent = CgfMsgAndBtnMessage.class)
public class CgfMsgAndBtnMessageProvider extends IContainerItemProvider.MessageProvider<CgfMsgAndBtnMessage> {
    public static final String ITEM_PROVIDER_TAG = "CgfMsgAndBtnMessageItemProvider";
    public static final int NONE = -1;

    public static class ViewHolder {
        public TextView unreadView;
        public TextView goButton;
        public View bubbleLayout;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_cgf_msg_and_btn, null);
        ViewHolder holder = new ViewHolder();
        holder.bubbleLayout = view.findViewById(R.id.llBg);
        holder.unreadView = (TextView) view.findViewById(R.id.tv_unread);
        holder.goButton = (TextView) view.findViewById(R.id.tvGo);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CgfMsgAndBtnMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();

        // Messages the user sent get the right-hand bubble and received messages get the left-hand
        // one.
        if (message.getMessageDirection() == io.rong.imlib.model.Message.MessageDirection.SEND) {// 消息的方向，自己发送的
            holder.bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_right);
        } else {
            holder.bubbleLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }


        //消息文字
        holder.unreadView.setText(content.getContent());

        //跳转按钮
        String extraS = content.getExtra();
        // The extra is parsed on every bind. If it is not valid JSON, the catch hides the button,
        // so a recycled row never keeps a button left over from another message.
        try {
            JSONObject extraJson = new JSONObject(extraS);
            String btnText = extraJson.optString("btn_text");
            String appUrl = extraJson.optString("app_url");
            // optString returns an empty string for a missing key, so an extra without app_url
            // also hides the button.
            if (TextUtils.isEmpty(appUrl)) { //如果跳转链接为空 则不显示按钮
                holder.goButton.setVisibility(View.GONE);
            } else {
                holder.goButton.setText(btnText);
                holder.goButton.setVisibility(View.VISIBLE);
                // The listener is replaced on each bind, so it always captures the appUrl of the
                // message currently bound. Navigation uses the bubble's context.
                holder.goButton.setOnClickListener(v1 -> {
                    //跳转router app_url
                    Router.getInstance().openUrl(holder.bubbleLayout.getContext(), appUrl);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            }
        } catch (Exception e) {
            holder.goButton.setVisibility(View.GONE);

        }
    }

    @Override
    public Spannable getContentSummary(Context context, CgfMsgAndBtnMessage data) {
        if (data == null) {
            return null;
        }

        // Burn-after-reading messages preview as a fixed string instead of their content.
        if (data.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        }

        // The preview comes from btn_text, not the message text. It is capped at 100 characters,
        // so a 150-character label keeps its first 100. AndroidEmoji.ensure prepares emoji for
        // display. An invalid extra falls through to return null.
        String extraS = data.getExtra();
        try {
            JSONObject extraJson = new JSONObject(extraS);
            String btnText = extraJson.optString("btn_text");
            if (btnText.length() > 100) {
                btnText = btnText.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(btnText));
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public Spannable getContentSummary(CgfMsgAndBtnMessage cgfMsgAndBtnMessage) {
        // This overload gives no preview; the Context overload above is the one that builds it.
        return null;
    }

    /**
     * Tapping the bubble does nothing; only goButton navigates.
     */
    @Override
    public void onItemClick(View view, int i, CgfMsgAndBtnMessage content, UIMessage message) {

    }

}
