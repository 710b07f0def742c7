/*
 * Reads the analytics SDK settings. getDefaultConfig asks ClueAction for the
 * "open_sdk_default_event_config" entry as an OpenSdkConfig, and uses a fresh instance when that
 * call returns null.
 */
package app.analytics.config

import clue.ClueAction
import com.google.gson.annotations.SerializedName
import opentrack.OpenTrackConfig

object OpenSdkConfigProvider {

    @JvmStatic
    fun getDefaultConfig(): OpenSdkConfig {
        return ClueAction.getInstance()
            .getConfig("open_sdk_default_event_config", OpenSdkConfig::class.java, OpenSdkConfig())
            ?: OpenSdkConfig()
    }

    /**
     * A fresh instance has open set to 1, an empty event blacklist and a default OpenTrackConfig.
     */
    class OpenSdkConfig {
        @SerializedName("open")
        val open: Int = 1

        // 黑名單事件
        @SerializedName("event_black_list")
        val eventBlackList: List<String> = listOf()

        @SerializedName("config")
        val config: OpenTrackConfig = OpenTrackConfig()
    }
}
