/*
 * Immutable filter choices; prices stay as strings, and discounts form a set without duplicates.
 */
package compose.clues

data class FilterData(
    //最低
    val startPrice: String,
    //最高
    val endPrice: String,
    val sortWay: Int,
    val discount: Set<Int>,
    val isSpecialDiscount: Int,
    val searchKeywords: String,
    val type: String,
)
