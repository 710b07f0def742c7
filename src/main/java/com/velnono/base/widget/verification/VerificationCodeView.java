/*
 * A widget for entering a fixed-length code as a row of cells. An EditText with a hidden cursor
 * takes the input. Each character is moved into the first empty TextView cell, and the EditText is
 * cleared and slid over the next cell. A DEL key event clears the last filled cell and slides it
 * back. The cells are built on the first size change, because their width comes from the measured
 * width. A listener hears onCodeDeleted per deletion and, posted, onCodeComplete once the last
 * cell is filled.
 */
package com.velnono.base.widget.verification;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnono.base.R;

import app.common.StringUtils2;

public class VerificationCodeView extends RelativeLayout {
    //设置几个密码框
    public int mCodeLength;
    /**
     * Receives typing but is emptied after each change, so its own text is never the code.
     */
    public EditText mEditText;
    public TextView[] mTextViews;
    public LinearLayout mContainer;
    /**
     * The attribute value read in initAttrs is replaced in initViews by a width computed from the
     * view's width.
     */
    public int mItemWidth;
    public int mTextColor;
    public float mTextSize;
    /**
     * 0 switches the EditText to a numeric keyboard; any other value keeps the layout's input
     * type.
     */
    public int mInputType;
    public CodeTextWatcher mTextWatcher = new CodeTextWatcher();
    public int mCurrentIndex = 0;
    /**
     * Ensures cells are inflated and added only once; later size changes do not rebuild them.
     */
    public boolean mInitialized = false;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public final void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView, defStyleAttr, 0);

        // Defaults: 6 cells, blue text, 16sp, 60dp width and input type 1.
        mCodeLength = typedArray.getInteger(R.styleable.VerificationCodeView_verificationCode_etNumber, 6);
        mTextColor = typedArray.getColor(R.styleable.VerificationCodeView_verificationCode_textColor, Color.BLUE);
        mTextSize = typedArray.getDimension(R.styleable.VerificationCodeView_verificationCode_textSize, spToPx(16, getContext()));
        mItemWidth = typedArray.getDimensionPixelSize(R.styleable.
                VerificationCodeView_verificationCode_textWidth, (int) dpToPx(60, getContext()));
        mInputType = typedArray.getInteger(R.styleable.VerificationCodeView_verificationCode_inputType, 1);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content height (AT_MOST) is forced to exactly 50dp; EXACTLY and UNSPECIFIED specs
        // pass through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) dpToPx(50, getContext()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!mInitialized) {

            initViews();
            mInitialized = true;
        }
    }

    public final void initViews() {
        // Integer division, so mCodeLength must be positive (0 throws ArithmeticException). For
        // example, width 1080 px, 8dp = 24 px and 6 cells give (1080 - 24) / 6 = 176 px.
        mItemWidth = (getWidth() - StringUtils2.dp2px(getContext(), 8.0F)) / mCodeLength;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_verifacation_code, this);
        mContainer = (LinearLayout) findViewById(R.id.container_et);
        mEditText = (EditText) findViewById(R.id.et);
        mEditText.setCursorVisible(false);
        mEditText.setWidth(mItemWidth);
        mEditText.setHeight(mItemWidth);
        if (mInputType == 0) {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // Caps the EditText at mCodeLength characters, so a paste cannot bring in more than there
        // are cells.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCodeLength)});
        Drawable divider = getContext().getResources().getDrawable(R.drawable.shape_verification_divider);
        divider.setBounds(0, 0, divider.getMinimumWidth(), divider.getMinimumHeight());
        //添加垂直分割线
        mContainer.setDividerDrawable(divider);
        mTextViews = new TextView[mCodeLength];
        // Width 0 with weight 1, shared by every cell, splits the container width equally among
        // them.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        for (int i = 0; i < mCodeLength; i++) {
            TextView itemTextView = new TextView(getContext());
            itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            itemTextView.setTextColor(mTextColor);
            itemTextView.setWidth(mItemWidth);
            itemTextView.setHeight(mItemWidth);
            itemTextView.setGravity(Gravity.CENTER);
            // Cells never take focus, so focus and the keyboard stay with the EditText.
            itemTextView.setFocusable(false);
            itemTextView.getPaint().setFakeBoldText(true);
            itemTextView.setBackground(getContext().getResources().getDrawable(R.drawable.layer_bottom_gray));
            mTextViews[i] = itemTextView;
        }
        for (TextView textView : mTextViews) {
            mContainer.addView(textView, params);
        }
        bindListeners();
    }

    public final void bindListeners() {
        mEditText.addTextChangedListener(mTextWatcher);
        mEditText.setOnKeyListener((view, keyCode, keyEvent) -> this.onKey(view, keyCode, keyEvent));
    }

    private boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Consumes DEL key-down; other keys and actions return false and follow normal handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            deleteLast();
            return true;
        }
        return false;
    }

    /**
     * Scans from the end for the first non-blank cell; whitespace-only cells count as empty.
     * Example: cells "1","2","" clears index 1 and slides the EditText to position 1. With no
     * filled cell, nothing changes and no callback fires.
     */
    public final void deleteLast() {
        for (int i = mTextViews.length - 1; i >= 0; i--) {
            TextView textView = mTextViews[i];
            if (!"".equals(textView.getText().toString().trim())) {
                textView.setText("");
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.layer_bottom_gray));
                if (mCompleteListener != null) {
                    mCompleteListener.onCodeDeleted();
                }
                animateShift(mEditText, i);
                break;
            }
        }
    }

    /**
     * Fills the first blank cell, upper-cased, and slides the EditText ahead. If every cell is
     * filled, the character is dropped.
     */
    private void setText(String text) {
        for (int i = 0; i < mTextViews.length; i++) {
            TextView textView = mTextViews[i];
            if ("".equals(textView.getText().toString().trim())) {
                animateNext(mEditText, i);
                textView.setText(text.toUpperCase());
                textView.setBackground(getContext().getResources().getDrawable(R.drawable.layer_bottom_orange));
                if (mCompleteListener != null && i == mTextViews.length - 1) {
                    // Posting defers onCodeComplete until after the current text-change pass has
                    // returned.
                    textView.post(() -> notifyComplete());
                }
                break;
            }
        }
    }

    public class CodeTextWatcher implements TextWatcher {


        @Override
        public void afterTextChanged(Editable editable) {
            String content = editable.toString();
            if (!TextUtils.isEmpty(content)) {
                // Splits the typed or pasted text into single-character strings, handled one at a
                // time.
                String[] chars = content.split("");
                for (int i = 0; i < chars.length; i++) {
                    if (i <= mCodeLength) {
                        setText(chars[i]);
                        // Clearing re-enters afterTextChanged with empty text, which the isEmpty
                        // check ignores.
                        mEditText.setText("");
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }

    /**
     * Writes cells directly, without animation, backgrounds or listener calls, then stops the
     * EditText taking focus. mTextViews exists only after the first size change, and content
     * longer than mCodeLength throws ArrayIndexOutOfBoundsException.
     */
    public void setContent(String content) {
        for (int i = 0; i < content.length(); i++) {
            mTextViews[i].setText(String.valueOf(content.charAt(i)));
        }
        mEditText.setFocusable(false);
    }

    /**
     * Walks down to index 0, so the last animation started leaves the EditText over the first
     * cell; the listener is not told.
     */
    public void clearAll() {
        for (int i = mTextViews.length - 1; i >= 0; i--) {
            mTextViews[i].setText("");
            mTextViews[i].setBackground(getContext().getResources().getDrawable(R.drawable.layer_bottom_gray));
            animateShift(mEditText, i);
        }
    }


    public void animateShift(View view, int index) {
        // The target is (mItemWidth + 8dp) * index. With 176 px and 24 px, index 2 gives 400 px.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{view.getTranslationX(), (mItemWidth + (dpToPx(8, getContext()))) * index});
        animator.setDuration(200);
        animator.start();
    }


    public void animateNext(View view, int index) {
        float originTransX = view.getTranslationX();
        float curTransX;
        // The last cell has none after it, so the EditText stays over it. Otherwise it moves one
        // cell right; with the numbers above, index 0 goes to 200 px.
        if (index == mTextViews.length - 1) {
            curTransX = (mItemWidth + dpToPx(8, getContext())) * index;
        } else {
            curTransX = (mItemWidth + dpToPx(8, getContext())) * ++index;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{originTransX, curTransX});
        animator.setDuration(200);
        animator.start();
    }

    public float spToPx(float sp, Context context) {
        Resources resources = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
        return px;
    }

    public float dpToPx(float dp, Context context) {
        Resources resources = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        return px;
    }

    public interface InputCompleteListener {


        void onCodeComplete();

        void onCodeDeleted();
    }

    /**
     * Empty cells add nothing, so a partial code comes back shorter than mCodeLength;
     * getVerificationContent builds the same string.
     */
    public String getVerification() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mTextViews.length; i++) {
            stringBuilder.append(mTextViews[i].getText().toString());
        }
        return stringBuilder.toString();
    }

    public String getVerificationContent() {
        StringBuilder stringBuilder = new StringBuilder();
        for (TextView textview : mTextViews) {
            stringBuilder.append(textview.getText().toString());
        }
        return stringBuilder.toString();
    }

    public InputCompleteListener mCompleteListener;

    public void setInputCompleteListener(InputCompleteListener completeListener) {
        mCompleteListener = completeListener;
    }

    /**
     * Only reached through the post in setText, which first checked that mCompleteListener was
     * set.
     */
    private void notifyComplete() {
        mCompleteListener.onCodeComplete();
    }
}
