package app.sell2

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.BeforeGrabPushResp

/**
 * What the customer-source page asks [HouseSellViewModel]. The page's parts name the same requests
 * otherwise: the balance row and tabs send [CustomerSourceAction]s (Recharge = VerifySign, BindPager =
 * SetPendingSource), the plaza list [CustomerPlazaIntent]s (Refresh, LoadMore, Buy = RequestGrab).
 */
abstract class HouseSellIntent {
    object LoadMore : CustomerPlazaIntent()
    object Refresh : CustomerPlazaIntent()
    /** The tab pager that a bought lead moves to 我的客源. */
    class SetPendingSource(val state: PagerState) : CustomerSourceAction()
    /** 去充值: check the signed contract, then offer the recharge. */
    class VerifySign(val context: Context) : CustomerSourceAction()
    /** Buy lead [sourceId] with buy type [extra]. */
    class RequestGrab(val context: Context, val sourceId: String, val extra: String) : CustomerPlazaIntent()
}

abstract class CustomerSourceAction : HouseSellIntent() {
    companion object {
        fun Recharge(context: Context): CustomerSourceAction = VerifySign(context)
        fun BindPager(pagerState: PagerState): CustomerSourceAction = SetPendingSource(pagerState)
    }
}

abstract class CustomerPlazaIntent : CustomerSourceAction() {
    companion object {
        val Refresh: CustomerPlazaIntent get() = HouseSellIntent.Refresh
        val LoadMore: CustomerPlazaIntent get() = HouseSellIntent.LoadMore
        fun Buy(context: Context, clueId: String, buyType: String): CustomerPlazaIntent = RequestGrab(context, clueId, buyType)
    }
}

/** The view model's members under the names the page's dialogs and fragment use. */
fun HouseSellViewModel.grabPushResp(): BeforeGrabPushResp? = pushResp
fun HouseSellViewModel.setGrabPushResp(resp: BeforeGrabPushResp?) = setPushResp(resp)
fun HouseSellViewModel.recharge(activity: Activity?, amount: Int) = startPay(activity, amount)
fun HouseSellViewModel.confirmGrab() = submitSourceRequest()
fun HouseSellViewModel.isShowLoading(): Boolean = isLoading
fun HouseSellViewModel.updateSelectedAreas(areas: List<Area>) = setSelectedAreas(areas)

internal fun Context.getActivity(): Activity? = findActivity(this)
