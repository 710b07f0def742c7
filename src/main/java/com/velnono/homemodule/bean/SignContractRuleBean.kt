package com.velnono.homemodule.bean

/**
 * 签约租约规则 Bean
 *
 * @param[title] 主标题
 * @param[items] 子项列表
 */
data class SignContractRuleBean(
    var title: String = "",
    var items: List<SignContractRuleItemBean>? = null,
)
