package com.velnono.homemodule.adapter;

import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velnono.homemodule.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.FrescoHelper;
import callback.SurveyCallback;

public class HouseSurveyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SurveyCallback listener;

    /**
     * Caller-supplied index passed back with every callback, separate from each photo's own index
     * in this adapter.
     */
    public int position;

    public HouseSurveyAdapter(SurveyCallback listener, int position) {
        super(R.layout.item_damage_facility_photo);
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        final SimpleDraweeView simpleDraweeView = helper.getView(R.id.photo_img);

        Uri uri;
        if (item.contains("http://") || item.contains("https://")) {
            uri = Uri.parse(item);
            helper.setGone(R.id.photo_delete_img, false);
        } else if (item.contains("res://com.velnono.star/")){
            uri = Uri.parse(item);
            helper.setGone(R.id.photo_delete_img, false);
        } else {
            uri = Uri.parse(String.format("file://%s", item));
            helper.setGone(R.id.photo_delete_img, true);
        }
        FrescoHelper.loadResizedImage(uri, simpleDraweeView, 70,
                70, true);
        // The source string is stored on the view so onPhotoClick can read it back.
        simpleDraweeView.setTag(item);
        simpleDraweeView.setOnClickListener(this::onPhotoClick);
        helper.getView(R.id.photo_delete_img).setOnClickListener(v -> onDeleteClick(helper, v));
    }

    @SensorsDataInstrumented
    private void onPhotoClick(View view){
        String pathname = (String) view.getTag();
        if (pathname.contains("res://com.velnono.star/")) {
            listener.onPhotoClick(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(BaseViewHolder helper, View view) {
        if (listener != null)
            listener.onDeleteClick(position, helper.getAdapterPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
