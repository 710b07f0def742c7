package com.velnono.tourists.entity

/** Clue/showCluePage: whether I am a partner of the push-clue programme, else the intro text and certification page. */
class CluePageInfoBean(val is_partner: String? = null, val show_text: String? = null, val auth_page: String? = null)
