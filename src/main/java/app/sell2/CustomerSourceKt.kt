/*
 * Builds the Compose UI of a customer-source screen: an optional auto-rotating banner, a balance
 * row with a recharge button, and a two-tab pager whose first page shows CustomerPlazaPage and
 * whose second shows MyCustomersPage. User actions leave these composables through one showConfirm
 * callback that carries CustomerSourceAction values, such as Recharge and BindPager. Dialogs reads
 * the view model's grab push response on each recomposition and picks a dialog by its status.
 * Every dialog path closes itself by setting that response back to null. findActivity unwraps a
 * Context to the Activity that recharge receives.
 */
package app.sell2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.ShareInfo
import com.velnono.base.greendao.Area
import com.velnono.tourists.R
import com.velnono.tourists.entity.SellList2Resp
import com.velnono.tourists.ui.clues.AreaSelectorDialog
import app.sell2.CustomerPlazaPage
import app.sell.MyCustomersPage
import dialog.ConfirmDialog
import dialog.InputDialog
import image.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.NavigationHelper
import router.Router
import app.widget.LoadStatus
import app.common.StringUtils2
import titlebar.LoadingDialog
import widget.localNotPresent

/**
 * CompositionLocal that holds an AreaSelectorDialog; if no provider sits above the reader, its
 * default calls localNotPresent with the key name.
 */
val areaSelectorProvider =
    staticCompositionLocalOf<AreaSelectorDialog> { localNotPresent("LocalAreaSelectorDialog") }

/**
 * Shows the balance text exactly as given and leaves recharge handling to the caller: a click only
 * sends a Recharge action carrying the current context through onRecharge.
 */
@Composable
fun BalanceRow(text: String, onRecharge: (CustomerSourceAction) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFFFF2EB), Color.White)),
                RoundedCornerShape(8.dp)
            )
            .fillMaxWidth()
            .height(56.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_customer_source_balance),
            contentDescription = "余额",
            modifier = Modifier.padding(start = 10.dp)
        )
        Text(
            text = "我的余额",
            modifier = Modifier.padding(start = 8.dp),
            color = Color(0xFF333333),
            fontWeight = FontWeight.Bold
        )
        // weight(1f) gives the amount text all the remaining width, so the recharge button is
        // pushed to the row's right end whatever the amount's length.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            color = Color(0xFFFF3333),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // The context is captured during composition because the click lambda runs outside
        // composition and cannot read LocalContext there.
        val context = LocalContext.current
        // Modifier order matters here: the outer end padding is applied before clickable and so is
        // not tappable, while the pill background and its inner padding come after clickable and
        // all respond to taps.
        Text(
            text = "去充值",
            modifier = Modifier
                .padding(end = 15.dp)
                .composed {
                    // 无水波纹点击
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onRecharge(CustomerSourceAction.Recharge(context)) })
                }
                .background(Color(0xFFFF3333), RoundedCornerShape(50))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

