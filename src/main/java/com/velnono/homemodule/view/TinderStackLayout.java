/*
 * Stacks swipeable TinderCardView cards in a FrameLayout. The stack is filled from a list of
 * AlsaTro entries, starting at loadIndex. setData adds up to PRELOAD_COUNT cards. Each card calls
 * back into onLoad, which adds PRELOAD_COUNT - 1 more cards, wrapping to the start of the list,
 * and then re-animates every child into a depth-based position. Each new card is added beneath the
 * existing ones and animated into place with a scale that shrinks with depth. setListener must be
 * called before cards are created, because the listener is handed to each card only when it is
 * built.
 */
package com.velnono.homemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;

import java.util.List;

public class TinderStackLayout extends FrameLayout implements TinderCardView.LoadMoreListener {

    public ViewGroup.LayoutParams mLayoutParams = null;
    /**
     * Vertical step between stacked cards in pixels, computed once from CARD_OFFSET_DP by
     * initLayoutParams.
     */
    public int mCardOffset;

    public String cityName;
    /**
     * Index of the next entry to turn into a card. setData does not reset it, so a second call
     * continues where the previous one stopped.
     */
    public int loadIndex = 0;

    public static final int PRELOAD_COUNT = 4;

    public static final int CARD_OFFSET_DP = 8;
    public static final int ANIM_DURATION_MS = 300;
    public static final float SCALE_DIVISOR = 50f;
    public StackListener stackListener;
    public TinderCardView mCurrentCard;
    public List<AlsaTro> cardData;
    public String sourceTag;

    public TinderStackLayout(Context context) {
        this(context, null);
    }

    public TinderStackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TinderStackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutParams();
    }

    /**
     * newIndex is the child count before insertion, which equals the card's depth. Adding at index
     * 0 places the card at the bottom of the FrameLayout's draw order. Example: with two cards
     * present, newIndex = 2 and scale = 1 - 2/50 = 0.96. With an offset of 16px the target y is
     * 100 - 32 = 68.
     */
    public final void addCardToStack(TinderCardView child) {
        int newIndex = getChildCount();

        addView(child, 0, mLayoutParams);

        float newScale = 1 - (float) newIndex / SCALE_DIVISOR;

        // Preset final state of card view before animating in.
        child.presetState(100 - mCardOffset * newIndex, newScale);

        // ViewPropertyAnimator starts on its own on the next frame, so no start() call is needed.
        child.animate()
                .x(0.0f)
                .y(100 - mCardOffset * newIndex)
                .scaleX(newScale)
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(ANIM_DURATION_MS);
    }

    public void initLayoutParams() {
        mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCardOffset = dpToPx(getContext(), CARD_OFFSET_DP);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 8dp at density 1.5
     * gives 12.5, which truncates to 12.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * The field is assigned before the null check, so passing null clears the stored list and adds
     * nothing. mCurrentCard ends as the last card created, which is the bottom of the stack.
     */
    public void setData(String cityName,String sourceTag,List<AlsaTro> cardData) {
        this.cardData = cardData;
        if (this.cardData == null) {
            return;
        }
        this.cityName = cityName;
        this.sourceTag = sourceTag;
        int firstIndex = loadIndex;
        while (loadIndex < firstIndex + PRELOAD_COUNT && loadIndex < cardData.size()) {
            mCurrentCard = new TinderCardView(getContext());
            mCurrentCard.bindData(cityName,sourceTag,cardData.get(loadIndex));
            mCurrentCard.setOnLoadMoreListener(this);
            mCurrentCard.setTinderListener(stackListener);
            addCardToStack(mCurrentCard);
            loadIndex++;
        }
    }

    /**
     * The top card is the last child. getChildAt returns null for index -1 when the stack is
     * empty, and in that case the last card created is returned instead.
     */
    public TinderCardView getCurrentView(){
        TinderCardView childAt = (TinderCardView) getChildAt(getChildCount() - 1);
        if(childAt == null){
            childAt = mCurrentCard;
        }
        return childAt;
    }

    public void setListener(StackListener listener) {
        stackListener = listener;
    }

    @Override
    public void onLoad() {
        // Load further cards, wrapping back to the start of the data when its end is reached.
        int firstIndex = loadIndex;
        // Worked example: with loadIndex 5, a list of 6 and PRELOAD_COUNT 4, the bound starts at
        // 8. Card 5 is added. At 6, firstIndex drops to -1, so the bound becomes 2 and loadIndex
        // resets to 0. Cards 0 and 1 are then added, for three cards in total.
        while (loadIndex < firstIndex + PRELOAD_COUNT - 1) {
            if(loadIndex == cardData.size()){
                firstIndex -= loadIndex;
                loadIndex = 0;
                continue;
            }else {
                mCurrentCard = new TinderCardView(getContext());
                mCurrentCard.bindData(cityName,sourceTag,cardData.get(loadIndex));
                mCurrentCard.setOnLoadMoreListener(this);
                mCurrentCard.setTinderListener(stackListener);
                addCardToStack(mCurrentCard);
            }

            loadIndex++;
        }
        int count = getChildCount();
        // Walks from the top child down. Depth 0 gets y 0, scale 1 and rotation 0, and each deeper
        // card drops one offset and shrinks by 1/50.
        for (int i = count - 1; i >= 0; i--) {
            TinderCardView child = (TinderCardView) getChildAt(i);
            if (child != null) {
                int newIndex = count - 1 - i;
                float newScale = 1 - (float) newIndex / SCALE_DIVISOR;
                child.animate()
                        .x(0.0f)
                        .y(newIndex * mCardOffset)
                        .scaleX(newScale)
                        .rotation(0)
                        .setInterpolator(new AnticipateOvershootInterpolator())
                        .setDuration(ANIM_DURATION_MS);
            }
        }

    }

    public interface StackListener {
        void onStackEmpty();
    }

    public int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int ScreenWidth = manager.getDefaultDisplay().getWidth();
        return ScreenWidth;
    }
}
