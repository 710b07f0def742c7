package com.velnono.tourists.ui.clues

import android.app.Activity
import android.content.Context
import androidx.compose.ui.e_2
import androidx.fragment.app.c_2
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.BeforeGrabPushResp
import com.velnono.tourists.entity.SellListResp
import coroutines.CoroutineScope
import dimension.SliderConfig
import functions.Consumer2
import functions.Function0
import functions.Function2
import layout.LabelData
import layout.TabItemState
import lists.ListLayoutState
import app.common.CollectionUtil
import runtime.Composer
import runtime.ScrollState
import runtime.SliderState
import app.widget.LoadStatus
import tabs.TabRowState
import values.ItemValue
import compose.clues.ComposeDialogHost
import compose.clues.FilterData

// State accessors of the clues screen and entry points that pass their arguments on to the
// composables and helpers declared elsewhere in this file.

fun callInfoRow(
    value: Float,
    title: String,
    subtitle: String,
    content: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    // changed and changed2 are forwarded untouched and in this order. This wrapper must not
    // recompute or swap them.
    infoRow(value, title, subtitle, content, composer, changed, changed2)
}

fun callClueItem(
    title: String,
    subtitle: String,
    item: SellListResp.Item,
    onUpdate: Consumer2<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    ClueItem(title, subtitle, item, onUpdate, composer, changed)
}

fun readPagerIndex(state: ScrollState): Int = state.pagerIndex

fun writePagerIndex(state: ScrollState, value: Int) {
    state.pagerIndex = value
}

/**
 * Reads the same int as pagerIndex, so it always equals the pager index. There is no separate
 * selection value behind it.
 */
val ScrollState.selectedIndex: Int
    get() = getIntValue()

fun callItemPreview(composer: Composer, changed: Int) {
    ItemPreview(composer, changed)
}

fun callItemTop(
    state: CollectionUtil<Any>,
    onItem: Consumer2<ClueState, Unit>,
    items: List<Any>,
    data: AutoGrabQRData,
    filter: FilterData,
    onClick: Function0<Unit>,
    onUpdate: Consumer2<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    ItemTop(state, onItem, items, data, filter, onClick, onUpdate, composer, changed)
}

fun callSetFlagState(state: CollectionUtil<Boolean>, value: Boolean) {
    setFlagState(state, value)
}

/**
 * Backed by the ScrollState's single int. Writing here also changes what selectedIndex returns.
 */
var ScrollState.pagerIndex: Int
    get() = getIntValue()
    set(value) {
        setIntValue(value)
    }

fun writeItemState(state: CollectionUtil<ItemValue>, value: ItemValue) {
    state.itemState = value
}

fun callOptionalLabel(data: LabelData, text: String, composer: Composer, changed: Int) {
    OptionalLabel(data, text, composer, changed)
}

fun readCouponText(state: CollectionUtil<String>): String = state.couponText

fun writeCouponText(state: CollectionUtil<String>, value: String) {
    state.couponText = value
}

fun writeSliderValue(state: SliderState, value: Float) {
    state.sliderValue = value
}

/**
 * Same `value` as grabChecked, so the two names never differ on one holder.
 */
val CollectionUtil<Boolean>.grabFlag: Boolean
    get() = value

fun callTabItem(
    state: TabItemState,
    text: String,
    selected: Boolean,
    subtext: String,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    TabItem(state, text, selected, subtext, onClick, composer, changed)
}

fun callTabRows(
    modifier: e_2,
    tabState: TabRowState,
    scope: CoroutineScope,
    resp: SellListResp,
    composer: Composer,
    changed: Int
) {
    TabRows(modifier, tabState, scope, resp, composer, changed)
}

var CollectionUtil<ItemValue>.itemState: ItemValue
    get() = value
    set(value) {
        setValue(value)
    }

fun callTipsDialog(
    title: String,
    items: List<String>,
    text: String,
    onConfirm: Function0<Unit>,
    onDismiss: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    TipsDialog(title, items, text, onConfirm, onDismiss, composer, changed)
}

fun callTipsDialogPreview(composer: Composer, changed: Int) {
    TipsDialogPreview(composer, changed)
}

/**
 * Amounts go in and come out as Strings. This wrapper does no parsing, so number format and
 * rounding are whatever calculateDiscountedPrice does.
 */
fun callCalculateDiscountedPrice(
    resp: BeforeGrabPushResp,
    checkedCouponType: String,
    discountCouponAmount: String,
    buyType: String,
    badPrice: String
): String = calculateDiscountedPrice(resp, checkedCouponType, discountCouponAmount, buyType, badPrice)

/**
 * Both operands and the result stay Strings here; any conversion happens in subtractAmount.
 */
fun callSubtractAmount(originalAmount: String, amount: String): String = subtractAmount(originalAmount, amount)

/**
 * couponText, badgeText, titleText, subtitleText, hintText, noteText and detailText all read and
 * write the holder's one `value`. The name only says which holder the caller meant. Passing one
 * CollectionUtil to two of them means setting the title also replaces the subtitle.
 */
var CollectionUtil<String>.couponText: String
    get() = value
    set(value) {
        setValue(value)
    }

fun callShowEditTipDialog(activity: c_2, text: String) {
    showEditTipDialog(activity, text)
}

fun callFindActivity(context: Context): Activity = context.findActivity2()

/**
 * sliderValue, trackPosition and thumbPosition all use the same getFloatValue/setFloatValue pair,
 * so on one SliderState they are one number. Writing 0.4 as the track position makes the thumb
 * position and slider value read 0.4 too. Values that must differ need separate SliderState
 * instances.
 */
