package com.velnono.homemodule.bean

/** One feedback question a user can pick (FeedbackQuesAdapter shows [text]). */
data class QuesBean(var text: String? = null)
