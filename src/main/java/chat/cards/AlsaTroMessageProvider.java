/*
 * Renders a custom house message as a card in the IM conversation list and opens the house detail
 * screen when it is tapped. The IM kit calls newView to inflate the row and store a ViewHolder in
 * the view's tag, then calls bindView for each message shown. Because bindView reads that tag, a
 * view must come from newView before it is bound. getContentSummary supplies the conversation-list
 * preview from the message title.
 */
package chat.cards;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnono.base.R;
import com.velnono.base.im.custom.AlsaTroMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import app.common.GlideImageLoader;
import app.common.ImageUtils;
import app.common.ScreenUtils;

@ProviderTag(messageContent = AlsaTroMessage.class)
public class AlsaTroMessageProvider extends IContainerItemProvider.MessageProvider<AlsaTroMessage> {

    /**
     * Holds the child views found once in newView, so that rebinding a recycled row does not
     * repeat the findViewById lookups.
     */
    public static class ViewHolder {
        public ImageView houseImage;
        public TextView titleView;
        public TextView contentView;
        public TextView moneyView;
        public LinearLayout cardContent;
    }

    @Override
    public void bindView(View v, int position, AlsaTroMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // When the URL is not usable, the bundled placeholder is set explicitly. Without this, a
        // recycled row would keep the image of the house it showed before.
        if (ImageUtils.isUsableText(content.getPicUrl())) {
            GlideImageLoader.loadUrlBitmapRgb565(v.getContext(), content.getPicUrl(), holder.houseImage);
        } else {
            holder.houseImage.setImageResource(R.mipmap.loadingpic);
        }
        holder.titleView.setText(content.getTitle());
        holder.contentView.setText(content.getContent());
        holder.moneyView.setText(content.getMoney());

        // The cast assumes the card's parent gives it margin layout params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.cardContent.getLayoutParams();
        // The card is 65% of the screen width, so a 1080px screen gives 702px. The comparison
        // skips setLayoutParams, and the relayout it triggers, when a recycled row already has
        // that width.
        int cardContentWidth = (int) (ScreenUtils.getScreenWidth(v.getContext()) * 0.65f);
        if (lp.width != cardContentWidth) {
            lp.width = cardContentWidth;
            holder.cardContent.setLayoutParams(lp);
        }
    }

    @Override
    public void onItemClick(View view, int i, AlsaTroMessage content, UIMessage message) {
        String houseId = content.getHouseId();
        try {
            // The activity is resolved by class name at runtime. If that class is not in the
            // build, the exception is only logged and nothing opens.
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
        // With a null parent, the root layout_ attributes in the XML are not applied when
        // inflating.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_message, null);
        ViewHolder holder = new ViewHolder();
        holder.houseImage = (ImageView) view.findViewById(R.id.iv_house);
        holder.titleView = (TextView) view.findViewById(R.id.tv_title);
        holder.moneyView = (TextView) view.findViewById(R.id.tv_money);
        holder.contentView = (TextView) view.findViewById(R.id.tv_content);
        holder.cardContent = (LinearLayout) view.findViewById(R.id.llCardContent);
        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(AlsaTroMessage data) {
        // The title is used as-is, with no length cap or emoji conversion.
        return new SpannableString(data.getTitle());
    }
}
