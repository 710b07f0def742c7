/*
 * Builds the fixed rule text for the cooperative contract screen. There are two item lists, one on
 * why to cooperate and one on listing requirements, and getContractRules() wraps them into two
 * titled sections in that order. Every call creates fresh lists, so a caller may change the result
 * without affecting later calls.
 */
package app.homemodule.ui

import com.velnono.homemodule.R
import com.velnono.homemodule.bean.SignContractRuleBean
import com.velnono.homemodule.bean.SignContractRuleItemBean

object SignContractRules {

    fun getCooperationRules(): List<SignContractRuleItemBean> {
        val list = mutableListOf<SignContractRuleItemBean>()
        // Each focusText entry, here and below, is an exact substring of the sentence it is
        // attached to.
        list.add(
            SignContractRuleItemBean(
                "我们会将你发布的房源展示在自有的租客找房平台（非示例平台）",
                focusText = listOf("自有的租客找房平台")
            )
        )
        list.add(
            SignContractRuleItemBean(
                "给予房源大量曝光，并且租房管家也会积极推送给租客，房源快速出租",
                focusText = listOf("房源大量曝光", "房源快速出租")
            )
        )
        list.add(
            SignContractRuleItemBean(
                "租客看中你的房子，管家会及时联系你带看"
            )
        )
        // Only this item passes a colorInt, and the value is a color resource id rather than a
        // resolved color value.
        list.add(
            SignContractRuleItemBean(
                "房源成交后，仅需支付房租的25%作为给客佣金",
                colorInt = R.color.red_ff3e33
            )
        )
        return list
    }

    fun getPublishRules(): List<SignContractRuleItemBean> {
        val list = mutableListOf<SignContractRuleItemBean>()
        list.add(
            SignContractRuleItemBean(
                "必须缴纳押金后才可发布【合作签单】房源"
            )
        )
        list.add(
            SignContractRuleItemBean(
                "发布真实且在招租中的房源"
            )
        )
        list.add(
            SignContractRuleItemBean(
                "若发布不实房源，查证后将扣除押金，下架全部此类房源"
            )
        )
        // This item passes a two-string list as the second positional argument: a question
        // followed by its answer.
        list.add(
            SignContractRuleItemBean(
                "扣除押金后若想继续合作，需重新缴纳押金",
                listOf("扣除的押金去哪了？", "押金会补偿给现场看房并反馈假房源的租客")
            )
        )
        return list
    }

    fun getContractRules(): MutableList<SignContractRuleBean> {
        val list = mutableListOf<SignContractRuleBean>()
        list.add(SignContractRuleBean(
            "一、为什么要合作签单？",
            getCooperationRules()
        ))
        list.add(SignContractRuleBean(
            "二、发房要求",
            getPublishRules()
        ))
        return list
    }
}
