/*
 * Shows the user's auto-grab configuration list, lets them edit and submit it, delete single
 * entries and pick service areas. Every server call shows a loading dialog and dismisses it when
 * the response arrives. Calls use coroutines on lifecycleScope, except single-item deletion, which
 * uses RxJava with DeleteCallback. After a deletion succeeds the list is reloaded from the server.
 * Area names shown in the text field come from the ids returned with the list, resolved through
 * AreaFilter.
 */
package com.velnono.tourists.ui.clues

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.ApiConfig
import app.area.filter.AreaFilter
import app.binding3.ActivityAutoGrabAssistantBinding
import app.common.CityUtil
import app.common.LoadingDialogUtil
import app.common.awaitCommonResp
import app.ui.request.BaseObserver
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.greendao.Area
import com.velnono.tourists.adapter.AutoGrabAssistantAdapter
import com.velnono.tourists.entity.AutoGrabAssistantData
import com.velnono.tourists.entity.AutoGrabAssistantInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import network.TouristsApi

/**
 * 自动抢单助手
 */
class AutoGrabAssistantActivity : AppCompatActivity(), ViewFinder {

    private lateinit var binding: ActivityAutoGrabAssistantBinding

    /**
     * After a delete succeeds the list is reloaded; when isSuccess is false, rows from
     * getEmptyIdItems are appended to the server list so they survive the refresh.
     */
    private val adapter: AutoGrabAssistantAdapter by lazy {
        val adapter = AutoGrabAssistantAdapter()
        adapter.resultCallback = { isSuccess, id ->
            deleteItem(context = this, id = id) {
                loadGrabList(if (isSuccess) ArrayList() else adapter.getEmptyIdItems())
            }
        }
        adapter
    }

    /**
     * Built lazily with the current city id, so it is only created on the first tap on the area
     * field.
     */
    private val areaDialog: AreaSelectorDialog by lazy { AreaSelectorDialog(this, CityUtil.getCityId()) }

    private val presenter = ViewBinderImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoGrabAssistantBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.adapter = adapter
        binding.confirmButton.setOnClickListener { deleteTask(adapter.buildSubmitJson()) }

        // Joins selected ids and names with commas, so ids 11 and 12 become "[11,12]"; a null or
        // empty selection sends an empty string.
        areaDialog.onConfirm = { areas, _ ->
            val ids = StringBuilder()
            val names = StringBuilder()

            areas?.forEachIndexed {index, area ->
                ids.append(area.id)
                names.append(area.name)
                if (index != areas.lastIndex) {
                    ids.append(",")
                    names.append(",")
                }
            }

            val lastIds = if (ids.isNotEmpty()) "[$ids]" else ""
            binding.areaText.setText(names)
            cancelTask(lastIds)
        }

        binding.areaText.setOnClickListener { areaDialog.show() }

