/*
 * Wraps screen content in a full-size pull-to-refresh Box and layers an empty-data placeholder and
 * the refresh indicator over it. The caller supplies both the PullRefreshState and the LoadStatus.
 */
package app.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velnono.tourists.R

/**
 * This opt-in is needed because the pullrefresh APIs used here are marked ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LoadingBox(
    refreshState: PullRefreshState,
    loadStatus: LoadStatus,
    showEmptyView: Boolean = false,
    child: @Composable () -> Unit
) {
    // The gesture is enabled only while isLoadingMore is false, so a pull during load-more does
    // nothing.
    Box(
        modifier = Modifier
            .pullRefresh(refreshState, !loadStatus.isLoadingMore)
            .fillMaxSize()
    ) {
        // Box stacks its children in order, so child sits at the bottom, then the placeholder,
        // with the indicator on top.
        child()
        // The placeholder appears only when showEmptyView is true and no refresh is running. This
        // avoids showing "no data" while a refresh is still in progress.
        if (showEmptyView && !loadStatus.isRefreshing)
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_no_data),
                    contentDescription = ""
                )
                Text(
                    text = "抱歉，暂无数据", modifier = Modifier.padding(top = 15.dp),
                    color = Color(0xFFC4C4C4), fontSize = 14.sp
                )
            }

        // The indicator's visibility follows loadStatus.isRefreshing rather than the state object
        // alone, so callers must toggle that flag.
        PullRefreshIndicator(
            loadStatus.isRefreshing, refreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}
