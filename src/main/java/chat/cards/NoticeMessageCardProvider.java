/*
 * Renders a centred notice card with no portrait, whose button opens a URL scheme. newView
 * inflates the layout and wraps its generated binding in a ViewHolder stored as the tag. bindView
 * fills in the text and wires the button to openUrlScheme, which routes through Router and records
 * the click. Tapping the card itself does nothing. The Context overload of getContentSummary
 * previews the card title.
 */
package chat.cards;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnono.base.R;
import com.velnono.base.im.custom.NoticeMessageCardMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import router.Router;

import ui.binding.NoticeCardBinding;

/**
 * 说明：通用消息卡片 自定义消息
 * 状态处理：不需要处理已读状态
 * 点击处理：点击卡片无跳转，点击按钮按 urlScheme 跳转
 */
@ProviderTag(centerInHorizontal = true, messageContent = NoticeMessageCardMessage.class, showPortrait = false, showSummaryWithName = false)
public class NoticeMessageCardProvider extends IContainerItemProvider.MessageProvider<NoticeMessageCardMessage> {
    public static final String ITEM_PROVIDER_TAG = "NoticeMessageCardMessageItemProvider";
    public static final int NONE = -1;

    public NoticeMessageCardProvider() {
    }

    public Spannable getContentSummary(NoticeMessageCardMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, NoticeMessageCardMessage content, UIMessage message) {

    }

    /**
     * Wraps the generated view binding, which is bound once per inflated row.
     */
    public static class ViewHolder {
        public NoticeCardBinding binding;

        public ViewHolder(View itemView) {
            binding = NoticeCardBinding.bind(itemView);
        }
    }

    @Override
    public void bindView(View v, int position, NoticeMessageCardMessage data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        NoticeCardBinding binding = holder.binding;
        // The button title is written to both buttonText and button.
        binding.buttonText.setText(data.getButtonTitle());
        binding.cardContent.setText(data.getCardContent());
        binding.button.setText(data.getButtonTitle());
        // The listener is replaced on each bind so that it captures the data currently bound. v
        // supplies the context and v1 is the clicked view that gets tracked.
        binding.button.setOnClickListener(v1 -> openUrlScheme(v, data, v1));
    }

    /**
     * Opens the message's urlScheme through Router using the row's context, then reports the click
     * on the clicked view to the Sensors analytics helper.
     */
    @SensorsDataInstrumented
    public static void openUrlScheme(View v, NoticeMessageCardMessage data, View v1) {
        //跳转router
        Router.getInstance().openUrl(v.getContext(), data.getUrlScheme());
        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
    }

    @Override
    public Spannable getContentSummary(Context context, NoticeMessageCardMessage data) {
        if (data == null) {
            return null;
        }

        if (data.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        }

        // The preview is the card title capped at 100 characters, with emoji prepared. A null
        // title gives no preview.
        String content = data.getCardTitle();
        if (content != null) {
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }

            return new SpannableString(AndroidEmoji.ensure(content));
        }
        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with the parent but with attachToRoot false applies the root layout_
        // attributes from the XML and leaves adding the row to the kit.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_message_card_message, group, false);
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
        return view;
    }

}
