package com.velnono.homemodule.bean

import androidx.annotation.ColorRes

/**
 * 签约租约规则 子项Bean
 *
 * @property[content] 主内容
 * @property[replenish] 补充说明子项
 * @property[focusText] 强调文字
 * @property[colorInt] 颜色资源
 *
 */
data class SignContractRuleItemBean(
    var content: String = "",
    var replenish: List<String>? = null,
    var focusText: List<String>? = null,
    @ColorRes var colorInt: Int = -1
)
