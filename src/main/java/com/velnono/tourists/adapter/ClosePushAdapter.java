/*
 * Binds a single-choice list of ReasonItemInfo reasons and marks the chosen row with a check icon
 * and red_ff3e33 text. A click moves selectedPosition and rebinds only the old and new rows.
 * getSelectedItem reads the choice back.
 */
package com.velnono.tourists.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.tourists.R;
import com.velnono.tourists.entity.ReasonItemInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class ClosePushAdapter extends BaseQuickAdapter<ReasonItemInfo, BaseViewHolder> {
    /**
     * -1 means nothing is chosen. The value is an adapter position, not an item, so it points at a
     * different item if the data changes.
     */
    public int selectedPosition = -1;

    public ClosePushAdapter() {
        super(R.layout.item_close_push);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ReasonItemInfo itemData) {
        ImageView ivCheck = baseViewHolder.getView(R.id.ivCheck);
        baseViewHolder.setText(R.id.tvCloseContent, itemData.getContent());
        boolean isSelected = baseViewHolder.getBindingAdapterPosition() == selectedPosition;
        ivCheck.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        baseViewHolder.setTextColor(R.id.tvCloseContent, ContextCompat.getColor(mContext, isSelected ?
                R.color.red_ff3e33 : R.color.color_333333));

        // The listener is replaced on every bind, and it reads the position at click time rather
        // than bind time.
        baseViewHolder.itemView.setOnClickListener(v -> onItemClick(baseViewHolder, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(BaseViewHolder baseViewHolder, View v) {
        int position = baseViewHolder.getBindingAdapterPosition();
        // Tapping the chosen row keeps it chosen; only the click is tracked.
        if (position == selectedPosition) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int lastPosition = selectedPosition;
        selectedPosition = position;
        // This check skips the initial -1 and any position past the end of a list that has since
        // shrunk.
        if (lastPosition > -1 && lastPosition < getItemCount()) {
            notifyItemChanged(lastPosition);
        }
        notifyItemChanged(selectedPosition);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public ReasonItemInfo getSelectedItem() {
        // Example: with 3 items and selectedPosition 5 left over from a larger list, this returns
        // null instead of reading past the end.
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return null;
        }
        return getItem(selectedPosition);
    }
}
