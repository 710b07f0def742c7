/*
 * Turns a followed location's fields into display strings, with a fallback text when the item or
 * field is missing. format and formatPrice just call formatLocation and formatMoney.
 */
package formatter

import com.velnono.trace.entity.FocusLocationEntity.FocusLocationItemEntity

/** Texts of a followed location: its places, rent range and house kind. */
object LocationTextFormatter {
    @JvmStatic
    fun format(item: FocusLocationItemEntity?): String = formatLocation(item)

    @JvmStatic
    fun formatLocation(item: FocusLocationItemEntity?): String =
        item?.area_list?.mapNotNull { it.title }?.joinToString("、").orEmpty().ifEmpty { "不限位置" }

    @JvmStatic
    fun formatMoney(item: FocusLocationItemEntity?): String {
        val min = item?.start_price.orEmpty()
        val max = item?.end_price.orEmpty()
        // A single bound still gives the dash form: start "1000" with no end gives "1000-元/月".
        return if (min.isEmpty() && max.isEmpty()) "不限租金" else "$min-${max}元/月"
    }

    @JvmStatic
    fun formatPrice(item: FocusLocationItemEntity?): String = formatMoney(item)

    @JvmStatic
    fun formatHouseType(item: FocusLocationItemEntity?): String {
        // Unknown or null codes fall to the unlimited text, e.g. hire_way "2" with house_type null
        // gives "合租 · 不限户型".
        val way = when (item?.hire_way) { "1" -> "整租"; "2" -> "合租"; else -> "整租/合租" }
        val rooms = when (item?.house_type) { "1" -> "一室"; "2" -> "两室"; "3" -> "三室"; "4" -> "四室及以上"; else -> "不限户型" }
        return "$way · $rooms"
    }
}