        // Starts with no extra rows, so the screen shows exactly what the server returns, or the
        // placeholder row.
        loadGrabList(ArrayList())
    }

    /**
     * Sends the adapter's JSON through addOrderTakingConfig and closes the screen on code 0; a
     * null or empty JSON returns without any request.
     */
    private fun deleteTask(json: String?) {
        if (json.isNullOrEmpty()) return
        lifecycleScope.launch {
            val dialog = LoadingDialogUtil.createLoadingDialog(this@AutoGrabAssistantActivity)
            dialog.show()
            val resp = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .addOrderTakingConfig(json)
                    .awaitCommonResp()
            dialog.dismiss()
            if (resp.code == 0) {
                ToastUtil.show(resp.msg)
                finish()
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    /**
     * The action passed in runs only through DeleteCallback.onSuccess, never on failure or error.
     */
    fun deleteItem(context: androidx.fragment.app.FragmentActivity, id: String, action: () -> Unit) {
        val dialog = LoadingDialogUtil.createLoadingDialog(context);
        dialog.show()
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .deleteOrderTakingConfig(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteCallback(action, dialog, context))
    }

    /**
     * Marks a copy of each second-level city as checked, expands it with buildAreaList and drops
     * the entry equal to the city itself, then collects the names of sub-areas whose id is in the
     * list.
     */
    fun loadAreaNames(id: List<String>) {
        if (id.isEmpty()) return
        lifecycleScope.launch {
            // The entry named "附近" is excluded before expansion.
            val cities = AreaFilter.getSecondLevelCities(LinkedHashMap()).filter { it.name != "附近" }
            val ids = id.associateBy { it }
            val result = StringBuilder()
            if (cities.isNotEmpty()) {
                for (city in cities) {
                    val copy = Area().also { area ->
                        area.checked = true
                        area.id = city.id
                        area.fid = city.fid
                        area.name = city.name
                    }
                    val areas = AreaFilter.buildAreaList(LinkedHashMap(), listOf(copy)).filter { it.id != copy.id }
                    // Stores the expanded sub-areas on the city object as a side effect.
                    city.sub = areas
                    val filter = areas.filter { ids.containsKey(it.id) }
                    filter.forEach {
                        result.append(it.name).append(",")
                    }
                }
            }
            // Removes the trailing comma; with no matches the existing text is left unchanged.
            if (result.isNotEmpty()) {
                result.deleteCharAt(result.length - 1)
                binding.areaText.setText(result)
            }
        }
    }

    /**
     * Server rows come first, followed by the rows passed in data.
     */
    private fun loadGrabList(data: List<AutoGrabAssistantInfo>) {
        lifecycleScope.launch {
            val dialog = LoadingDialogUtil.createLoadingDialog(this@AutoGrabAssistantActivity);
            dialog.show()
            val resp = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .getOrderTakingConfigList()
                    .awaitCommonResp()
            dialog.dismiss()
            if (resp.code == 0) {
                val list = (resp.result as AutoGrabAssistantData?)?.list ?: ArrayList()
                list.addAll(data)
                // With no rows at all, a single placeholder with an empty id is added, so the list
                // is never empty.
                if (list.isEmpty()) {
                    list.add(AutoGrabAssistantInfo("", "接单时间段", "0", null))
                }
                adapter.setNewData(list)
                // A missing result or limit makes maxCount 0.
                adapter.maxCount = (resp.result as AutoGrabAssistantData?)?.max_limit ?: 0
                binding.tipText.text = (resp.result as AutoGrabAssistantData?)?.top_notice
                loadAreaNames((resp.result as AutoGrabAssistantData?)?.area_id_list ?: emptyList())
            } else {
                ToastUtil.show(resp.msg)
            }
        }
    }

    /**
     * Saves the area selection through saveCommonArea and shows the server message whether or not
     * the code is 0.
     */
    private fun cancelTask(id: String) {
        lifecycleScope.launch {
            val dialog = LoadingDialogUtil.createLoadingDialog(this@AutoGrabAssistantActivity);
            dialog.show()
            val resp = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                    .saveCommonArea(id)
                    .awaitCommonResp()
            dialog.dismiss()
            if (resp.code == 0) ToastUtil.show(resp.msg)
            else ToastUtil.show(resp.msg)
        }
    }

    /**
     * Delegates view lookup to the ViewBinderImpl instance.
     */
    override fun <T : View> findView(owner: ViewFinder2, id: Int): T? {
        return presenter.findView(owner, id)
    }

    /**
     * Every outcome dismisses the loading dialog.
     */
    class DeleteCallback(private val action: (() -> Unit)?,
                         val dialog: Dialog,
                         private val activity: androidx.fragment.app.FragmentActivity?) : BaseObserver<String>() {
        override fun onFailure(resp: CommonResp<String>?) {
            ToastUtil.show(resp?.msg)
            dialog.dismiss()
        }

        override fun onSuccess(data: String?) {
            ToastUtil.show("已删除")
            action?.invoke()
            dialog.dismiss()
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)
            dialog.dismiss()
            // The error toast is skipped when the activity is null or already finishing.
            if (activity != null && !activity.isFinishing) {
                ToastUtil.show(toErrorMessage(activity, throwable))
            }
        }
    }
}
