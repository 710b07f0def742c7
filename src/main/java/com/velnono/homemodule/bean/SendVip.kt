/*
 * Four nullable text fields made Parcelable by the Parcelize plugin, so they can travel through
 * Intents or Bundles.
 */
package com.velnono.homemodule.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class SendVip(
    val title: String?,
    val content: String?,
    val btn_text: String?,
    val icon_url: String?
) : Parcelable
