/*
 * Shows a user who is not yet a partner a preview list of generated trip entries, each with a time
 * within the next two hours. After the list is filled, an Rx interval runs every second and
 * refreshes the countdown on each visible row through the adapter; onDestroy disposes it. Tapping
 * a row only shows a toast. The bottom button opens a web page with the stored auth address for a
 * result, and returning with request code 1 posts an event and closes this page. The auth address
 * survives recreation through the saved state bundle.
 */
package com.velnono.tourists.ui

import android.app.AlarmManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.PushCluesPreviewAdapter
import com.velnono.tourists.entity.CluePushListBean
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.android.synthetic.main.activity_push_clues_preview.*
import org.greenrobot.eventbus.EventBus
import router.NavigationHelper

/**
 * 推送线索预览页面
 * 非合伙人展示，可以申请开通合伙人
 */
@Suppress("DEPRECATION")
class PushCluesPreviewActivity : RxAppCompatActivity() {
    
    /** auth 地址 */
    private var authUrl: String? = null
    
    /** 每秒刷新的订阅 */
    private var subscription: Disposable? = null
    
    /** adapter 核心 */
    private val adapter = PushCluesPreviewAdapter()
    
    /** 随机数 */
    private val random = Random(0)
    
    /**
     * Formats each generated trip time to the minute, so a moment at 14:07:45 is shown as 14:07 on
     * its date.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_clues_preview)
    
        // Reading from saved state first keeps the address that onSaveInstanceState stored when
        // the activity is recreated, instead of relying only on the launching intent.
        authUrl = if (savedInstanceState != null) {
            savedInstanceState.getString(INTENT_KEY_AUTH_URL)
        } else {
            intent.getStringExtra(INTENT_KEY_AUTH_URL)
        }
    
        initViews()
        // The upper bound is exclusive, so the list has 5 to 14 items; because random is seeded
        // with 0, every new instance draws the same counts and offsets.
        val size = random.nextInt(5, 15)
        adapter.setNewData(mutableListOf<CluePushListBean.Item>().apply {
            repeat(size) {
                add(createTripItem())
            }
        })
        // The click arguments are ignored, so any row tap ends in the same toast.
        adapter.setOnItemClickListener { adapter, view, position ->
            showAgreeHint(adapter, view, position)
        }
        // Started only after the data is set; the handle is kept so onDestroy can stop it.
        startTimeRefresh()
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(INTENT_KEY_AUTH_URL, authUrl)
    }
    
    override fun onDestroy() {
        // Disposing before super stops the ticks from touching rv_renters once the activity is
        // being torn down.
        subscription?.dispose()
        super.onDestroy()
    }
    
    /**
     * 展示同意提示
     */
    private fun showAgreeHint(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        ToastUtil.show("请先点击下方按钮成为合伙人")
    }
    
    @Suppress("UNUSED_PARAMETER")
    fun onAuthClick(view: View) {
        val bundle = Bundle()
        // The address goes under the key "web_url"; request code 1 is the value onActivityResult
        // checks.
        bundle.putString("web_url", authUrl)
        NavigationHelper.startForResultWithBundle(
                this@PushCluesPreviewActivity,
                "/OARWebModule/generalWebViewPage",
                bundle,
                1
        )
    }
    
    /**
     * 创建一条trip
     */
    private fun createTripItem(): CluePushListBean.Item {
        // The offset is drawn from 0 up to but not including two hours in milliseconds, so an
        // offset of 1,800,000 gives a time 30 minutes from now.
        val time = System.currentTimeMillis() + random.nextLong(2 * AlarmManager.INTERVAL_HOUR)
        return CluePushListBean.Item().apply {
            trip_time = dateFormat.format(time)
        }
    }
    
    /**
     * 初始化界面
     */
    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        rv_renters.adapter = adapter
        
        // The method reference fits the click listener signature because onAuthClick takes a
        // single View.
        tv_agree.setOnClickListener(this::onAuthClick)
    }
    
    /**
     * 开启每秒刷新
     */
    private fun startTimeRefresh() {
        subscription = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only attached children are walked, so off-screen rows are skipped and are
                    // refreshed on a later tick once shown.
                    val childCount = rv_renters.childCount
                    for (i in 0 until childCount) {
                        val child = rv_renters.getChildAt(i)
                        // Rows with no holder stored under the item layout id are skipped.
                        val holder = child.getTag(R.layout.recycle_item_push_clues) as BaseViewHolder?
                        if (holder != null) {
                            val pos = rv_renters.getChildAdapterPosition(child)
                            // Subtracting the header count turns an adapter position into a data
                            // index, so with one header position 3 maps to item 2; a position of
                            // -1 during layout fails the range check.
                            val index = pos - adapter.headerLayoutCount
                            if (index >= 0 && index < adapter.data.size) {
                                val item = adapter.getItem(index)
                                if (item != null) {
                                    adapter.bindCountDownTimer(holder, item)
                                }
                            }
                        }
                    }
                }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so any return from the request-code-1 page posts the
        // event and finishes.
        if (requestCode == 1) {
            EventBus.getDefault().post(CommonBean("push_clues_auth", "1"))
            finish()
        }
    }
    
    companion object {
        
        /**
         * One key serves both the launching intent extra and the saved state bundle.
         */
        private const val INTENT_KEY_AUTH_URL = "auth_url"
    }
}
