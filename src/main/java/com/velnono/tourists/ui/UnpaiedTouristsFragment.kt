/*
 * Shows a fragment whose only action is a button that opens a fixed mini-program URL through
 * Router. initView2 wires the button, loadData2 loads nothing, and the presenter is created but
 * not called in this file.
 */
package com.velnono.tourists.ui

import android.view.View
import com.velnono.base.config.BaseFragment
import com.velnono.tourists.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.tourists.view.TouristsMarkerView
import kotlinx.android.synthetic.main.fragment_unpaied_tourists.*
import app.push.UnpaiedTouristsPresenter
import app.push.UnpaiedTouristsPresenterBase
import router.Router

class UnpaiedTouristsFragment : BaseFragment<UnpaiedTouristsPresenterBase>(), TouristsMarkerView,
    View.OnClickListener {
    /**
     * Nothing to load; the screen is static apart from the button.
     */
    override fun loadData2() {

    }

    override fun initView2() {
        initView()
    }

    override fun createPresenter(): UnpaiedTouristsPresenterBase {
        return UnpaiedTouristsPresenter(this)
    }

    fun initView(){
        btn_choose_area.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_unpaied_tourists
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // The URL is a constant string, so every tap opens the same target, using nonNullActivity
        // as the context.
        if (view?.id == R.id.btn_choose_area){
            Router.getInstance().openUrl(nonNullActivity, "WXMiniProgram://miniProgram?miniProgramUserName=gh_xxxxxxxxxxxx&miniProgramPath=pages/clue/clue")
        }
        // Every click is reported to analytics, including clicks on views other than the button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
