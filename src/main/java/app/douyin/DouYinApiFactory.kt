package app.douyin

/** Holds the Douyin configuration set once at startup. */
object DouYinApiFactory {
    @JvmStatic
    var config: DouYinConfig? = null
        private set

    @JvmStatic
    fun init(config: DouYinConfig) {
        this.config = config
    }
}
