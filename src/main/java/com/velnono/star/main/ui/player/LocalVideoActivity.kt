/*
 * Lets the user pick one local video from a two-column grid and returns it to the caller.
 * loadVideos queries videos on the io scheduler and delivers the list on the main thread. There
 * the loading view is hidden and the adapter receives the data; the loading helper's retry
 * callback runs the same load. Item clicks toggle the adapter's single selectedPosition. Confirm
 * returns RESULT_OK with the path and thumbnail extras, but only while an item is selected.
 */
package com.velnono.star.main.ui.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.entity.VideoInfoEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.star.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import app.common.VideoInfoLoader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_local_video.*
import app.ui.common.LoadingViewHelper

class LocalVideoActivity : RxAppCompatActivity(), View.OnClickListener {

    /**
     * Attached to space_loading in onCreate; its retry action calls loadVideos again.
     */
    private val retryHelper = LoadingViewHelper()
    private val adapter by lazy { LocalVideoAdapter() }

    companion object {
        private fun LocalVideoActivity.loadVideos() {
            // The emitter sends one list and nothing else. Only onNext acts: it hides the loading
            // view and replaces the adapter's data.
            Observable.create<List<VideoInfoEntity>> { emitLocalVideos(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<VideoInfoEntity>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: List<VideoInfoEntity>) {
                        retryHelper.hideLoading()
                        adapter.setNewData(t)
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                })
        }

        private fun LocalVideoActivity.emitLocalVideos(it: ObservableEmitter<List<VideoInfoEntity>>) {
            // Runs on an io thread because of subscribeOn, so the query stays off the main thread.
            val videos = VideoInfoLoader.queryVideos(this, 30, 10)
            it.onNext(videos)
        }

        /**
         * The parameter adapter shadows the field, so the selection is read through this.adapter.
         * With 2 selected, tapping 2 clears it to -1, while tapping 5 moves it to 5.
         * notifyDataSetChanged rebinds every row, so the checkbox of the old selection is
         * unticked.
         */
        private fun LocalVideoActivity.onItemClicked(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            if (position == this.adapter.selectedPosition) {
                this.adapter.selectedPosition = -1
            } else {
                this.adapter.selectedPosition = position
            }
            this.adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_video)
        BltStatusBarManager(this).setStatusBarPadding(toolbar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)

        retryHelper.attachLoadingView(space_loading) {
            loadVideos()
        }
        rvLocalVideo.layoutManager = GridLayoutManager(this, 2)
        rvLocalVideo.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(
                adapter,
                view,
                position
            )
        }

        // First load. Later loads come only from the retry callback.
        loadVideos()

        tvConfirm.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvConfirm -> {
                // -1 means nothing is selected, and confirm then neither sets a result nor
                // finishes.
                if (adapter.selectedPosition != -1) {
                    val videoInfo = adapter.getItem(adapter.selectedPosition)
                    val intent = Intent()
                    // getItem can return null, in which case both extras are put as null.
                    intent.putExtra("video_path", videoInfo?.path)
                    intent.putExtra("video_image_path", videoInfo?.thumbnailData)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // Runs for every click, whether or not a result was returned.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
