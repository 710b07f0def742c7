/*
 * Renders each saved house search as one keyword line, choosing between the filter's location
 * text, the search title and the city-wide default "全城".
 */
package com.velnono.homemodule.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HouseFilterEntity
import app.common.StringUtils2
import app.homemodule.ui.HouseFilter2

class SearchHouseAdapter : BaseQuickAdapter<HouseFilterEntity, BaseViewHolder>(R.layout.item_search_house) {

    override fun convert(baseViewHolder: BaseViewHolder?, houseFilterEntity: HouseFilterEntity?) {
        val houseFilter = HouseFilter2(mContext, houseFilterEntity)
        val tvKeyword = baseViewHolder?.getView<TextView>(R.id.tvKeyword)
        val searchDefault = "全城"
        // The order of precedence is as follows. When any filter is set, the location text or the
        // default is shown. With no filter, a non-null houseSearch title wins. Otherwise the
        // location text is shown, falling back to the default.
        if (houseFilter.hasAnyFilter()) {
            tvKeyword?.text =if (!TextUtils.isEmpty(houseFilter.locationText)) houseFilter.locationText else searchDefault
        } else if (houseFilterEntity?.houseSearch != null) {
            tvKeyword?.text = houseFilterEntity.houseSearch!!.title
        } else {
            tvKeyword?.text = if (StringUtils2.isNotEmpty(houseFilter.locationText)) houseFilter.locationText else searchDefault
        }
    }
}
