/*
 * Builds the Compose screen where a user picks house entries, photos and videos, a business-card
 * switch and a tenant-review card to send, plus a design preview and a tap-driven slider. Each
 * screen-level composable gets MediaSelectViewModel through viewModel(), which returns the same
 * instance within one ViewModelStoreOwner. So the switch, the review card and the main screen all
 * read and change one shared set of LiveData. Data flows one way: LiveData is observed as Compose
 * state and rendered, and taps call view-model methods whose new values recompose the screen. Null
 * LiveData values are treated as empty lists or unchecked states.
 */
package house.media

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import titlebar.noRippleClickable
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseMediaListResp
import house.media.HouseInfoItemContent
import house.media.MediaItemContent
import titlebar.FontIcon
import titlebar.LoadingDialog
import titlebar.TitleBar

@Preview
@Composable
private fun ItemPreview() {
    Column {
        TitleBar("选择要发的内容")
        Text(
            text = "开通会员可将以下信息发送给租客",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFFFF3E33),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        SwitchWithText()
        Text(
            text = "房源信息:",
            modifier = Modifier.padding(start = 7.5.dp, top = 1.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            contentPadding = PaddingValues(7.5.dp)
        ) {
        }
        Text(
            text = "房源图片和视频:",
            modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
            color = Color(0xFF333333),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // weight(1f) is allowed because the parent is a Column; it gives this grid the height left
        // after the other children are measured, whereas the real screen caps the grid with
        // heightIn instead.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(7.5.dp)
        ) {
        }
        TenantEvaluation()
        Column {
            BltCheckBox(
                modifier = Modifier
                    .noRippleClickable { }
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 5.dp),
                checked = false,
                text = "全选"
            )
            val context = LocalContext.current
            Box(
                modifier = Modifier
                    .padding(bottom = 10.dp)
                    .noRippleClickable { }
                    .padding(start = 15.dp, end = 15.dp)
                    .background(Color(0xFFFF3E33), RoundedCornerShape(6.dp))
                    .height(50.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "发送",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

@Composable
fun SwitchWithText() {
    // Under the same owner this is the same view model the main screen uses, so the switch state
    // is shared with it.
    val viewModel: MediaSelectViewModel = viewModel()
    val sendBusinessCard = viewModel.showUserCard.observeAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 7.5.dp, top = 0.dp, end = 15.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "发送名片给租客")
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checked value comes only from showUserCard, with null counted as off. The
            // Boolean the Switch passes to onCheckedChange is ignored, so the thumb moves only if
            // updateEvalStatus leads to a new showUserCard value.
            Switch(
                checked = sendBusinessCard.value ?: false,
                onCheckedChange = { viewModel.updateEvalStatus() },
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.Red,
                    uncheckedThumbColor = Color.Gray
                )
            )
            // The label uses the same null-as-off rule, so it always agrees with the switch.
            Text(text = if (sendBusinessCard.value ?: false) "已开启" else "已关闭")
        }
    }
}

@Composable
fun TenantEvaluation() {
    val viewModel: MediaSelectViewModel = viewModel()
    val isTenantEvaluationChecked by viewModel.showEval.observeAsState()
    val cgfUserInfo by viewModel.userInfo.observeAsState()
    // The whole card is skipped while userInfo is null, so nothing appears until the view model
    // publishes it.
    cgfUserInfo?.let { info ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White)
        ) {
            // Padding comes before noRippleClickable, so the 5dp start gap is not tappable.
            // toggleShowEval decides the new state, and the icon follows showEval, which shows
            // unchecked while null.
            BltCheckBox(
                modifier = Modifier
                    .padding(start = 5.dp, bottom = 1.dp)
                    .noRippleClickable { viewModel.toggleShowEval() },
                checked = isTenantEvaluationChecked ?: false,
                text = "租客评价"
            )
            Row(
                modifier = Modifier.size(450.dp, 60.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same default drawable is used while loading and on failure, so a missing or
                // broken head_portrait still shows an avatar, cropped to a 42dp circle.
                AsyncImage(
                    model = info.head_portrait,
                    contentDescription = "",
                    modifier = Modifier
                        .size(42.dp, 42.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(com.velnono.base.R.mipmap.icon_header_default1),
                    error = painterResource(com.velnono.base.R.mipmap.icon_header_default1),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.padding(6.dp)) {
                    // A null nickname falls back to a fixed placeholder; width is capped at 100dp
                    // and longer names end in an ellipsis on one line.
                    Text(
                        text = info.nickname ?: "昵称",
                        modifier = Modifier
                            .paddingFromBaseline(top = 20.dp)
                            .widthIn(10.dp, 100.dp),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                    // IntrinsicSize.Min makes the row as tall as its tallest text, which gives the
                    // Divider's fillMaxHeight a bounded height to fill. When both position and
                    // self_desc are null, only the divider remains.
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        info.position?.let { position ->
                            Text(
                                text = position,
                                modifier = Modifier
                                    .padding(start = 0.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
                                    .widthIn(10.dp, 120.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(color = Color(0xFF979797), fontSize = 12.sp)
                            )
                        }
                        Divider(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(1.dp)
                                .padding(start = 0.dp, top = 3.dp, end = 0.dp, bottom = 2.dp)
                        )
                        info.self_desc?.let { selfDesc ->
                            Text(
                                text = selfDesc,
                                modifier = Modifier
                                    .padding(start = 5.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                                    .widthIn(10.dp, 120.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = TextStyle(color = Color(0xFF979797), fontSize = 12.sp)
                            )
                        }
                    }
                }
            }
            // Padding precedes clip and background, so the grey panel is inset 10dp on each side
            // and 1dp top and bottom: the row is 60dp tall and the panel 58dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .padding(start = 10.dp, top = 1.dp, end = 10.dp, bottom = 1.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color(0xFFF8F8F8)),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The count strings are optional; when one is null its column shows only the
                    // label.
                    info.demand_cnt?.let { demandCount ->
                        Text(text = demandCount)
                    }
                    Text(
                        text = "服务租客数",
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            color = Color(0xFF979797),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
                // The divider fills the 58dp panel height, but its 10dp top and bottom padding
                // leave a 38dp line centred between the two stat columns.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
                )
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    info.eval_cnt?.let { evalCount ->
                        Text(text = evalCount)
                    }
                    Text(
                        text = "好评数",
                        fontWeight = FontWeight.Bold,
                        style = TextStyle(
                            color = Color(0xFF979797),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = FontFamily.Default
                        )
                    )
                }
            }
        }
    }
}

/**
 * A stateless check row: the caller passes checked and handles taps through the modifier, since
 * the Row has no click handling of its own. The glyph is a font icon picked from one of two string
 * resources, red when checked and grey otherwise.
 */
@Composable
private fun BltCheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String = ""
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        FontIcon(
            textRes = if (checked) R.string.blt_duihao_gouxuan else R.string.blt_danxuan1,
            size = 16.dp,
            color = Color(if (checked) 0xFFFF3333 else 0xFF666666),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 5.dp),
            color = Color(0xFF333333),
            style = TextStyle(fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default)
        )
    }
}


