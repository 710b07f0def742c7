/*
 * Shows a dialog with a single-choice list of reason strings, a tips line, and cancel and submit
 * buttons. Callers must set the texts, reasons and clickListener before the view is created,
 * because onViewCreated copies them into the views only once. Both buttons forward to the one
 * clickListener, which can read the choice through getSelectedReason. Tapping the root view
 * dismisses the dialog. Row taps go to ReasonListAdapter, which tracks the chosen position.
 */
package com.velnono.tourists.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velnono.tourists.R;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.StringUtils2;

import org.jetbrains.annotations.NotNull;

public class ClosePrivivioTaskDialog extends BaseDialog implements View.OnClickListener {

    public List<String> reasons;
    public String cancelText;

    /**
     * Returns null before onViewCreated has built the adapter and while no reason is chosen.
     * Otherwise it returns the string at the chosen position.
     */
    public String getSelectedReason() {
        if (adapter != null) {
            int selectedPosition = adapter.getSelectedPosition();
            if (selectedPosition < 0) {
                return null;
            }
            return adapter.getItem(selectedPosition);
        }
        return null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Neither button dismisses the dialog here; closing after cancel or submit is up to
        // clickListener.
        if (v.getId() == R.id.tv_cancel) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }

        } else if (v.getId() == R.id.tv_submit) {

            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public String submitText;
    public String tipsText;

    /**
     * Both buttons share this listener, so it tells them apart by v.getId(): R.id.tv_cancel or
     * R.id.tv_submit.
     */
    public View.OnClickListener clickListener;

    /**
     * The value is read only in onViewCreated, so calling this after the view exists does not
     * change the shown text.
     */
    public void setCancelText(String text) {
        this.cancelText = text;

    }

    public void setSubmitText(String text) {
        this.submitText = text;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }


    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_close_privivio_task, container, false);
    }

    public RecyclerView recyclerView;
    public TextView cancelView;
    public TextView submitView;
    public ReasonListAdapter adapter;
    public TextView tipsView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_reasons);
        cancelView = view.findViewById(R.id.tv_cancel);
        submitView = view.findViewById(R.id.tv_submit);
        tipsView = view.findViewById(R.id.tv_tips);
        //点击根布局关闭弹层
        view.setOnClickListener(this::dismissOnClick);

        submitView.setText(submitText);
        cancelView.setText(cancelText);

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        // A new adapter is made each time the view is created, so a recreated view starts with no
        // reason chosen.
        adapter = new ReasonListAdapter();
        // Setting the adapter triggers onAttachedToRecyclerView, which builds the two backgrounds
        // before any row is bound.
        recyclerView.setAdapter(adapter);
        adapter.setNewData(reasons);

        // onReasonItemClick ignores the adapter passed to it and uses the field, which holds this
        // same ReasonListAdapter.
        adapter.setOnItemClickListener(this::onReasonItemClick);

        // Without tipsText, the layout's own text for tv_tips stays.
        if (tipsText != null) {
            tipsView.setText(tipsText);
        }
    }

    @SensorsDataInstrumented
    private void dismissOnClick(View v) {

        dismiss();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onReasonItemClick(BaseQuickAdapter adapter, View view, int position) {

        this.adapter.setSelectedPosition(position);
    }

    public void setTipsText(String text) {
        this.tipsText = text;
    }

    /**
     * A single-choice adapter for plain strings. selectedPosition -1 means none, and each bind
     * picks the colour and background from it.
     */
    public static class ReasonListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public int selectedPosition = -1;
        public Drawable normalBackground;
        public Drawable selectedBackground;

        public ReasonListAdapter() {
            super(R.layout.recycle_item_privivio_task_reason);
        }

        @Override
        public void convert(@NotNull BaseViewHolder baseViewHolder, String t) {

            // The chosen row gets color_0578F3 and selectedBackground; the others get color_333333
            // and normalBackground. Both are set on every bind, so recycled rows reset.
            baseViewHolder.setText(R.id.tv_text, t).setTextColor(R.id.tv_text, ContextCompat.getColor(mContext,
                    selectedPosition == baseViewHolder.getAdapterPosition() ? R.color.color_0578F3 :
                            R.color.color_333333));

            View textView = baseViewHolder.getView(R.id.tv_text);
            if (selectedPosition == baseViewHolder.getAdapterPosition()) {

                textView.setBackground(selectedBackground);
            } else {
                textView.setBackground(normalBackground);
            }


        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {

            // Skips the full rebind when the position is unchanged, so re-tapping the chosen
            // reason keeps it chosen and does nothing else.
            if (this.selectedPosition == selectedPosition) {
                return;
            }

            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            Context context = recyclerView.getContext();
            // Both drawables use the corner radius from StringUtils2.dp2px(context, 2.0F) and
            // differ only in fill colour. They are rebuilt on each attach from the RecyclerView's
            // context.
            selectedBackground = new DrawableCreator.Builder().setSolidColor(0xFFEFF7FF).setCornersRadius(StringUtils2.dp2px(context, 2.0F)).build();

            normalBackground = new DrawableCreator.Builder().setSolidColor(0xFFF8F8F8).setCornersRadius(StringUtils2.dp2px(context, 2.0F)).build();

        }
    }

}
