/*
 * Lets the user pick a commission allotment type from a list supplied by the server and submit
 * that choice. onCreate wires up the list and the save button, then calls loadTypes to fill the
 * adapter. On save, requestProfitRate sends the chosen type; on success it posts an EventBus event
 * carrying the type's display name and closes the screen. Each request shows its own loading
 * dialog, which is dismissed on both success and failure.
 */
package com.velnono.tourists.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.tourists.adapter.ProfitRateAdapter
import app.binding3.ProfitRateBinding
import util.DensityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.LoadingDialogUtil
import commission.CommissionAllotTypeListResp as ProfitRateListResult
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import app.ui.request.BaseObserver

class ProfitRateActivity : AppCompatActivity() {

    /**
     * Lazy, so the adapter exists by the time onCreate attaches it to the RecyclerView; its
     * getSelectedItem supplies the choice when saving.
     */
    private val adapter by lazy { ProfitRateAdapter() }
    private lateinit var binding: ProfitRateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfitRateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rv.adapter = adapter
        // The spacing is 5dp converted to pixels and then truncated to a whole number of pixels
        // for the decoration.
        val dp = DensityUtils.dpToPx(5.0f)
        binding.rv.addItemDecoration(SpacingDecoration(dp.toInt()))
        binding.tvSave.setOnClickListener {
            val item = adapter.getSelectedItem()
            // A missing selection, or one whose type is null or empty, stops here with a toast, so
            // requestProfitRate is never called with a blank type from this button.
            if (item?.getType().isNullOrEmpty()) {
                ToastUtil.show("未选择分佣")
                return@setOnClickListener
            }
            requestProfitRate(item?.getType() ?: "", item?.getTypeName() ?: "")
        }
        loadTypes()
    }


    /**
     * The server call runs on the io scheduler and its callbacks run on the main thread, so the
     * dialog, the EventBus post and finish all happen on the UI thread. On failure the activity
     * stays open and nothing is posted.
     */
    fun requestProfitRate(type: String, typeName: String) {
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        loadingDialog.show()
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .chooseCommissionAllotType(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>() {
                override fun onSuccess(result: String?) {
                    loadingDialog.dismiss()
                    // Tell the previous screen which commission type was chosen
                    EventBus.getDefault().post(CommonBean("refresh_profit_rate_type", typeName))
                    finish()
                }

                override fun onFailure(resp: CommonResp<String>?) {
                    loadingDialog.dismiss()
                }
            })
    }


    fun loadTypes() {
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(this)
        loadingDialog.show()
        ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            .getCommissionAllotTypeList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ProfitRateListResult>() {
                override fun onSuccess(result: ProfitRateListResult?) {
                    loadingDialog.dismiss()
                    // Replaces any earlier rows with the list from the server.
                    adapter.setNewData(result?.getTypeList())
                }

                override fun onFailure(resp: CommonResp<ProfitRateListResult>?) {
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Pads every item by space at top and bottom and by twice that on each side. For example, with
     * space 13 each row gets 13 px above and below and 26 px left and right, so adjacent rows end
     * up 26 px apart.
     */
    class SpacingDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.top = space
            outRect.bottom = space
            outRect.left = space + space
            outRect.right = space + space
        }
    }
}
