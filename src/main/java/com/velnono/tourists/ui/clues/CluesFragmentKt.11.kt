package com.velnono.tourists.ui.clues

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.velnono.base.greendao.Area
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.SellListResp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import app.widget.LoadStatus
import viewmodel.CluesUiState
import viewmodel.CluesViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Content(
    viewModel: CluesViewModel,
    loadStatus: LoadStatus,
    areas: List<Area>,
    uiState: CluesUiState,
    resp: SellListResp?,
    items: List<SellListResp.Item>,
    qrData: AutoGrabQRData?,
    onAction: (ClueState) -> Unit,
) {
    // Measured height of the header column, in px
    var headerHeight by remember { mutableFloatStateOf(0f) }
    // How far the header is currently collapsed, in px
    var headerOffset by remember { mutableFloatStateOf(0f) }
    // Shifts the header upward by the collapsed amount.
    val headerTop = -with(LocalDensity.current) { headerOffset.toDp() }
    // The pager starts where the visible part of the header ends. With header 300px and offset
    // 120px, it sits 180px down.
    val pagerTop = with(LocalDensity.current) { (headerHeight - headerOffset).toDp() }

    val firstListState = rememberLazyListState()
    val secondListState = rememberLazyListState()
    val thirdListState = rememberLazyListState()
    val listStates = remember { listOf(firstListState, secondListState, thirdListState) }
    val pagerState = rememberPagerState(pageCount = { 3 })
    val buttonSize by remember { mutableStateOf(64.dp) }

    // Collapses the header before the page list scrolls, and expands it only once the list is at its top
    val nestedScroll = remember {
        // Created once, but headerHeight and headerOffset are read through state delegates, so
        // each call sees their current values.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // listStates is indexed by page, so its order must match the page-to-state mapping
                // inside the pager.
                val listState = listStates[pagerState.currentPage]
                val delta = available.y
                if (delta < 0f) {
                    // Once the header is fully collapsed, the upward scroll is left for the list.
                    if (headerHeight == headerOffset) {
                        return Offset.Zero
                    }
                } else if (headerOffset == 0f || listState.canScrollBackward) {
                    return Offset.Zero
                }
                // Scrolling content up (negative delta) raises headerOffset. For example, with
                // header 300 and offset 100, a delta of -50 gives 150. The clamp keeps the offset
                // within 0..headerHeight.
                headerOffset = (headerOffset - delta).coerceIn(0f, headerHeight)
                return available
            }
        }
    }

    BoxWithConstraints(
        Modifier
            .background(Color(0xFFF6F6F6))
            .fillMaxSize()
            .nestedScroll(nestedScroll)
    ) {
        Column(
            modifier = Modifier
                .offset(0.dp, headerTop)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Writing the measured height here feeds pagerTop and the collapse limit on
                    // the next frame.
                    headerHeight = placeable.height.toFloat()
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
        ) {
            // Banner carousel
            if (!resp?.top_banner_list.isNullOrEmpty()) {
                val bannerPager = rememberPagerState(
                    pageCount = { resp?.top_banner_list?.size ?: 0 }
                )
                val context = LocalContext.current
                HorizontalPager(
                    bannerPager,
                    Modifier
                        .aspectRatio(3.2272727f)
                        .fillMaxWidth(),
                ) { index ->
                    val banner = resp?.top_banner_list?.getOrNull(index) ?: return@HorizontalPager
                    Image(
                        painter = loadBase64Bitmap(banner.img_url),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                CommonWebActivity.openX5Web(context, banner.jump_url)
                            }
                    )
                }
                val coroutineScope = rememberCoroutineScope()
                // The carousel only auto-advances when there is more than one banner.
                if (bannerPager.pageCount > 1) {
                    // Keyed on currentPage, so a manual swipe restarts the 3 second timer.
                    LaunchedEffect(bannerPager.currentPage) {
                        delay(3000)
                        coroutineScope.launch {
                            val currentPage = bannerPager.currentPage
                            // The carousel wraps to the first banner after the last. With 4
                            // banners, page 3 goes to 0.
                            bannerPager.animateScrollToPage((currentPage + 1) % bannerPager.pageCount)
                        }
                    }
                }
            }

            // Level info line
            resp?.level_info?.let { LevelLine(it) }

            // Account balance block
            if (!resp?.account_balance.isNullOrEmpty()) {
                // The balance block only appears when account_balance is non-empty.
                showSellList(
                    viewModel,
                    resp?.account_balance,
                    resp?.freeze_amount,
                    resp?.forty_day_data,
                    resp?.has_head_img,
                    resp?.head_img_pop_text,
                    onAction,
                )
            }
        }

        Column(
            modifier = Modifier.offset(0.dp, pagerTop)
        ) {
            // Keyed on pagerState, so it is collected once. It reports the initial page and every
            // later change.
            LaunchedEffect(pagerState) {
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    onAction(ClueState.TabChanged(page))
                }
            }
            val tabScope = rememberCoroutineScope()
            ClueTabs(Modifier, pagerState, tabScope, resp)
            HorizontalPager(
                pagerState,
                Modifier
                    .background(Color(0xFFF6F6F6))
                    .fillMaxSize(),
                userScrollEnabled = false,
            ) { page ->
                TabRowsContent(
                    page = page,
                    listState = when (page) {
                        0 -> firstListState
                        1 -> secondListState
                        else -> thirdListState
                    },
                    areas = areas,
                    qrData = qrData,
                    loadStatus = loadStatus,
                    uiState = uiState,
                    items = items,
                    headerHeight = headerHeight,
                    headerOffset = headerOffset,
                    resp = resp,
                    onAction = onAction,
                )
            }
        }

        resp?.connect_server_pic_url

        // Draggable connect-server button
        val painter = loadBase64Bitmap(resp?.connect_server_pic_url)
        val widthPx = constraints.maxWidth
        val heightPx = constraints.maxHeight
        // Initial button position in px. A 1080×2000 container gives x 930, y 940.
        val startX = widthPx - 150
        val startY = (heightPx - 120) / 2
        // Remembered once, so later constraint changes do not move the button.
        var offsetX by remember { mutableStateOf(startX.toFloat()) }
        var offsetY by remember { mutableStateOf(startY.toFloat()) }
        Box(
            modifier = Modifier
                .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                .size(buttonSize)
                .pointerInput(Unit) {
                    // Consuming the change keeps the drag from reaching the nested scroll.
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                        // The button's top-left corner is kept within the container's px bounds.
                        offsetX = (offsetX + dragAmount.x).coerceIn(0f, widthPx.toFloat())
                        offsetY = (offsetY + dragAmount.y).coerceIn(0f, heightPx.toFloat())
                    }
                }
                .clickable {
                    onAction(ClueState.ShowConnectServer)
                }
        ) {
            Image(painter = painter, contentDescription = null)
        }
    }
}
