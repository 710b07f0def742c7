/*
 * A base fragment that times page views for analytics. A tracking session begins only while the
 * fragment is resumed, not hidden and visible to the user, and it ends on pause, on hide or when
 * visibility is lost. The tracking flag guards beginStatistics and endStatistics, so repeated
 * lifecycle events start or end a session only once. Extra parameters, which may be added only on
 * the main thread, go to PageStatistics when the session ends. The page parameter map is bound to
 * the root view when the view is created.
 */
package com.velnono.base.ui.base;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Map;

import statistics.PageStatistics;

/**
 * 所有页面的基类，页面应该有单独的方法来记录埋点业务参数。
 */
public class BltBaseStatisticsFragment extends RxFragment {


    /**
     * True between beginStatistics and endStatistics.
     */
    public boolean tracking = false;


    public Map<String, Object> pageStatistics;
    public Map<String, Object> extraParams;

    {
        // An instance initializer runs before any constructor body, so the page parameters exist
        // before onViewCreated binds them.
        pageStatistics = PageStatistics.createParams(this);
    }

    /**
     * Empty keys and null values are dropped without notice, and an existing key is overwritten.
     */
    public void addExtraStatisticsParam(String key, Object param) {
        checkMainThread();
        if (!TextUtils.isEmpty(key) && param != null) {
            ensureParamsMap();
            extraParams.put(key, param);
        }
    }

    public void addExtraStatisticsParams(Map<String, Object> params) {
        checkMainThread();
        if (params != null && params.size() > 0) {
            ensureParamsMap();
            extraParams.putAll(params);
        }
    }


    public final void checkMainThread() {
        // Throws on any thread other than the main thread, because the ArrayMap that holds the
        // parameters is not synchronized.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("请在主线程调用addExtraStatisticsParam方法");
        }
    }

    public final void ensureParamsMap() {
        if (extraParams == null) {
            extraParams = new ArrayMap<>();
        }
    }

    @CallSuper
    public void endStatistics() {
        if (tracking) {
            // extraParams is still null here if no parameter was ever added.
            PageStatistics.endTracking(this, this.extraParams);
            tracking = false;
        }
    }

    @CallSuper
    public void beginStatistics() {
        if (!tracking) {
            PageStatistics.beginTracking(this);
            PageStatistics.trackPageStart(this);
            tracking = true;
        }
    }


    public final void refreshStatistics() {
        // A fragment can be resumed yet hidden or not visible to the user, so each state is
        // checked. For example, onResume of a hidden page starts nothing, and a later
        // onHiddenChanged(false) starts the session.
        if (isHidden() || !getUserVisibleHint() || !isResumed()) {
            return;
        }
        beginStatistics();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshStatistics();
        } else {
            endStatistics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        endStatistics();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStatistics();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageStatistics.bindView(view, pageStatistics);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshStatistics();
        } else {
            endStatistics();
        }
    }


    public Map<String, Object> getExtraParams() {
        return extraParams;
    }
}