/**
 * A tap-driven toggle drawn as stacked boxes over two circular indicators. A press stores its x
 * position and reports checked = x > 0, and the thumb is shifted by that stored x. Example: a
 * press at x = 37.6 px stores 37.6, calls onCheckedChange(true) and offsets the thumb by 37 px,
 * since toInt truncates. The checked parameter only colours the thumb; offsetX lives in remember
 * and does not reset when checked changes.
 */
@Composable
fun EllipseSlider(
    modifier: Modifier = Modifier,
    activeColor: Color = Color.Green,
    inactiveColor: Color = Color.Gray,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Horizontal offset of the thumb, updated on press
    val offsetX = remember { mutableStateOf(0f) }
    Box(modifier = modifier.size(150.dp)) {
        // Without a progress value this indicator animates indefinitely; the next one, with
        // progress 1f, draws a full ring on top in activeColor.
        CircularProgressIndicator(color = inactiveColor, strokeWidth = 5.dp)
        CircularProgressIndicator(progress = 1f, color = activeColor, strokeWidth = 5.dp)
        Box(
            modifier = modifier
                .size(100.dp)
                .background(Color.White)
                .pointerInput(Unit) {
                    detectTapGestures(onPress = { offset ->
                        offsetX.value = offset.x
                        onCheckedChange(offset.x > 0f)
                    })
                }
        )
        Box(
            modifier = modifier
                .size(80.dp)
                .background(if (checked) activeColor else inactiveColor)
                .offset { IntOffset(offsetX.value.toInt(), 0) }
        )
    }
}