@Composable
@Preview
fun BalanceRowPreview() {
    BalanceRow(text = "1000", onRecharge = {})
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Banner(list: List<ShareInfo>) {
    // The page count lambda reads list.size, so the pager follows the list's current length; an
    // empty list gives zero pages.
    val pagerState = rememberPagerState { list.size }
    val context = LocalContext.current
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
            .aspectRatio(3.55f)
            .fillMaxWidth()
    ) { currentPage ->
        val item = list[currentPage]
        // A tap is resolved in priority order: if need_login is "1" and the user is not logged in,
        // the login page opens; otherwise a non-empty module_url goes to Router; otherwise a
        // non-empty web_url is passed in a bundle to the web page; if none of these apply, the tap
        // does nothing.
        AsyncImage(
            model = item.image_url ?: "",
            contentDescription = item.desc,
            modifier = Modifier
                .composed {
                    // 无水波纹点击
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            if (item.need_login == "1" && !StringUtils2.isLogin(context)) {
                                NavigationHelper.navigate(context, "/OARUserInfoModule/presentLoginPage")
                            } else if (!item.module_url.isNullOrEmpty()) {
                                Router.getInstance().openUrl(context, item.module_url)
                            } else if (!item.web_url.isNullOrEmpty()) {
                                val bundle = Bundle()
                                bundle.putString("web_url", item.web_url)
                                NavigationHelper.navigateWithBundle(
                                    context,
                                    "/OARWebModule/generalWebViewPage",
                                    bundle
                                )
                            }
                        })
                }
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    // 自动轮播逻辑
    val scope = rememberCoroutineScope()
    // Auto-rotation runs only when there is more than one page. Because the effect is keyed on
    // currentPage, each page change, by swipe or by auto-scroll, restarts the 3-second wait.
    if (pagerState.pageCount > 1) {
        LaunchedEffect(pagerState.currentPage) {
            // The count is checked again inside the effect so the step still holds when the effect
            // body runs.
            if (pagerState.pageCount > 1) {
                delay(3_000L)
                // The next page wraps at the end: with 3 pages, page 2 gives (2 + 1) % 3 = 0.
                val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
                // The animation runs in the remembered composition scope, not in the effect's
                // scope. currentPage can change partway through the scroll, which restarts this
                // effect, and an animation tied to the effect would then be cancelled.
                scope.launch {
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }
    }
}


/**
 * 客户资源 正文内容
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CustomerSourceContent(
    status: LoadStatus,
    list: List<Area>,
    response: SellList2Resp?,
    listData: List<SellList2Resp.Item>,
    showConfirm: (CustomerSourceAction) -> Unit
) {
    // The banner appears only when the list is non-empty, and the balance row only when
    // account_balance is non-null. The BindPager action is sent during composition, so it is
    // repeated with the same remembered pager state on every recomposition of this column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6F6))
    ) {
        response?.top_banner_list?.takeIf { it.isNotEmpty() }?.let { Banner(it) }
        // 1. 余额
        response?.account_balance?.let { balance ->
            BalanceRow(text = balance, onRecharge = showConfirm)
        }
        // 2. 顶部 Tab
        val pagerState = rememberPagerState { 2 }

        // 把 pagerState 交给外部
        showConfirm(CustomerSourceAction.BindPager(pagerState))
        val scope = rememberCoroutineScope()
        TabRows(
            modifier = Modifier,
            pagerState = pagerState,
            scope = scope
        )
        // User swiping is disabled, so pages change only through pagerState, either from the tab
        // clicks or from whoever received it through BindPager. Index 0 shows the plaza page and
        // every other index shows MyCustomersPage, with a fixed count of 2.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(Color(0xFFF6F6F6))
                .fillMaxSize(),
            userScrollEnabled = false
        ) { pager ->
            when (pager) {
                0 -> CustomerPlazaPage(status, list, listData, showConfirm)
                else -> {
                    MyCustomersPage()
                }
            }
        }
    }
}

/**
 * As a RowScope extension, weight(1f) splits the row evenly between tabs. clickable comes before
 * padding, so the whole padded cell is tappable.
 */
@Composable
fun RowScope.TabItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(12.dp)
            .weight(1f)
    ) {
        Text(
            text = text,
            fontWeight = FontWeight.Bold,
            color = if (selected) Color(0xFF333333) else Color(0xFF999999),
            textAlign = TextAlign.Center
        )
        // When a tab is not selected, its underline is transparent rather than removed, so both
        // tabs keep the same height whichever is selected.
        Spacer(
            modifier = Modifier
                .padding(top = 2.dp)
                .background(
                    if (selected) Color(0xFF333333) else Color.Transparent,
                    RoundedCornerShape(1.dp)
                )
                .width(20.dp)
                .height(2.dp)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabRows(
    modifier: Modifier,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    Row(modifier = modifier) {
        // The selected tab comes from the pager's currentPage, so the tab state always matches the
        // page that is shown.
        val selectedIndex = pagerState.currentPage

        TabItem(
            text = "客源广场",
            selected = selectedIndex == 0,
            onClick = {
                if (selectedIndex != 0) {
                    // Tapping the tab that is already selected does nothing. Otherwise
                    // scrollToPage jumps without animation, and it is launched in the given scope
                    // because it is a suspend call and onClick is not.
                    scope.launch {
                        pagerState.scrollToPage(0)
                    }
                }
            }
        )
        TabItem(
            text = "我的客源",
            selected = selectedIndex == 1,
            onClick = {
                if (selectedIndex != 1) {
                    scope.launch {
                        pagerState.scrollToPage(1)
                    }
                }
            }
        )
    }
}

/**
 * 顶层对话框等 UI
 */
@Composable
fun Dialogs(
    viewModel: HouseSellViewModel
) {
    // 弹窗显示逻辑
    val showDialog = viewModel.grabPushResp()?.status == "2" && viewModel.grabPushResp() != null
    // The dialog choice depends on status: "2" opens the amount-input recharge dialog, "1" asks to
    // confirm a recharge of 1000, "3" asks to confirm the grab, and any other status or a null
    // response shows nothing.
    val dialogType = (viewModel.grabPushResp()?.status == "1") || viewModel.grabPushResp()?.status == "3"
    // The activity may be null if the context chain has no Activity; it is passed to recharge
    // unchanged.
    val activity = findActivity(LocalContext.current)
    if (showDialog) {
        val response2 = viewModel.grabPushResp()
        if (response2 != null) {
            Dialog(onDismissRequest = {
                viewModel.setGrabPushResp(null)
            }) {
                InputDialog(
                    title = response2.title ?: "",
                    message = response2.content ?: "",
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    onConfirm = { inputText ->
                        val amountForPayInt = when {
                            // Each rejected input returns only from this lambda, so the dialog
                            // stays open for a new try. Examples: " 25 " trims to 25 and is
                            // accepted, "9" fails the minimum of 10, and "12.5" is not an integer,
                            // so the user gets the input-error toast.
                            inputText.isBlank() -> {
                                ToastUtil.show("请输入您要充值的金额")
                                return@InputDialog
                            }
                            inputText.trim().toIntOrNull() != null -> {
                                inputText.trim().toInt()
                            }
                            else -> {
                                ToastUtil.show("您的输入有误")
                                return@InputDialog
                            }
                        }
                        if (amountForPayInt < 10) {
                            ToastUtil.show("充值金额不得低于10元")
                            return@InputDialog
                        }
                        viewModel.setGrabPushResp(null)
                        viewModel.recharge(activity, amountForPayInt)
                    },
                    onCancel = {
                        viewModel.setGrabPushResp(null)
                    }
                )
            }
        }
    }
    if (dialogType) {
        val response2 = viewModel.grabPushResp()
        if (response2 != null) {
            // Status "1" confirms a recharge of 1000; the else branch can only be status "3" here,
            // and it confirms the grab. In both cases recharge or confirmGrab is called before the
            // response is cleared.
            if (viewModel.grabPushResp()?.status == "1") {
                Dialog(onDismissRequest = {
                    viewModel.setGrabPushResp(null)
                }) {
                    ConfirmDialog(
                        title = response2.title ?: "",
                        message = response2.content ?: "",
                        onConfirm = {
                            viewModel.recharge(activity, 1000)
                            viewModel.setGrabPushResp(null)
                        },
                        onCancel = {
                            viewModel.setGrabPushResp(null)
                        }
                    )
                }
            } else {
                Dialog(onDismissRequest = {
                    viewModel.setGrabPushResp(null)
                }) {
                    ConfirmDialog(
                        title = response2.title ?: "",
                        message = response2.content ?: "",
                        onConfirm = {
                            viewModel.confirmGrab()
                            viewModel.setGrabPushResp(null)
                        },
                        onCancel = {
                            viewModel.setGrabPushResp(null)
                        }
                    )
                }
            }
        }
    }
    // The loading overlay is checked separately from the dialogs, so it can be shown over an open
    // dialog.
    if (viewModel.isShowLoading()) {
        LoadingDialog()
    }

}

/**
 * Walks the baseContext chain, stepping through ContextWrapper layers until an Activity is found.
 * For example, a ContextThemeWrapper around an Activity is unwrapped in one step. If the chain
 * ends at a context that is neither a wrapper nor an Activity, the safe cast returns null.
 */
fun findActivity(context: Context): Activity? {
    var currentContext: Context? = context
    while (currentContext !is Activity && currentContext is ContextWrapper) {
        currentContext = currentContext.baseContext
    }
    return currentContext as? Activity
}
