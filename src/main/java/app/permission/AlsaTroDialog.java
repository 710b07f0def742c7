/*
 * Shows a short-lived card for one incoming chat message, with the sender's name, avatar and a
 * one-line preview, and opens the private chat when tapped. The sender's name and avatar come from
 * a preferences cache keyed by sender id; if neither is cached, a network lookup fills the views
 * later and writes the cache. A touch listener lets the card follow upward drags and dismisses it
 * on any drag, while a tap is left to the click handler. A countdown timer started in initViews
 * closes the card after three seconds, and onDismiss cancels it.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnono.base.R;
import com.velnono.base.entity.CommonResp;
import com.velnono.base.entity.OtherDetail;
import com.velnono.base.im.custom.AlsaTroMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.HashMap;

import api.ApiConfig;
import app.network.HouseApi;
import dialog.BaseDialog2;
import app.common.GlideImageLoader;
import app.common.PrefsStore;

public class AlsaTroDialog extends BaseDialog2<AlsaTroDialog> {
    public ImageView avatarView;
    public TextView nameView;
    public TextView timeView;
    public TextView contentView;

    /**
     * Set by newInstance before the views are bound; initViews tolerates null, leaving the texts
     * unset and the tracking map empty.
     */
    public Message message;
    public String nickName;
    public String portrait;

    /**
     * Raw screen coordinates and view translation captured on ACTION_DOWN, used as the origin for
     * later move and up events.
     */
    public float downY = 0;
    public float translationYAtDown = 0;
    public float downX = 0;
    /**
     * Value returned from the touch handler; true means the gesture was a drag that closed the
     * card and is consumed.
     */
    public boolean dismissed;
    public HashMap<String,Object> trackParams = new HashMap<>();

    public AlsaTroDialog(Activity context) {
        super(context);
    }

    public static AlsaTroDialog newInstance(Activity mContext, Message message){
        AlsaTroDialog dialog = new AlsaTroDialog(mContext);
        dialog.message = message;
        return dialog;
    }

    @Override
    public void initAttributes() {
        // -1 and -2 are the Android LayoutParams values for MATCH_PARENT width and WRAP_CONTENT
        // height.
        setContentView(R.layout.im_house_rec_dialog, -1, -2);
        setFocusAndOutsideEnable(true).setBackgroundDimEnable(false);
    }

    public final void bindViews(View view) {
        avatarView = view.findViewById(R.id.iv_header_portrait);
        nameView = view.findViewById(R.id.tv_name);
        timeView = view.findViewById(R.id.tv_time);
        contentView = view.findViewById(R.id.tv_content);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(View view, AlsaTroDialog dialog) {
        bindViews(view);
        view.setOnTouchListener((v, event) -> handleTouch(v, event));
        if (message != null) {
            String targetId = message.getSenderUserId();
            String keyNick = "nickname_" + targetId;
            String keyAvatar = "portrait_" + targetId;
            nickName = PrefsStore.getString(keyNick);
            portrait = PrefsStore.getString(keyAvatar);

            //加载信息
            if (TextUtils.isEmpty(nickName) && TextUtils.isEmpty(portrait)) {
                loadUserInfo(targetId);
            } else {
                nameView.setText(!TextUtils.isEmpty(nickName) ? nickName : targetId);
                GlideImageLoader.loadImage(view.getContext(), portrait, avatarView, R.mipmap.icon_header_default);
            }
            MessageContent content = message.getContent();
            // Only text messages show their real text; other known types show a fixed label, and
            // anything else shows a generic prompt.
            if (content instanceof TextMessage) {
                String text = ((TextMessage) content).getContent();
                contentView.setText(text);
            } else if (content instanceof ImageMessage) {
                contentView.setText("[图片]");
            } else if (content instanceof VoiceMessage) {
                contentView.setText("[语音]");
            } else if (content instanceof AlsaTroMessage) {
                contentView.setText("[房源卡片]");
            } else {
                contentView.setText("点看查看消息内容");
            }
        }

        if(message != null){
            trackParams.put("message_content",message.getContent().toString());
            trackParams.put("message_nick_name",nickName);
            trackParams.put("message_target_id",message.getSenderUserId());
            trackParams.put("message_receive_time",message.getReceivedTime());
            trackParams.put("message_isToker",message.getSenderUserId().startsWith("t_") ? "1" : "0");
        }

        view.setOnClickListener(this::onCardClick);

        // The timer runs for 3000 ms with 1000 ms ticks; onTick does nothing, so only onFinish
        // matters.
        autoDismissTimer.start();
    }

    @SuppressLint("CheckResult")
    public final void loadUserInfo(String targetId) {
        // Work runs on the IO scheduler and the result is observed on the main thread, so the
        // consumer can touch views; errors are only printed.
        ApiConfig.getClientRetrofit().create(HouseApi.class).getOtherDetail(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCommonRespConsumer(targetId), Throwable::printStackTrace);
    }

    @Override
    public void onDismiss() {
        // The timer is cleared after cancelling so it cannot fire dismiss again on a closed
        // dialog.
        if(autoDismissTimer != null){
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }
    }

    /**
     * 以下为自动关闭代码
     **/
    public CountDownTimer autoDismissTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    private boolean handleTouch(View view, MotionEvent event) {
        // Touches arriving after the dialog is gone are not consumed.
        if (!isShowing()) {
            return false;
        }
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                downY = event.getRawY();
                downX = event.getRawX();
                translationYAtDown = view.getTranslationY();
                break;
            }
            case MotionEvent.ACTION_UP:
                float movedDistance = Math.abs(event.getRawX() - downX);
                float movedDistanceY = Math.abs(event.getRawY() - downY);

                // Under 10 px in both axes counts as a tap: returning false lets the view's own
                // click handling run onCardClick. Example: moving 3 px sideways and 25 px down
                // fails the Y test, so the card is dismissed instead.
                if (movedDistance < 10 && movedDistanceY < 10) {
                    dismissed = false;
                    break;
                }


                dismissed = true;
                dismiss();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Example: down at rawY 500 with translation 0, move to 420 gives movedY -80 and
                // translation -80, so the card slides up 80 px; a move to 540 gives +40 and is
                // ignored.
                float movedY = event.getRawY() - downY;
                float translationY = translationYAtDown + movedY;
                // only follow upward drags, never below the start position
                if (movedY < 0 && translationY <= 0) {
                    view.setTranslationY(translationY);
                }
                break;
            }


        }
        // ACTION_DOWN returns false while no drag has dismissed the card, so the view still
        // receives the down event needed for a later click.
        return dismissed;
    }

    private Consumer<CommonResp<OtherDetail>> getCommonRespConsumer(String targetId) {
        return commonResp -> {
            // Non-zero codes leave the views and the cache untouched.
            if (commonResp.getCode() == 0) {
                OtherDetail otherDetail = commonResp.getResult();
                nickName = otherDetail != null ? otherDetail.getNickname() : targetId;
                portrait = otherDetail != null ? otherDetail.getHead_portrait() : null;

                //缓存
                String keyNick = "nickname_" + targetId;
                String keyAvatar = "portrait_" + targetId;


                // Name falls back to the sender id when the result or its nickname is null, so the
                // cache and the IM user entry always get a name.
                nickName = nickName == null ? targetId : nickName;
                // Same keys initViews reads, so a later card from this sender skips the network
                // call.
                PrefsStore.putString(keyNick, nickName);
                PrefsStore.putString(keyAvatar, portrait);
                Uri uri = portrait != null ? Uri.parse(portrait) : null;
                // Updates the IM kit's user cache so other chat screens show the fetched name and
                // avatar.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(targetId, nickName, uri));

                nameView.setText(!TextUtils.isEmpty(nickName) ? nickName : targetId);
                GlideImageLoader.loadImage(context, portrait, avatarView, R.mipmap.icon_header_default);
            }
        };
    }

    @SensorsDataInstrumented
    private void onCardClick(View view) {
        // With no message there is no chat to open; the click is still reported to analytics.
        if(message == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Opens the private chat with the sender and an empty title, then closes the card.
        RongIM.getInstance().startPrivateChat(context, message.getSenderUserId(), "");
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
