/*
 * Runs a paged keyword search for subdistricts through getSubdistrictList and pushes each non-null
 * page to SearchSubdistrictView, toasting the server message on failure. It keeps no paging state,
 * so callers pass the page number each time.
 */
package app.exchange

import api.ApiConfig
import api.house.HomeApiService
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.SearchSubdistrictInfo
import home.view.SearchSubdistrictView
import mvp.BasePresenter

class SubdistrictSearchPresenter(private val mSubdistrictSearchView:
                                 SearchSubdistrictView) : BasePresenter<SearchSubdistrictView>(mSubdistrictSearchView), ExchangeHistoryView {
    /**
     * Sends pageNo under P, a fixed 10 under S and the keyword as given, so an empty keyword is
     * sent unchanged.
     */
    override fun showHistoryItem(pageNo: Int, keyword: String) {
        val param = mutableMapOf<String, Any>()
        param["P"] = pageNo
        param["S"] = 10

        param["keywords"] = keyword
        ApiConfig.getClientRetrofit()
                .create<HomeApiService>(HomeApiService::class.java)
                .getSubdistrictList(param)
                .compose(bindToLifecycle())
                .subscribe(object : BaseObserver<SearchSubdistrictInfo>() {
                    override fun onSuccess(data: SearchSubdistrictInfo?) {
                        if (data != null) {
                            mSubdistrictSearchView.showSubdistrictInfo(data)
                        }
                    }

                    // Neither override calls super, so any handling in BaseObserver's own
                    // onSuccess or onFailure does not run.
                    override fun onFailure(resp: CommonResp<SearchSubdistrictInfo>?) {
                        ToastUtil.showText(resp?.msg)
                    }
                })
    }
}
