/*
 * Every strategy changes originalData and/or the checked group list in place and returns nothing,
 * so strategies can be run in sequence on the same data.
 */
package filter

import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import model.FilterData

/**
 * 筛选项处理策略接口
 */
interface FilterStrategy {
    fun apply(
        originalData: FilterData,
        checkedGroupItems: MutableList<FilterGroupItem>
    )
}
