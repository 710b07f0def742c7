package com.velnono.homemodule.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import api.house.HomeApiService
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.SheetHouseListAdapter
import com.velnono.homemodule.adapter.SheetTaskListAdapter
import com.velnono.homemodule.bean.MobileEntity
import com.velnono.homemodule.bean.SurveyHouseListData
import com.velnono.homemodule.bean.SurveyTaskListData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.NavigationHelper

/** A tab of the photo-survey page: one list, reloaded on the page's "sheetHouseRefresh" event; requests end with the view. */
abstract class SheetListFragment : Fragment() {
    protected lateinit var list: RecyclerView
    private val requests = CompositeDisposable()
    protected val api: HomeApiService get() = ApiConfig.getClientRetrofit().create(HomeApiService::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }.also { list = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bind()
        EventBus.getDefault().register(this)
        load()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        requests.clear()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: CommonBean) { if (event.key == "sheetHouseRefresh") load() }

    protected abstract fun bind()
    protected abstract fun load()

    /** Runs a request on the io pool and hands its result to [done] on the main thread. */
    protected fun <T> call(request: Observable<CommonResp<T>>, done: (T?) -> Unit) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<T>() {
            override fun onSubscribe(d: Disposable) { super.onSubscribe(d); requests.add(d) }
            override fun onSuccess(data: T?) = done(data)
            override fun onFailure(resp: CommonResp<T>?) = ToastUtil.show(resp?.msg)
        })
    }
}

/** 待拍房源: the houses of the agent's area waiting for photos; 抢单 grabs one (masked houses go to members first). */
class SheetHouseListFragment : SheetListFragment() {
    private val adapter = SheetHouseListAdapter()

    override fun bind() {
        adapter.bindToRecyclerView(list)
        adapter.setOnItemChildClickListener { _, v, position ->
            val house = adapter.data[position]
            if (v.id == R.id.ivGrabOrders) call(api.grabSurveyHouse(mapOf("house_id" to house.house_id.orEmpty()))) {
                ToastUtil.show("抢单成功")
                EventBus.getDefault().post(CommonBean("sheetHouseRefresh", "1"))
            }
        }
    }

    override fun load() {
        val area = arguments?.getString("area").orEmpty()
        call(api.getSurveyHouseList(mapOf("area" to area, "P" to "1", "S" to "20"))) { data: SurveyHouseListData? -> adapter.setNewData(data?.list) }
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int, area: String?) = SheetHouseListFragment().apply {
            arguments = Bundle().apply { putInt("status", status); putString("area", area) }
        }
    }
}

/** 已抢任务 (status 1) / 已提交任务 (status 2): the agent's photo tasks; 联系房东 dials the owner, 去拍房 opens the survey form. */
class SheetTaskListFragment : SheetListFragment() {
    private val status get() = arguments?.getInt("status") ?: 1
    private lateinit var adapter: SheetTaskListAdapter

    override fun bind() {
        adapter = SheetTaskListAdapter(status)
        adapter.bindToRecyclerView(list)
        adapter.setOnItemChildClickListener { _, v, position ->
            val task = adapter.data[position]
            when (v.id) {
                R.id.blContactLandlord -> call(api.callSurveyHouse(mapOf("house_id" to task.house_id.orEmpty()))) { m: MobileEntity? ->
                    if (m?.mobile.isNullOrEmpty()) ToastUtil.show("暂无房东电话")
                    else startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + m!!.mobile)))
                }
                R.id.tvGoTask -> NavigationHelper.openWithBundle(requireContext(), "/OARHouseModule/houseSurveyPage", Bundle().apply { putString("house_id", task.house_id) })
            }
        }
    }

    override fun load() {
        call(api.getSurveyTaskList(mapOf("status" to status.toString(), "P" to "1", "S" to "20"))) { data: SurveyTaskListData? -> adapter.setNewData(data?.list) }
    }

    companion object {
        @JvmStatic
        fun newInstance(status: Int) = SheetTaskListFragment().apply { arguments = Bundle().apply { putInt("status", status) } }
    }
}