var SliderState.sliderValue: Float
    get() = getFloatValue()
    set(value) {
        setFloatValue(value)
    }

fun callBalanceLine(
    host: ComposeDialogHost,
    title: String,
    subtitle: String,
    items: List<SellListResp.ItemExt>,
    text1: String,
    text2: String,
    onClick: Consumer2<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    balanceLine(host, title, subtitle, items, text1, text2, onClick, composer, changed)
}

val CollectionUtil<Boolean>.grabChecked: Boolean
    get() = value

fun callSetBooleanState(state: CollectionUtil<Boolean>, value: Boolean) {
    setBooleanState(state, value)
}

fun callBuyButton(
    state: TabItemState,
    button: SellListResp.Button,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    BuyButton(state, button, onClick, composer, changed)
}

fun callCluesContent(
    host: ComposeDialogHost,
    loadStatus: LoadStatus,
    list: List<Any>,
    filter: FilterData,
    resp: SellListResp,
    list1: List<Any>,
    data: AutoGrabQRData,
    onUpdate: Consumer2<ClueState, Unit>,
    composer: Composer,
    changed: Int
) {
    // list and list1 are both List<Any>, so swapping them would not be caught by the compiler.
    // Their order must match CluesContent's parameters.
    CluesContent(host, loadStatus, list, filter, resp, list1, data, onUpdate, composer, changed)
}

fun readTrackPosition(state: SliderState): Float = state.trackPosition

/**
 * Same float as sliderValue; see the note there.
 */
var SliderState.trackPosition: Float
    get() = getFloatValue()
    set(value) {
        setFloatValue(value)
    }

fun writeTrackPosition(state: SliderState, value: Float) {
    state.trackPosition = value
}

fun readThumbPosition(state: SliderState): Float = state.thumbPosition

/**
 * Same float as sliderValue and trackPosition.
 */
var SliderState.thumbPosition: Float
    get() = getFloatValue()
    set(value) {
        setFloatValue(value)
    }

fun writeThumbPosition(state: SliderState, value: Float) {
    state.thumbPosition = value
}

fun readConfigValue(state: CollectionUtil<SliderConfig>): Float = state.configValue

/**
 * The float comes from the held SliderConfig, not from the holder itself.
 */
val CollectionUtil<SliderConfig>.configValue: Float
    get() = value.getFloatValue()

fun callContentPreview(composer: Composer, changed: Int) {
    contentPreview(composer, changed)
}

fun callDiscountDialog(
    title: String,
    subtitle: String,
    text1: String,
    text2: String,
    resp: BeforeGrabPushResp,
    onConfirm: Function2<String, String, Unit>,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    // The two-int form of changed is passed on as is, matching DiscountDialog's parameter order.
    DiscountDialog(title, subtitle, text1, text2, resp, onConfirm, composer, changed, changed2)
}

fun readBadgeText(state: CollectionUtil<String>): String = state.badgeText

var CollectionUtil<String>.badgeText: String
    get() = value
    set(value) {
        setValue(value)
    }

fun readTitleText(state: CollectionUtil<String>): String = state.titleText

var CollectionUtil<String>.titleText: String
    get() = value
    set(value) {
        setValue(value)
    }

fun readSubtitleText(state: CollectionUtil<String>): String = state.subtitleText

fun writeTitleText(state: CollectionUtil<String>, value: String) {
    state.titleText = value
}

var CollectionUtil<String>.subtitleText: String
    get() = value
    set(value) {
        setValue(value)
    }

fun writeSubtitleText(state: CollectionUtil<String>, value: String) {
    state.subtitleText = value
}

fun writeHintText(state: CollectionUtil<String>, value: String) {
    state.hintText = value
}

var CollectionUtil<String>.hintText: String
    get() = value
    set(value) {
        setValue(value)
    }

fun writeNoteText(state: CollectionUtil<String>, value: String) {
    state.noteText = value
}

fun readDetailText(state: CollectionUtil<String>): String = state.detailText

fun writeDetailText(state: CollectionUtil<String>, value: String) {
    state.detailText = value
}

var CollectionUtil<String>.noteText: String
    get() = value
    set(value) {
        setValue(value)
    }

fun callDiscountDialogPreview(composer: Composer, changed: Int) {
    DiscountDialogPreview(composer, changed)
}

fun callExtColumn(index: Int, item: SellListResp.ItemExt, composer: Composer, changed: Int) {
    ExtColumn(index, item, composer, changed)
}

var CollectionUtil<String>.detailText: String
    get() = value
    set(value) {
        setValue(value)
    }

fun callFilterIcon(
    title: String,
    flag1: Boolean,
    flag2: Boolean,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
) {
    FilterIcon(title, flag1, flag2, onClick, composer, changed)
}

fun callGrabAvailableContent(
    onItem: Consumer2<ClueState, Unit>,
    items: List<SellListResp.ItemExt>,
    data: AutoGrabQRData,
    loadStatus: LoadStatus,
    filter: FilterData,
    list: List<Any>,
    layout: ListLayoutState,
    onClick: Function0<Unit>,
    onUpdate: Consumer2<ClueState, Unit>,
    s2: String,
    s4: String,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    // Arguments are passed strictly by position. Several neighbours share a type (the onClick and
    // onUpdate lambdas, s2 and s4, changed and changed2), so a reorder here still compiles but
    // silently swaps them.
    grabAvailableContent(
        onItem,
        items,
        data,
        loadStatus,
        filter,
        list,
        layout,
        onClick,
        onUpdate,
        s2,
        s4,
        composer,
        changed,
        changed2,
    )
}
