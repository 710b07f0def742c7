// Stand-in for contrarywind WheelView: a vertical picker wheel; dragging settles on an item and reports its index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic;
    private float dragOffset;
    private float lastY;
    private final float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** The list-picker form some callers use: plain strings, a selection index, a listener with the item. */
    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    private java.util.List<String> items;

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        VISIBLE_ITEMS = offset * 2 + 1;
        requestLayout();
    }

    public void setItems(final java.util.List<String> list) {
        items = list;
        setAdapter(new WheelAdapter<String>() {
            @Override public int getItemsCount() { return list.size(); }
            @Override public String getItem(int index) { return list.get(index); }
            @Override public int indexOf(String o) { return list.indexOf(o); }
        });
    }

    /** A negative index (not among the items) leaves the wheel where it is. */
    public void setSeletion(int index) {
        if (index >= 0) setCurrentItem(index);
    }

    public int getSeletedIndex() {
        return getItemsCount() == 0 ? -1 : currentItem;
    }

    public void setOnWheelViewListener(final OnWheelViewListener l) {
        setOnItemSelectedListener(index -> l.onSelected(index, items == null ? null : items.get(index)));
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel without telling the listener. */
    public void setCurrentItem(int currentItem) {
        this.currentItem = clamp(currentItem);
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = getItemsCount();
        if (count == 0) return 0;
        if (cyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight);
                dragOffset = 0;
                select(currentItem + steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void select(int index) {
        currentItem = clamp(index);
        invalidate();
        if (listener != null && getItemsCount() > 0) {
            listener.onItemSelected(currentItem);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (count == 0) return;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) index = clamp(index);
            else if (index < 0 || index >= count) continue;
            float y = centerY + i * itemHeight + dragOffset;
            textPaint.setColor(i == 0 && dragOffset == 0 ? Color.BLACK : Color.GRAY);
            Object item = adapter.getItem(index);
            canvas.drawText(String.valueOf(item), cx, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
