package com.velnono.homemodule.view;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One poster of the swipe stack: the house's facts over the poster background (AlsaTro.position is the
 * drawable), with the agent's phone and QR text. Dragged sideways past a third of its width it leaves the
 * stack; then the stack is asked for more cards, and told when it has none left.
 */
public class TinderCardView extends FrameLayout {

    public interface LoadMoreListener {
        void onLoad();
    }

    /** The poster's scrolling content (what sharing and saving capture). */
    public final ScrollView scrollView;
    private final LinearLayout content;
    private LoadMoreListener loadMoreListener;
    private TinderStackLayout.StackListener tinderListener;
    private float downX;

    public TinderCardView(Context context) {
        super(context);
        scrollView = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Where the card rests in the stack before its entry animation runs. */
    public void presetState(float y, float scale) {
        setY(y);
        setScaleX(scale);
    }

    public void bindData(String phone, String qrCode, AlsaTro card) {
        setTag(card);
        if (card.getPosition() != 0) {
            try {
                setBackgroundResource(card.getPosition());
            } catch (RuntimeException notADrawable) {
                setBackgroundColor(Color.WHITE);
            }
        }
        content.removeAllViews();
        AlsaTro.AlsaTroInfo info = card.getInfo();
        List<String> lines = new ArrayList<>();
        if (info != null) {
            lines.add(info.title);
            lines.add(info.price);
            lines.add(info.district);
            lines.add(info.area);
            if (info.getTags() != null) lines.add(String.join(" ", info.getTags()));
        }
        if (phone != null && !phone.isEmpty()) lines.add("电话：" + phone);
        if (qrCode != null && !qrCode.isEmpty()) lines.add(qrCode);
        for (String line : lines) {
            if (line == null || line.isEmpty()) continue;
            TextView text = new TextView(getContext());
            text.setText(line);
            text.setTextColor(Color.parseColor("#333333"));
            content.addView(text);
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setTinderListener(TinderStackLayout.StackListener listener) {
        tinderListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getRawX();
        // a sideways drag belongs to the card, a vertical one to its scrolling content
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getRawX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dx = ev.getRawX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(dx);
                setRotation(dx / 20f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getWidth() > 0 && Math.abs(dx) > getWidth() / 3f) dismiss();
                else animate().translationX(0).rotation(0).setDuration(TinderStackLayout.ANIM_DURATION_MS);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Takes this card off the stack; asks for more once one card is left, reports an empty stack. */
    public void dismiss() {
        if (!(getParent() instanceof ViewGroup)) return;
        ViewGroup stack = (ViewGroup) getParent();
        stack.removeView(this);
        if (stack.getChildCount() <= 1 && loadMoreListener != null) loadMoreListener.onLoad();
        if (stack.getChildCount() == 0 && tinderListener != null) tinderListener.onStackEmpty();
    }
}
