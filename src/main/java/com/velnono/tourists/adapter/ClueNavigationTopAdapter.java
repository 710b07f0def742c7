/*
 * Binds a row of navigation titles where the item at selectedPosition gets red_ff3e33 medium-bold
 * text and a visible divider. Every other item gets color_666666 regular text and a hidden
 * divider. Callers move the highlight through setSelectedPosition, which rebinds every row.
 */
package com.velnono.tourists.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.base.widget.MediumBoldTextView;
import com.velnono.tourists.R;

import org.jetbrains.annotations.NotNull;

public class ClueNavigationTopAdapter extends BaseQuickAdapter<ClueNavigationTopAdapter.NavigationItem,
        BaseViewHolder> {

    /**
     * Starts at 0, so the first item is highlighted before setSelectedPosition is ever called.
     */
    public int selectedPosition = 0;

    /**
     * A plain holder of an id and a display title; convert reads only the title.
     */
    public static class NavigationItem {

        public NavigationItem(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String title;

        public int id;
    }

    public ClueNavigationTopAdapter() {
        super(R.layout.recycle_item_clue_navigation_top);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, NavigationItem t) {
        MediumBoldTextView textView = baseViewHolder.getView(R.id.ivNavigationIcon);
        // Both branches set the text, colour, divider and weight, so a recycled holder never keeps
        // the previous row's highlight.
        if (selectedPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setText(R.id.ivNavigationIcon, t.getTitle())
                    .setTextColor(R.id.ivNavigationIcon,
                            ContextCompat.getColor(mContext, R.color.red_ff3e33))
                    .setVisible(R.id.ivNavigationDivider, true);
            textView.setMediumBold(true);
        } else {
            baseViewHolder.setText(R.id.ivNavigationIcon, t.getTitle())
                    .setTextColor(R.id.ivNavigationIcon,
                            ContextCompat.getColor(mContext, R.color.color_666666))
                    .setVisible(R.id.ivNavigationDivider, false);
            textView.setMediumBold(false);
        }
    }


    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, because the previous position is overwritten and so cannot be
        // refreshed alone.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
