/*
 * Renders a viewing-trip card with the viewing time, the viewing address and the house's image,
 * title and rent. Tapping the card opens the itinerary list. newView inflates the layout, rounds
 * the house image's corners and stores a binding-backed ViewHolder as the tag, which bindView then
 * reads to fill the card. The Context overload of getContentSummary previews the house title.
 */
package chat.cards;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnono.base.R;
import com.velnono.base.im.custom.TripStateCardMessage;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import app.common.GlideImageLoader;
import app.common.StringUtils2;

import ui.binding.TripCardBinding;

import ui.view.ViewAnimator;

/**
 * 行程卡片：展示看房时间、看房地址和房源信息
 * 点击进入行程列表
 */
@ProviderTag(messageContent = TripStateCardMessage.class)
public class TripStateCardProvider extends IContainerItemProvider.MessageProvider<TripStateCardMessage> {
    public static final String ITEM_PROVIDER_TAG = "TripStateCardMessageItemProvider";
    public static final int NONE = -1;

    public TripStateCardProvider() {
    }

    @Override
    public void onItemClick(View view, int i, TripStateCardMessage content, UIMessage message) {

        try {
            // The itinerary list is resolved by class name and started without extras. If the
            // class is absent, the error is only logged.
            Intent intent = new Intent(view.getContext(), Class.forName("com.velnono.tourists.ui.elvalio.ItineraryListActivity"));

            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


    }

    @Override
    public Spannable getContentSummary(TripStateCardMessage data) {
        // This overload gives no preview; the Context overload below is the one that builds it.
        return null;
    }

    public static class ViewHolder {
        public TripCardBinding binding;

        public ViewHolder(View itemView) {
            binding = TripCardBinding.bind(itemView);
        }
    }

    @Override
    public void bindView(View v, int position, TripStateCardMessage data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        TripCardBinding binding = holder.binding;
        // Reads the content from the UIMessage rather than the data parameter. The cast relies on
        // ProviderTag tying this provider to TripStateCardMessage.
        TripStateCardMessage liveAlsaTroMessage = (TripStateCardMessage) message.getContent();
        binding.titleView.setText(liveAlsaTroMessage.getTripTitle());
        // Fixed labels are prepended to the time and address. String concatenation renders a null
        // value as the text "null".
        binding.timeView.setText("看房时间：" + liveAlsaTroMessage.getTripTime());
        binding.addressView.setText("看房地址：" + liveAlsaTroMessage.getTripAddress());
        // The helper loads the image as RGB_565; this code sets no placeholder.
        GlideImageLoader.loadUrlRgb565(v.getContext(), liveAlsaTroMessage.getHouseImageUrl(), binding.houseImage);
        binding.houseTitle.setText(liveAlsaTroMessage.getHouseTitle());
        binding.rentView.setText(liveAlsaTroMessage.getMonthRent());
    }

    @Override
    public Spannable getContentSummary(Context context, TripStateCardMessage data) {
        if (data == null) {
            return null;
        }

        if (data.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        }

        // The preview uses the house title, not the trip title, and caps it at 100 characters. A
        // null title gives no preview.
        String content = data.getHouseTitle();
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_trip_state_card_message, null);
        ViewHolder holder = new ViewHolder(view);
        // Rounds the house image's corners by 4dp, converted to pixels, once when the row is
        // created.
        ViewAnimator.setRoundCorners(holder.binding.houseImage, StringUtils2.dp2px(context, 4f), false, 1.0F);
        view.setTag(holder);
        return view;
    }

}
