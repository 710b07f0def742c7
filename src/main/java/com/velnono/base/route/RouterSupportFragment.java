/*
 * The same one-shot activity-result relay as RouterFragment, built on the androidx Fragment. A
 * caller sets a request code and a listener. The first result with that code reaches the listener
 * and then clears it. The lifecycle overrides call the framework and then report pause, resume,
 * hide, view creation and user visibility to the analytics track helper.
 */
package com.velnono.base.route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import callback.ActivityResultListener;

public class RouterSupportFragment extends Fragment {
    /**
     * Stays 0 until setRequestCode is called, so before that a result with code 0 matches.
     */
    public int requestCode;
    public ActivityResultListener resultCallback;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mismatched codes and results that arrive with no listener are dropped; clearing the
        // listener afterwards makes delivery one-shot.
        if (resultCallback != null && this.requestCode == requestCode) {
            resultCallback.onActivityResult(requestCode, resultCode, data);
            resultCallback = null;
        }
    }


    public int getRequestCode() {
        return requestCode;
    }

    public void setResultCallback(ActivityResultListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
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
