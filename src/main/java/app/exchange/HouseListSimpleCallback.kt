/*
 * Handles the recommended list requested by HomePresenter.showPageData: for page parameter "P"
 * equal to the Int 1, it flags the first recommended item as is_first_res, then passes any
 * non-null bean to the view. Failures are ignored.
 */
package app.exchange

import app.common.StringUtils2
import app.ui.request.BaseObserver
import com.velnono.base.entity.CommonResp
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean

class HouseListSimpleCallback(
    private val params: Map<String, Any>,
    private val presenter: HomePresenter,
    private val page: Int
) : BaseObserver<HouseListBean?>() {

    override fun onSuccess(bean: HouseListBean?) {
        if (bean != null) {
            if (StringUtils2.isNotEmpty(bean.rec_list)) {
                val p = params["P"]
                // The first rec_list element must be a HouseResBean, or the cast throws.
                if (p is Int && p == 1) {
                    (bean.rec_list[0] as HouseResBean).is_first_res = true
                }
            }
            presenter.view.showHouseListPage(page, bean)
        }
    }

    override fun onFailure(resp: CommonResp<HouseListBean?>?) {
    }
}
