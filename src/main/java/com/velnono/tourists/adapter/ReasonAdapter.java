/*
 * Binds a single-choice list of ReasonItemInfo reasons and shows the chosen row with a checked
 * CheckBox and red_ff3e33 text. A row click moves selectedPosition and rebinds the previous and
 * new rows. getSelectedItem returns the choice.
 */
package com.velnono.tourists.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.tourists.R;
import com.velnono.tourists.entity.ReasonItemInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class ReasonAdapter extends BaseQuickAdapter<ReasonItemInfo, BaseViewHolder> {
    /**
     * Stays -1 until a row is clicked. The CheckBox state is recomputed from this value on each
     * bind rather than kept in the view.
     */
    public int selectedPosition = -1;

    public ReasonAdapter() {
        super(R.layout.item_reason_dialog);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ReasonItemInfo itemData) {
        CheckBox cbReason = baseViewHolder.getView(R.id.cbReason);
        baseViewHolder.setText(R.id.tvReason, itemData.getContent());
        boolean isSelected = baseViewHolder.getBindingAdapterPosition() == selectedPosition;
        cbReason.setChecked(isSelected);
        baseViewHolder.setTextColor(R.id.tvReason, ContextCompat.getColor(mContext, isSelected ?
                R.color.red_ff3e33 : R.color.color_333333));

        // The whole row takes the click. The listener is replaced each bind and reads the position
        // when clicked.
        baseViewHolder.itemView.setOnClickListener(v -> onItemClick(baseViewHolder, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(BaseViewHolder baseViewHolder, View v) {
        int position = baseViewHolder.getBindingAdapterPosition();
        // A repeat tap on the chosen row does not clear it.
        if (position == selectedPosition) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int lastPosition = selectedPosition;
        selectedPosition = position;
        // Protects notifyItemChanged from the initial -1 and from an index past the end after the
        // list shrank.
        if (lastPosition > -1 && lastPosition < getItemCount()) {
            notifyItemChanged(lastPosition);
        }
        notifyItemChanged(selectedPosition);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public ReasonItemInfo getSelectedItem() {
        // Returns null when nothing is chosen or when the stored position lies outside the current
        // data.
        if (selectedPosition < 0 || selectedPosition >= getItemCount()) {
            return null;
        }
        return getItem(selectedPosition);
    }
}
