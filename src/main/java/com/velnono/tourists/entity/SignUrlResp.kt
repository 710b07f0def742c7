package com.velnono.tourists.entity

/** Protocol/getSignUrl: the web page where the agent signs the agreement. */
class SignUrlResp(val url: String? = null)
