/*
 * Two Compose cells for a media picker grid, each drawn from one index of a list. Selection is
 * read from id sets the caller passes in and toggled through MediaSelectViewModel. A null list or
 * an out-of-range index draws nothing, and a selected cell gets the red tint.
 */
package house.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.velnono.homemodule.bean.HouseMediaListResp
import titlebar.noRippleClickable

/** One house fact: ticked facts are sent; a fact with a module_url is VIP-locked and goes to [clickIntent]. */
@Composable
fun HouseInfoItemContent(
    list: List<HouseMediaListResp.HouseInfo>?, index: Int, viewModel: MediaSelectViewModel,
    clickIntent: (HouseMediaListResp.HouseInfo) -> Unit, selectedIds: Set<String>?,
) {
    val item = list?.getOrNull(index) ?: return
    // A null id is looked up as "", so it counts as selected only if the set holds an empty id; a
    // null set means unselected.
    val checked = selectedIds?.contains(item.id ?: "") == true
    // Tapping a locked fact (non-empty module_url) never toggles it; it only calls clickIntent.
    Text(
        text = item.text ?: "",
        modifier = Modifier.padding(4.dp)
            .background(if (checked) Color(0xFFFFECEB) else Color(0xFFF5F5F5))
            .noRippleClickable { if (!item.module_url.isNullOrEmpty()) clickIntent(item) else viewModel.togglePropertySelection(item) }
            .padding(6.dp),
        color = if (checked) Color(0xFFFF3E33) else Color(0xFF333333), fontSize = 12.sp
    )
}

/** One photo or video tile; a tap ticks or unticks it. */
@Composable
fun MediaItemContent(
    list: List<HouseMediaListResp.Media>?, index: Int, viewModel: MediaSelectViewModel,
    selectedPhotoIds: Set<String>?, selectedVideoIds: Set<String>?,
) {
    val media = list?.getOrNull(index) ?: return
    // Only "1" marks a video; any other value or null is treated as a photo.
    val video = media.is_video == "1"
    // Photos and videos are looked up in separate id sets, so the same media_id can be selected in
    // one and not the other.
    val checked = (if (video) selectedVideoIds else selectedPhotoIds)?.contains(media.media_id ?: "") == true
    Box(Modifier.padding(4.dp).fillMaxWidth().height(120.dp).background(Color(0xFFEEEEEE))
        .noRippleClickable { viewModel.toggleMediaSelection(media) }) {
        // A video shows its cover_url, a photo its url, cropped to the tile's 120 dp height.
        AsyncImage(model = if (video) media.cover_url else media.url, contentDescription = null,
            contentScale = ContentScale.Crop, modifier = Modifier.fillMaxWidth().height(120.dp))
        Text(if (checked) "已选" else "未选", Modifier.align(Alignment.TopEnd)
            .background(if (checked) Color(0xFFFF3E33) else Color(0x99000000)).padding(4.dp), color = Color.White, fontSize = 12.sp)
        if (video) Text("视频", Modifier.align(Alignment.BottomStart).padding(4.dp), color = Color.White, fontSize = 12.sp)
    }
}
