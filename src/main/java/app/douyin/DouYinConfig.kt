package app.douyin

/** The Douyin open-platform client key the share/auth calls are made with. */
class DouYinConfig(val clientKey: String)