@Composable
fun HouseDetailSendPhotosContent(
    onBack: () -> Unit,
    clickIntent: (HouseMediaListResp.HouseInfo) -> Unit
) {
    val viewModel: MediaSelectViewModel = viewModel()
    // observeAsState yields null until each LiveData has a value, so every use below falls back to
    // zero items or unchecked.
    val mediaList by viewModel.mediaList.observeAsState()
    val houseInfoList by viewModel.propertyList.observeAsState()
    val selectedPhotoIds by viewModel.selectedPhotoIds.observeAsState()
    val selectedVideoIds by viewModel.selectedVideoIds.observeAsState()
    val selectedHouseIds by viewModel.selectedPropertyIds.observeAsState()
    val isAllSelected by viewModel.allSelected.observeAsState()
    val isLoading by viewModel.loading.observeAsState()
    val cgfUserInfo by viewModel.userInfo.observeAsState()

    Column {
        TitleBar("选择要发的内容", onBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = "开通会员可将以下信息发送给租客",
                modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
                color = Color(0xFFFF3E33),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            SwitchWithText()
            Text(
                text = "房源信息:",
                modifier = Modifier.padding(start = 7.5.dp, top = 1.dp),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // A lazy grid inside verticalScroll needs a bounded maximum height, or measuring it
            // throws on infinite constraints. Capping it at 200dp keeps the four-column house grid
            // bounded, and it scrolls on its own past that.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.heightIn(max = 200.dp),
                contentPadding = PaddingValues(7.5.dp)
            ) {
                // Each cell gets the whole list plus an index rather than the item; a null list
                // yields zero cells.
                items(houseInfoList?.size ?: 0) { index ->
                    HouseInfoItemContent(houseInfoList, index, viewModel, clickIntent, selectedHouseIds)
                }
            }
            Text(
                text = "房源图片和视频:",
                modifier = Modifier.padding(start = 7.5.dp, top = 10.dp),
                color = Color(0xFF333333),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // The grid keeps its own scrolling, so items beyond the cap can still be reached. The
            // 1000dp cap both bounds the measurement and limits how much of the list is laid out.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.heightIn(max = 1000.dp),
                contentPadding = PaddingValues(7.5.dp),
                userScrollEnabled = true
            ) {
                items(mediaList?.size ?: 0) { index ->
                    MediaItemContent(mediaList, index, viewModel, selectedPhotoIds, selectedVideoIds)
                }
            }
            TenantEvaluation()
            Column {
                // Here noRippleClickable comes before padding, so unlike the review checkbox the
                // padded area is tappable too. toggleSelectAll decides the new state, which comes
                // back through allSelected.
                BltCheckBox(
                    modifier = Modifier
                        .noRippleClickable { viewModel.toggleSelectAll() }
                        .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 5.dp),
                    checked = isAllSelected ?: false,
                    text = "全选"
                )
                // The context is read here because LocalContext can only be read during
                // composition, not inside the click lambda.
                val context = LocalContext.current
                // The 10dp bottom padding sits outside the tap area and the 15dp side padding
                // inside it; the red background and 50dp height apply to what remains, giving a
                // 50dp button in a 60dp row. Each tap builds a new BusinessCardAction from the
                // userInfo seen at the last recomposition, which may be null, and invokes it at
                // once.
                Box(
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .noRippleClickable { BusinessCardAction(viewModel, context, share.ShareSource(cgfUserInfo))() }
                        .padding(start = 15.dp, end = 15.dp)
                        .background(Color(0xFFFF3E33), RoundedCornerShape(6.dp))
                        .height(50.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "发送",
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
    // Only an explicit true shows the dialog; null before the first value and false both hide it.
    // It is emitted after the Column, outside that layout.
    if (isLoading == true) {
        LoadingDialog()
    }
}
