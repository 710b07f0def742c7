/*
 * Immutable app settings, an app id and an auto-start flag, built through a Builder whose public
 * fields can be set directly or through setters that return the builder for chaining.
 */
package opentrack

class AppConfig private constructor(
    val appId: String,
    /**
     * 是否自动初始化  默认false
     */
    val autoStart: Boolean
) {
    class Builder(
        /**
         * appId
         */
        @JvmField
        var appId: String = "YOUR_APP_ID",

        /**
         * 是否自动初始化  默认false
         */
        @JvmField
        var autoStart: Boolean = false
    ) {

        /**
         * Values are read at call time, so later builder changes don't affect configs already
         * built.
         */
        fun build(): AppConfig {
            return AppConfig(appId, autoStart)
        }

        /**
         * 设置 appId
         */
        fun setAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        fun setAutoStart(autoStart: Boolean): Builder {
            this.autoStart = autoStart
            return this
        }
    }
}
