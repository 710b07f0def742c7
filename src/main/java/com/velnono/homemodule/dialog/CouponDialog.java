/*
 * Shows a coupon popup as a DialogFragment filled from a HomePopupItemEntity, which the caller
 * must pass through setPopupItem before the dialog is created because the item is read only when
 * the views are filled. onCreateDialog inflates the layout, binds the views into public fields and
 * calls initData, which wires both buttons to onClick and fills the title, body and coupon text.
 * onResume then sizes the window to three quarters of the screen width, centred, using the context
 * saved in onAttach. Every dismissal is forwarded to dismissListener, and most lifecycle callbacks
 * also report to the Sensors Data tracking helpers.
 */
package com.velnono.homemodule.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.velnono.base.utils.RichTextHelper;
import com.velnono.homemodule.R;
import com.velnono.homemodule.bean.HomePopupItemEntity;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import router.Router;

import app.common.ScreenUtils;

/**
 * @Description 优惠券弹窗
 */
public class CouponDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Set by either onAttach overload and used for routing and for reading the screen width, so it
     * is null until the fragment attaches.
     */
    public Context context;

    /**
     * Each view field is filled by findViewById in onCreateDialog and stays null until then.
     */
    public ImageView couponBgView;
    public TextView couponTextView;
    public TextView titleView;
    public TextView contentView;
    public TextView useButton;
    public ImageView closeButton;

    /**
     * Read by initData and onClick; when it is null the dialog keeps the layout's own texts and
     * the use button does nothing.
     */
    public HomePopupItemEntity popupItem;

    /** Told when the dialog goes (the home page's popup queue moves on). */
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Must run after the views are bound, as onCreateDialog does; the listeners are attached even
     * without popupItem, so the close button still works.
     */
    public final void initData() {
        useButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (popupItem != null) {
            titleView.setText(popupItem.getTitle());
            contentView.setText(popupItem.getContent());

            // The coupon text is a fixed literal, not taken from popupItem; only the currency sign
            // and the label are set to size 12.
            RichTextHelper.from(getActivity(), "¥299\n优惠券")
                    .find("¥").setTextSize(12)
                    .find("优惠券").setTextSize(12)
                    .into(couponTextView);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        final int i = v.getId();
        // The use button opens the item's confirm URL but leaves the dialog showing; only the
        // close button dismisses, which reaches onDismiss and the listener.
        if(i == R.id.blt_tv_use){
            if (popupItem != null) {
                Router.getInstance().openUrl(context, popupItem.getConfirm_module_url());
            }

        } else if(i == R.id.iv_del){
            // 关闭
            dismiss();

        }
        // Runs after the branch for every click, so analytics records taps on both buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built on the hosting activity, so this must run while the fragment is
        // attached.
        final AppCompatDialog dialog = new AppCompatDialog(getActivity());

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.dialog_coupon_info);
        couponBgView = dialog.findViewById(R.id.iv_coupon_bg);
        couponTextView = dialog.findViewById(R.id.tv_coupon);
        titleView = dialog.findViewById(R.id.tv_title);
        contentView = dialog.findViewById(R.id.tv_content);
        useButton = dialog.findViewById(R.id.blt_tv_use);
        closeButton = dialog.findViewById(R.id.iv_del);

        // initData runs once per dialog creation, so a popupItem set after this point is not shown
        // until the dialog is recreated.
        initData();

        return dialog;
    }

    /**
     * 设置Dialog 属性
     */
    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();

        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            // Example: on a screen 1080 pixels wide, 1080 * 0.75 = 810 pixels after the int cast;
            // the height follows the content.
            lp.width = (int) (ScreenUtils.INSTANCE.getScreenWidth(context) *0.75);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(lp);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        }

        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; when it is unset nothing is forwarded.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Also stores the context, so context is set whichever onAttach overload the framework calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Must be called before the dialog is created; see initData.
     */
    public void setPopupItem(HomePopupItemEntity popupItem) {
        this.popupItem = popupItem;
    }

    /**
     * This override and the ones after it call super and then report the state change to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
