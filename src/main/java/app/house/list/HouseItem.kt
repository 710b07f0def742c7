/*
 * Wraps a house bean and a recommend flag as one multi-type list entry.
 */
package app.house.list

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseResBean

class HouseItem(val house: HouseResBean, val isRecommend: Boolean) :
    MultiItemEntity {
    /**
     * The layout resource id doubles as this entry's view type.
     */
    override fun getItemType(): Int
        = R.layout.item_horizontal_two_level_house_list

}
