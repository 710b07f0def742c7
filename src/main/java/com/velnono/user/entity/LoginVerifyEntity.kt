package com.velnono.user.entity

/** getVerifyUrl result: the captcha page to show before an SMS code is sent; empty means none. */
class LoginVerifyEntity(var url: String? = null)
