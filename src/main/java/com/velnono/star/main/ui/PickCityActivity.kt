/*
 * Lets the user pick a city from a list stored as a JSON file in the app's cache directory. The
 * file is read on the IO thread, and the text is saved to preferences, parsed into CityEntity
 * items and shown in the RecyclerView on the main thread. initView sets up the list and the
 * loading view, whose retry runs loadData again. A tap on a city stores its id as the current city
 * and posts refresh_auth_status and city_change events. It then returns the city name as an OK
 * result and closes.
 */
package com.velnono.star.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CityEntity
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.star.R
import com.velnono.star.main.adapter.PickCityListAdapter
import app.common.CityUtil
import app.common.FileUtil
import app.common.JsonUtils
import app.common.PrefsStore
import app.pay.view.PayPlaceholderView
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.google.gson.reflect.TypeToken
import app.tourists.presenter.LoadingPresenter
import app.tourists.presenter.LoadingView
import java.io.File

/**
 *  选择城市
 */
class PickCityActivity : BaseMvpActivity<LoadingView>(),
        PayPlaceholderView, BaseQuickAdapter.OnItemClickListener {


    override fun initStatusBar() {
        super.initStatusBar()
        // The toolbar gets padding equal to the status bar height, and the status bar icons switch
        // to dark.
        BltStatusBarManager(this).setStatusBarPadding(findView<BltToolbar>(this, R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }


    /**
     * 获取城市列表数据
     */
    override fun loadData() {
        // The source emits the file's text once and never completes; each call to loadData,
        // including each retry, reads the file again.
        Observable.create(ObservableOnSubscribe<String> { emitter ->
            val cityFile = File(cacheDir, "chugefang_city_list.json")
            val cityInfo = FileUtil.readFileToString(cityFile)
            emitter.onNext(cityInfo)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ s ->
                    PrefsStore.putString("city_list", s)
                    val citys = JsonUtils.getGson().fromJson<List<CityEntity>>(s, object : TypeToken<List<CityEntity>>() {

                    }.getType())
                    // setNewData replaces the whole list, so a reload does not add duplicate rows.
                    adapter.setNewData(citys)
                }, { _ ->
                    // A missing or unreadable city list leaves the current list as it is.
                })
    }


    /**
     * The adapter is created along with the activity, before onCreate, so initView and loadData
     * can both use it.
     */
    val adapter = PickCityListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatusBar()
        initView()

    }

    override fun initView() {
        findView<RecyclerView>(this, R.id.rv_city_list)!!.layoutManager = LinearLayoutManager(this)
        adapter.bindToRecyclerView(findView<RecyclerView>(this, R.id.rv_city_list))
        adapter.onItemClickListener = this

        // The loading view is attached over the RecyclerView, and its retry callback runs loadData
        // again.
        pageObserver.attachLoadingView(findView<RecyclerView>(this, R.id.rv_city_list)!!) {
            loadData()
        }

        loadData()
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row's position indexes into the adapter's current data, so the tapped row and the
        // stored city id always match.
        CityUtil.setCurrentCityId((adapter!!.data[position] as CityEntity).city_id)


        val intent = Intent()
        intent.putExtra("city_name", (adapter!!.data[position] as CityEntity).city_name)
        // Both events are posted before the result is set and the activity finishes, so
        // subscribers hear of the change first.
        EventBus.getDefault().post(CommonBean("refresh_auth_status", "1"))
        EventBus.getDefault().post(CommonBean("city_change", "1"))
        this.setResult(Activity.RESULT_OK, intent)
        this.finish()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pick_city
    }

    override fun createPresenter(): LoadingView {
        // The presenter gets the same pageObserver that initView attaches to the list's loading
        // view.
        return LoadingPresenter(this, pageObserver)
    }


}
