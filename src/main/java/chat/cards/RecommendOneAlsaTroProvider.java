/*
 * Renders a recommended-house card with an image, title, description, rent and an optional tip
 * line. Tapping it opens the house detail screen for the message's house_id. newView inflates the
 * layout, rounds the card's corners and stores a binding-backed ViewHolder as the tag, which
 * bindView then reads. The Context overload of getContentSummary previews the house title.
 */
package chat.cards;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnono.base.R;
import com.velnono.base.im.custom.RecommendOneAlsaTroMessage;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import app.common.ImageUtils;

import ui.binding.RecommendCardBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import ui.view.ViewAnimator;

/**
 * 房源推荐卡片     除布局， 其他同 一条房源信息卡片
 * 跳转链接：house_id ：调起 房源详情页。
 */
@ProviderTag(messageContent = RecommendOneAlsaTroMessage.class)
public class RecommendOneAlsaTroProvider extends IContainerItemProvider.MessageProvider<RecommendOneAlsaTroMessage> {
    public static final String ITEM_PROVIDER_TAG = "RecommendOneAlsaTroMessageItemProvider";
    public static final int NONE = -1;

    public RecommendOneAlsaTroProvider() {
    }

    /**
     * This overload gives no preview; the Context overload below is the one that builds it.
     */
    public Spannable getContentSummary(RecommendOneAlsaTroMessage data) {
        return null;
    }

    public static class ViewHolder {
        public RecommendCardBinding binding;

        public ViewHolder(View itemView) {
            binding = RecommendCardBinding.bind(itemView);
        }
    }

    @Override
    public void bindView(View v, int position, RecommendOneAlsaTroMessage data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        RecommendCardBinding binding = holder.binding;
        // Glide decodes the image as RGB_565, which uses 2 bytes per pixel instead of 4, and shows
        // loadingpic both while loading and on error. The decoded resource is cached on disk.
        Glide.with(v.getContext())
                .asDrawable()
                .format(DecodeFormat.PREFER_RGB_565)
                .load(data.getHouseImageUrl())
                .placeholder(R.mipmap.loadingpic)
                .error(R.mipmap.loadingpic)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(binding.houseImage);
        binding.titleView.setText(data.getHouseTitle());
        binding.descView.setText(data.getHouseDesc());
        binding.rentView.setText(data.getMonthRent());
        binding.bottomTipView.setText(data.getBottomTipTextToAgency());
        // The tip line is hidden when its text is null or empty and shown otherwise. Both branches
        // are needed because rows are recycled.
        if (TextUtils.isEmpty(data.getBottomTipTextToAgency())) {
            binding.bottomTipView.setVisibility(View.GONE);
        } else {
            binding.bottomTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Spannable getContentSummary(Context context, RecommendOneAlsaTroMessage data) {
        if (data == null) {
            return null;
        }

        if (data.isDestruct()) {
            return new SpannableString(context.getString(R.string.rc_message_content_burn));
        }

        // The preview is the house title cut to 100 characters. For example, a 130-character title
        // keeps its first 100. A null title gives no preview.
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
    public void onItemClick(View view, int i, RecommendOneAlsaTroMessage content, UIMessage message) {
        String houseId = content.getHouseId();
        try {
            // The detail activity is looked up by class name, with the house_id and entrance "3"
            // extras. If the class is absent, the error is only logged.
            Intent intent = new Intent(view.getContext(), Class.forName("com.velnono.homemodule.ui.HouseDetailActivity"));
            intent.putExtra("house_id", houseId);
            intent.putExtra("entrance", "3");
            view.getContext().startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_one_house_card_message, null);
        ViewHolder holder = new ViewHolder(view);
        // Rounds the card's corners by 4dp converted to pixels, which is 12px at density 3. This
        // is done once here because the inflated row is reused. It uses group's context, so group
        // must not be null.
        ViewAnimator.setRoundCorners(holder.binding.cardLayout, ImageUtils.dp2px(group.getContext(), 4f), false, 1.0F);
        view.setTag(holder);
        return view;
    }

}
