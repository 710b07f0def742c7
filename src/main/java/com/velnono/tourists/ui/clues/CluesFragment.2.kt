package com.velnono.tourists.ui.clues

import androidx.annotation.DrawableRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.velnono.base.entity.ShareInfo
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.SellListResp
import compose.clues.ComposeDialogHost
import compose.clues.FilterData
import app.widget.LoadStatus

@ExperimentalMaterial3Api
@Composable
fun TopBar(
    host: ComposeDialogHost,
    viewModel: CluesViewModel,
    sellListResp: SellListResp?,
    showFilter: Boolean,
    onConsumer: Consumer2<ClueAction, Any?>,
) {

}

private fun showSort(
    host: ComposeDialogHost,
    sortList: List<String>,
    selectIndex: Int,
    tabIndex: Int,
    onIndexChange: (Int, Int) -> Unit
) {

}

@Composable
fun columnLayout(content: @Composable () -> Unit) {

}

/**
 * 快捷操作
 */
@Composable
fun QuickWidget(
    @DrawableRes iconId: Int,
    strRes: Int,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (Offset) -> Unit
) {

}

@Composable
fun showRefreshIndicator() {
}

/**
 * Preview only: renders CluesContent with fixed sample data and an action handler that does
 * nothing.
 */
@Preview
@Composable
fun ContentPreview() {
    val host = ComposeDialogHost(null, true)
    val itemExt = SellListResp.ItemExt(title = "类别", content = "300")
    // This one item appears three times in clueList, so every previewed row shows identical data;
    // its exts lists the same itemExt twice.
    val item = SellListResp.Item(
        amount = "288",
        clueId = "300",
        clueNum = "10010",
        identity = "600",
        mobile = "1111138722",
        taskType = "2",
        webPostil = "准时打卡送10余额，准时打卡送15余额",
        webPostat = "2023-08-25 00:00:00",
        positionName = "张江",
        postTitle = "不要抢，排好队",
        webCom = "星河科技园(滨江路)",
        webAddress = "房水淀粉房水",
        exts = listOf(itemExt, itemExt)
    )
    // The SellListResp argument mixes named and positional values; Kotlin accepts that only while
    // each named value sits at its own parameter position, so reordering that constructor's
    // parameters stops this preview compiling.
    CluesContent(
        host,
        LoadStatus(),
        emptyList(),
        clueList = listOf(
            item,item,item
        ),
        filter = FilterData("", "", 0, emptyMap(), 0, "", ""),
        sellListResp = SellListResp(
            clueList = listOf(item),
            shareInfo = listOf(ShareInfo()),
            "100",
            "https://ffff",
            "",
            emptyList(),
            "",
            "0",
            "1",
            "优秀中介",
            "超赞！已达到优秀中介标准",
            exts = listOf(itemExt, itemExt),
            "1",
            "https://ffff",
            "10888"
        ),
        onAction = { action, data ->

        },
        qrData = AutoGrabQRData("", "1")
    )
}
