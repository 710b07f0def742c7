/*
 * A base DialogFragment that builds its dialog with the bottom-sheet animation style, replaces the
 * window background and passes the window to StatusBarUtil.setTransparent. Each lifecycle and
 * visibility callback calls super first and then reports to the Sensors Analytics
 * FragmentTrackHelper. Subclasses therefore keep page tracking only if their overrides call super.
 */
package com.velnono.tourists.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velnono.tourists.R;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.StatusBarUtil;

public class BaseDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.Animation_Design_BottomSheetDialog);
        // requestWindowFeature must run before any content is set, which is why it comes right
        // after the dialog is built.
        dialog.requestWindowFeature(1);

        // Replaces the window's default background with a bare ColorDrawable.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        StatusBarUtil.setTransparent(dialog.getWindow());
        return dialog;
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
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }


    /**
     * ClosePrivivioTaskDialog overrides this method and calls super, which keeps view-creation
     * tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

}
