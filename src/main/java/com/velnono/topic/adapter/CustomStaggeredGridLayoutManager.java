package com.velnono.topic.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Creates a StaggeredGridLayoutManager with given parameters.
     *
     * @param spanCount  If orientation is vertical, spanCount is number of columns. If
     *                   orientation is horizontal, spanCount is number of rows.
     * @param orientation {@link #VERTICAL} or {@link #HORIZONTAL}
     */
    public CustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * RecyclerView calls this four-argument constructor when the layout manager is named in an XML
     * layout.
     */
    public CustomStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        //禁用预测动画
        return false;
    }

    /**
     * An IndexOutOfBoundsException from the layout pass is printed and swallowed, so the pass
     * leaves children as super left them instead of crashing.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }


    }


}
