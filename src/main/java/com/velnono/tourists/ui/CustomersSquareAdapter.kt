/*
 * Binds CustomerSquareBean.User rows for the clue square, and the constructor's cluesType picks
 * the row mode. Mode 1 shows the allotted-room count, a "查看" action and a status icon chosen by
 * clue_flag. Any other mode shows the contacted count and a "为TA配房" action. Both modes register
 * child clicks on the call icon and the action text. They reload the avatar only when its URL
 * changed, and format labeled fields through setLabeledText.
 */
package com.velnono.tourists.ui

import android.text.TextUtils
import android.widget.TextView

import androidx.annotation.IdRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.velnono.base.utils.RichTextHelper
import com.velnono.base.widget.ExpandTextView
import com.velnono.tourists.R
import com.velnono.tourists.entity.CustomerSquareBean

class CustomersSquareAdapter(private val cluesType: Int) :
    BaseQuickAdapter<CustomerSquareBean.User, BaseViewHolder>(R.layout.recycle_item_customer_square_clues) {

    override fun convert(helper: BaseViewHolder, item: CustomerSquareBean.User?) {
        helper.apply {
            // In BaseViewHolder, setGone's flag means visible, so the call icon shows only when
            // mobile is non-empty.
            setGone(R.id.ivCall, !TextUtils.isEmpty(item?.mobile))
            when (cluesType) {
                1 -> {
                    // A null allot_count shows 0. For example, allot_count 3 gives "已配房: 3次".
                    val count = if (item?.allot_count != null) "已配房: " + item.allot_count + "次" else "已配房: 0次"
                    // The status icon is hidden first, so a recycled row never keeps an old icon.
                    // Only flags "3", "0" and "4" show it, each with its own drawable.
                    setText(R.id.tv_dis_count, count).setText(R.id.tv_settle, "查看").setGone(R.id.iv_commission_logo,false)
                    val clueFlag = item?.clue_flag
                    when (clueFlag) {
                         "3" ->  {
                           setGone(R.id.iv_commission_logo,true).setImageResource(R.id.iv_commission_logo,R.drawable.ic_customer_state_no)
                        }
                        "0" ->  {
                            setGone(R.id.iv_commission_logo,true).setImageResource(R.id.iv_commission_logo,R.drawable.ic_customer_state_find)
                        }
                        "4" ->  {
                            setGone(R.id.iv_commission_logo,true).setImageResource(R.id.iv_commission_logo,R.drawable.ic_customer_state_end)
                        }
                        else ->{
                            setGone(R.id.iv_commission_logo,false)
                        }
                    }
                }
                else -> {
                    // The contacted count follows the same rule: null call_num shows 0, and 5
                    // gives "已被联系: 5次".
                    val count = if (item?.call_num != null) "已被联系: " + item.call_num + "次" else "已被联系: 0次"
                    setText(R.id.tv_dis_count, count).setText(R.id.tv_settle, "为TA配房").setGone(R.id.iv_commission_logo,false)
                }
            }

            addOnClickListener(R.id.ivCall)
            addOnClickListener(R.id.tv_settle)
            val draweeView = getView<SimpleDraweeView>(R.id.draweeView_avatar)
            // The tag keyed by the avatar view id holds the last URL set. A rebind with the same
            // URL skips setImageURI, and a null head_img is compared as "".
            val mTag = draweeView.getTag(R.id.draweeView_avatar)
            if (mTag != (item?.head_img ?: "")) {
                draweeView.setImageURI(item?.head_img ?: "")
                draweeView.setTag(R.id.draweeView_avatar, item?.head_img ?: "")
            }
            setText(R.id.tv_address, item?.bhc_title)
                .setText(R.id.tv_area, "找房商圈:${item?.area_name}")
            // A null month_amount_hundred shows "0元".
            setLabeledText(this, R.id.tv_budget, "客户预算", "${item?.month_amount_hundred ?: "0"}元")
            setLabeledText(this, R.id.tv_consult_time, "咨询时间", item?.create_time ?: "")
            getView<ExpandTextView>(R.id.tv_special).setOriginalText("特色需求：${item?.special}")
            // The customer code row shows only for a non-empty customer_user_id. Otherwise it is
            // hidden, which also resets recycled rows.
            if (!item?.customer_user_id.isNullOrEmpty()){
                setGone(R.id.tv_code, true)
                setLabeledText(this,R.id.tv_code, "客户编码", item?.customer_user_id ?: "")
            }else{
                setGone(R.id.tv_code, false)
            }
        }
    }

    private fun setLabeledText(holder: BaseViewHolder, @IdRes id: Int, label: String, value: String) {
        val textView: TextView = holder.getView(id)
        // An empty value displays "暂无". For example, label "客户预算" with value "500元" gives "客户预算:
        // 500元".
        val displayValue = if (value.isEmpty()) "暂无" else value
        val content = "$label: $displayValue"
        // The text matching value is colored color_666666, so the label keeps the view's default
        // color.
        RichTextHelper.from(holder.itemView.context,content)
            .find(value)
            .color(R.color.color_666666)
            .into(textView)

    }
}
