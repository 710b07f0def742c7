/*
 * A dialog fragment that shows one text message in the dialog_break_rule_account layout and cannot
 * be cancelled. A caller sets the text with setContent and then calls showDialog, which adds the
 * fragment with state loss allowed. onCreateDialog builds the window and fills the text view.
 * onResume sizes the window to three quarters of the screen width and centres it, using the
 * context stored in onAttach. The remaining overrides report lifecycle changes to the analytics
 * track helper.
 */
package com.velnono.base.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnono.base.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

import app.common.ScreenUtils;

@SensorsDataFragmentTitle(title = "黑名单弹窗")
public class BlackListDialog extends DialogFragment {

    public TextView contentView;
    public Context context;
    public String content;


    /**
     * Sets the two private flags that DialogFragment.show sets, then adds the fragment itself with
     * commitAllowingStateLoss, so the call does not throw when the host has already saved its
     * state. If a field lookup fails, the exception is printed and nothing is added.
     */
    public void showDialog(@NonNull FragmentManager manager, @Nullable String tag) {

        try {
            // Set DialogFragment's internal show flags via reflection, then add it directly
            Field mDismissed = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
            Field mShownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when content is null or empty, so the layout's own text stays. It needs
     * contentView, so it runs only from onCreateDialog.
     */
    public final void initData() {
        if (!TextUtils.isEmpty(this.content)) {
            contentView.setText(content);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AppCompatDialog appCompatDialog = new AppCompatDialog(getActivity());
        Window window = appCompatDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither the back key nor a tap outside the dialog closes it.
        appCompatDialog.setCancelable(false);
        appCompatDialog.setCanceledOnTouchOutside(false);
        appCompatDialog.setContentView(R.layout.dialog_break_rule_account);

        contentView = (TextView) appCompatDialog.findViewById(R.id.tv_content);
        initData();
        return appCompatDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {

        super.onResume();
        // The size is set once the dialog exists. For example, a 1080px-wide screen gives a window
        // width of 810px, and the height wraps the content.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            // 辅助视图占用屏幕宽度的百分之七十五
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) * 0.75);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 设置对话框显示在屏幕的方位
            layoutParams.gravity = Gravity.CENTER;
            getDialog().getWindow().setAttributes(layoutParams);
            // A ColorDrawable with no color draws nothing, so only the layout's own background
            // shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable());
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }


    /**
     * The Activity overload of onAttach also stores the context, so context is set on either
     * attach path.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * Must be called before the dialog is created; a later call does not reach the text view that
     * is already shown.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
