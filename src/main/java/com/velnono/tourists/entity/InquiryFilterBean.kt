package com.velnono.tourists.entity

/** One tab of the my-demand page: whether it carries the 匹配 tip, whether it is selected, its name. */
class InquiryFilterBean(val showTips: Boolean, var selected: Boolean, val name: String)
