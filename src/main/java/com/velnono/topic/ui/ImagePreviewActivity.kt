/*
 * Shows a swipeable, one-image-at-a-time horizontal gallery of image URLs passed in the launching
 * intent, with an "index/total" label and a back button. onCreate must run initData before
 * initView: initData reads the list and the starting index, and closes the screen if there are no
 * images. initView builds the snapping list and keeps the label in step with whichever image has
 * settled into view.
 */
package com.velnono.topic.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import com.velnono.base.utils.BltStatusBarManager
import com.velnono.topic.R
import com.velnono.topic.adapter.ImagePreviewAdapter
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import kotlinx.android.synthetic.main.activity_image_preview.*

//图片预览
class ImagePreviewActivity : RxAppCompatActivity(), View.OnClickListener {
    // Stays null until initData runs, and initView's non-null assertions rely on onCreate skipping
    // it when the list is null or empty.
    private var imageUrls: ArrayList<String>? = null
    private var currentPosition: Int = 0
    private var adapter: ImagePreviewAdapter? = null

    var layoutManager: LinearLayoutManager? = null

    fun initData() {
        intent?.apply {
            imageUrls = getStringArrayListExtra("data")
            // Defaults to 0 when the intent has no "position" extra.
            currentPosition = getIntExtra("position", 0)
            if (imageUrls == null || imageUrls?.size == 0) {
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        adapter = ImagePreviewAdapter(imageUrls!!)
        layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvPreview.layoutManager = layoutManager
        rvPreview.adapter = adapter
        val linearSnapHelper = LinearSnapHelper()
        // attachToRecyclerView throws if a fling listener is already set, so any existing one is
        // cleared first.
        rvPreview.onFlingListener = null
        linearSnapHelper.attachToRecyclerView(rvPreview)
        rvPreview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The page label changes only once scrolling has settled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // For example, settling on the third of five images gives p = 2 and the label
                    // "3/5".
                    val p = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    tvPage.text = "${p + 1}/${imageUrls!!.size}"
                }
            }
        })
        // 展示初始位置的图片
        rvPreview.post {
            // scrollToPosition here starts from the idle state and causes no state change, so the
            // listener is not called and the label is set directly.
            tvPage.text = "${currentPosition + 1}/${imageUrls!!.size}"
            rvPreview.scrollToPosition(currentPosition)
        }
        ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        BltStatusBarManager(this).setStatusBarPadding(clToolbar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        initData()
        // finish() in initData does not stop onCreate, so this check keeps initView from running
        // without images.
        if (isFinishing) return
        initView()
    }
}
