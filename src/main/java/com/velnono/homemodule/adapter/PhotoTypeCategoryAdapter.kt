/*
 * Binds category rows that show a name and a count, and highlights the row at selectedPosition
 * with dark text, a rounded white background and, when showIndicator is on, an indicator. The
 * highlight moves when selectedPosition is assigned or when selectByCategoryName finds a match and
 * refreshes the list. Text size follows each item's is_selected flag, which is separate from
 * selectedPosition.
 */
package com.velnono.homemodule.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HousePic

class PhotoTypeCategoryAdapter : BaseQuickAdapter<HousePic, BaseViewHolder>(R.layout.item_house_photo_type) {

    /**
     * 是否展示已选择说明
     */
    var showIndicator = false

    /**
     * 默认选中第一项
     */
    var selectedPosition = 0
        set(value) {
            // Out-of-range values are dropped, so on an empty list selectedPosition keeps its old
            // value, for example 0.
            if(value in data.indices){
                field = value
            }
        }


    override fun convert(helper: BaseViewHolder?, item: HousePic?) {
        helper?.setText(R.id.tv_category_type, "${item?.cagegory_name}(${item?.photo_type_count})")
                ?.setTextColor(R.id.tv_category_type, if (helper.layoutPosition == selectedPosition) mContext.resources.getColor(R.color.color_333333) else mContext.resources.getColor(R.color.white))
                ?.setVisible(R.id.tv_indicator, (helper.layoutPosition == selectedPosition) && showIndicator)
                ?.addOnClickListener(R.id.tv_category_type)

        /**渐变色*/
        val array = intArrayOf(Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFFFFFFF"))
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, array)
        /**四个角设置圆角*/
        gradientDrawable.cornerRadius = 160f

        val layout = helper?.getView<RelativeLayout>(R.id.ll_type)
        // Rows that are not selected get a null background, because recycled holders would
        // otherwise keep an old highlight.
        if(helper != null && helper.layoutPosition == selectedPosition){
            layout?.background = gradientDrawable
        } else {
            layout?.background = null
        }
        val tv = helper?.getView<TextView>(R.id.tv_category_type)
        tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, if(item != null && item.is_selected) 14f else 13f)
    }

    fun selectByCategoryName(categoryName: String){
        // If several items share the name, the last matching index wins, and notifyDataSetChanged
        // runs once for each match.
        if(data.isNotEmpty()){
            data.forEachIndexed { index, housePic ->
                if(categoryName == housePic.cagegory_name){
                    selectedPosition = index
                    notifyDataSetChanged()
                }
            }
        }
    }
}
