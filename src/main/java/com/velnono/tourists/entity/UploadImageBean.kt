package com.velnono.tourists.entity

/** One uploaded contract page: its page ("1" first, "2" content, "3" signatures) and the stored image. */
data class UploadImageBean(val type: String, val image: String)
