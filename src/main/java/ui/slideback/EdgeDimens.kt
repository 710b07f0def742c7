/*
 * The edge width is converted from 16 dp to pixels once, on first access to the object.
 */
package ui.slideback

import util.DensityUtils

/**
 * 触发右滑返回的左侧边缘宽度
 */
internal object EdgeDimens {
    val edgeWidth = DensityUtils.dpToPx(16)
}
