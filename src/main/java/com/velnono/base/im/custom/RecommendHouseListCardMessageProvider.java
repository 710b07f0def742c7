/*
 * Renders a chat card for RecommendHouseListCardMessage content: a title, a horizontal list of
 * recommended houses and an optional bottom tip. newView inflates the layout and stores a
 * CardViewHolder in the view's tag. bindView later reads that tag, fills the binding, feeds the
 * house list into a HouseListAdapter it creates on first use, and aligns the card by message
 * direction. A tap on the card and a tap on any house item both open the same houses screen, keyed
 * by the card's send id. getContentSummary supplies the conversation-list preview text.
 */
package com.velnono.base.im.custom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.base.R;

import ui.view.ViewAnimator;

import app.common.GlideImageLoader;
import app.common.ImageUtils;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import ui.binding.CardBinding;

/**
 * 推荐房源卡片消息
 */
@ProviderTag(messageContent = RecommendHouseListCardMessage.class)
public class RecommendHouseListCardMessageProvider extends IContainerItemProvider.MessageProvider<RecommendHouseListCardMessage> {
    public static final String PROVIDER_TAG = "RecommendHouseListCardMessageItemProvider";
    public static final int INVALID_POSITION = -1;

    /**
     * Relies on the tag that newView sets, so the view passed in must have been created there; the
     * content is read from uiMessage, not from the typed parameter.
     */
    @Override
    public void bindView(View view, int i, RecommendHouseListCardMessage recommendHouseListCardMessage, UIMessage uiMessage) {
        CardViewHolder viewHolder = (CardViewHolder) view.getTag();
        CardBinding binding = viewHolder.binding;
        RecommendHouseListCardMessage content = (RecommendHouseListCardMessage) uiMessage.getContent();
        binding.titleText.setText(content.getRecommendTitle());
        // A recycled card view keeps its adapter, so the adapter and the decoration are attached
        // only on the first bind; adding the decoration on every bind would stack the left inset.
        if (binding.houseList.getAdapter() == null) {
            binding.houseList.setAdapter(new HouseListAdapter());
            binding.houseList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int childAdapterPosition = parent.getChildAdapterPosition(view);
                    // Only the item at adapter position 0 gets a 10dp left inset, so the row
                    // starts indented while later items keep the spacing from their own layout.
                    if (childAdapterPosition == 0) {
                        outRect.left = ImageUtils.dp2px(view.getContext(), 10f);
                    }
                }
            });
        }
        HouseListAdapter houseListAdapter = (HouseListAdapter) binding.houseList.getAdapter();
        // setNewData replaces the whole list, so a recycled view shows only this message's houses.
        houseListAdapter.setNewData(content.getHouseList());
        // The listener is set again on each bind so that it captures the content of the current
        // message, not of a message bound earlier to this view.
        houseListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            openHousesActivity(content,adapter,view1,position);
        });

        binding.bottomTipText.setText(content.getBottomTipTextToAgency());

        // Sent cards sit at the end of the row and received ones at the start; the params are
        // written back after the gravity change so that it takes effect.
        boolean sentMessage = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
        // A null or empty tip hides the tip line, so no blank gap is left under the list.
        if (TextUtils.isEmpty(content.getBottomTipTextToAgency())) {
            binding.bottomTipText.setVisibility(View.GONE);
        } else {
            binding.bottomTipText.setVisibility(View.VISIBLE);
        }
        if (sentMessage) {
            layoutParams.gravity = Gravity.END;
        } else {
            layoutParams.gravity = Gravity.START;
        }
        binding.container.setLayoutParams(layoutParams);
    }

    /**
     * Looks up the houses screen by class name at runtime and passes only the card's send id, so
     * every item opens the same screen whatever its position. If the class is not found, the
     * exception is printed and the tap does nothing.
     */
    public static void openHousesActivity(RecommendHouseListCardMessage content, BaseQuickAdapter adapter, View view1, int position) {
        try {
            Intent intent = new Intent(view1.getContext(), Class.forName("com.velnono.tourists.ui.elvalio.MessageHousesActivity"));
            intent.putExtra("send_id", content.getSendId());
            view1.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public Spannable getContentSummary(Context context, RecommendHouseListCardMessage recommendHouseListCardMessage) {

        // Null content gives no summary, and a burn-after-reading message shows the fixed burn
        // string. Otherwise the title is cut to 100 characters (a 150-character title keeps
        // characters 0 to 99) and passed through the emoji helper; a null title also gives no
        // summary.
        if (recommendHouseListCardMessage == null) {
            return null;
        } else if (recommendHouseListCardMessage.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        } else {
            String content = recommendHouseListCardMessage.getRecommendTitle();
            if (content != null) {
                if (content.length() > 100) {
                    content = content.substring(0, 100);
                }
                return new SpannableString(AndroidEmoji.ensure(content));
            } else {
                return null;
            }
        }
    }

    /**
     * This overload always returns null.
     */
    @Override
    public Spannable getContentSummary(RecommendHouseListCardMessage data) {
        return null;
    }

    /**
     * A tap on the card behaves like openHousesActivity: it opens the houses screen with the send
     * id and prints the exception if the class is missing.
     */
    @Override
    public void onItemClick(View view, int position, RecommendHouseListCardMessage content, UIMessage message) {

        try {
            Intent intent = new Intent(view.getContext(), Class.forName("com.velnono.tourists.ui.elvalio.MessageHousesActivity"));
            intent.putExtra("send_id", content.getSendId());
            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_house_list_card_message, null);

        CardViewHolder holder = new CardViewHolder(view);

        view.setTag(holder);

        return view;
    }

    /**
     * Holds the view binding so that bindView does not look up each child view on every bind.
     */
    public static class CardViewHolder {
        public CardBinding binding;

        public CardViewHolder(View view) {
            this.binding = CardBinding.bind(view);
        }
    }

    /**
     * Each House becomes one cell that shows a photo, a description and a monthly rent.
     */
    public static class HouseListAdapter extends BaseQuickAdapter<RecommendHouseListCardMessage.House, BaseViewHolder> {

        public HouseListAdapter() {
            super(R.layout.item_recommend_house_list_card_message_house);
        }

        @Override
        public void convert(BaseViewHolder helper, RecommendHouseListCardMessage.House item) {

            GlideImageLoader.loadUrlRgb565(helper.itemView.getContext(), item.getPhotoUrl(), helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_month_rent, item.getMonthRent());
        }

        /**
         * The 4dp rounded corners are applied once, when a cell's holder is created, not on every
         * convert, because the photo view is reused across binds.
         */
        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder defViewHolder = super.onCreateDefViewHolder(parent, viewType);

            ViewAnimator.setRoundCorner(defViewHolder.itemView.findViewById(R.id.iv_photo),
                    ImageUtils.dp2px(parent.getContext(), 4f), false, 1.0f);

            return defViewHolder;
        }
    }
}
