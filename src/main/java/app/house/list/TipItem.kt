/*
 * List entry holding a title, typed by the tip row's layout id.
 */
package app.house.list

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.homemodule.R

class TipItem(val title: String) : MultiItemEntity{
    override fun getItemType(): Int
        = R.layout.item_rec_tip

}
