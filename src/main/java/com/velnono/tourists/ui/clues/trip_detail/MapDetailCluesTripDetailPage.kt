package com.velnono.tourists.ui.clues.trip_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.widget.LoadStatus
import com.amap.api.maps.MapView
import com.velnono.tourists.entity.MapSellDetailResp
import titlebar.TitleBar

/**
 * The viewing trip before check-in: the map with the route, the meeting point and the ride/bus times.
 * Each button reports one [TripDetailState] to the screen: IdleState back, EmptyState close the trip,
 * CancelledState navigate, LoadingState call the assistant, SuccessState call the renter,
 * FailureState check in, RefreshingState the trip's houses.
 */
@Composable
fun MapDetailCluesTripDetailPage(
    mapDetailResp: MapSellDetailResp?,
    mapView: MapView,
    uiState: LoadStatus,
    rideDuration: Long,
    busDuration: Long,
    onAction: (TripDetailState) -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        TitleBar(
            title = "行程详情",
            leadingAction = { onAction(TripDetailState.IdleState) },
            trailingText = "关闭行程",
            trailingAction = { onAction(TripDetailState.EmptyState) }
        )
        AndroidView(factory = { mapView }, modifier = Modifier.fillMaxWidth().weight(1f))
        Column(Modifier.fillMaxWidth().background(Color.White).padding(16.dp)) {
            if (mapDetailResp == null) {
                // isRefreshing while the detail loads; a failed load leaves it reset.
                Text(if (uiState.isRefreshing) "加载中..." else "行程加载失败", color = Color(0xFF999999))
                return@Column
            }
            Text("租客：${mapDetailResp.user_name.orEmpty()}", color = Color(0xFF333333))
            Text("带看时间：${mapDetailResp.trip_time.orEmpty()}", color = Color(0xFF666666))
            Text("见面地址：${mapDetailResp.address.orEmpty()}", color = Color(0xFF666666))
            // The durations stay -1 until a route has been found from the device's position.
            Text("骑行${minutes(rideDuration)}  公交${minutes(busDuration)}", color = Color(0xFF666666))
            Row(Modifier.fillMaxWidth().padding(top = 12.dp)) {
                ActionText("导航", Modifier.weight(1f)) { onAction(TripDetailState.CancelledState) }
                ActionText("联系助理", Modifier.weight(1f)) { onAction(TripDetailState.LoadingState) }
                ActionText("联系租客", Modifier.weight(1f)) { onAction(TripDetailState.SuccessState) }
                if (mapDetailResp.check_in_status == "1") {
                    ActionText("查看房源", Modifier.weight(1f)) { onAction(TripDetailState.RefreshingState) }
                } else {
                    ActionText("打卡", Modifier.weight(1f)) { onAction(TripDetailState.FailureState) }
                }
            }
        }
    }
}

/** Seconds as "约N分钟", or "--" before a route is known. */
private fun minutes(seconds: Long): String = if (seconds < 0) "--" else "约${(seconds + 59) / 60}分钟"

@Composable
private fun ActionText(text: String, modifier: Modifier, onClick: () -> Unit) {
    Text(
        text,
        modifier.clickable(onClick = onClick).padding(vertical = 10.dp),
        color = Color(0xFFFF5A36),
        textAlign = TextAlign.Center
    )
}
