/*
 * Gson fills the nullable moduleUrl from the JSON key module_url.
 */
package com.velnono.tourists.entity

import com.google.gson.annotations.SerializedName

class EntrustChatUrlResp(@field:SerializedName("module_url") val moduleUrl: String?)
