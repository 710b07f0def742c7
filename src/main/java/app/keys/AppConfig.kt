package app.keys

import com.velnono.base.entity.CityEntity
import java.io.File

/** Process-wide settings: cache/download folders (under cachePath, set at startup), the city list, analytics hosts. */
object AppConfig {
    /** Set by HouseApplication's cachePathInit task. */
    @JvmField
    var cachePath: String = ""

    /** Open cities, read from pref city_list_data by CityUtil.ensureCityList. */
    @JvmField
    var cityList: List<CityEntity> = ArrayList()

    val downloadDir: String get() = File(cachePath, "download").absolutePath
    val DOWNLOAD_DIR: String get() = downloadDir
    val DOWNLOAD_PATH: String get() = downloadDir
    val videoDir: String get() = File(cachePath, "video").absolutePath
    val videoDirectory: String get() = videoDir

    const val DEFAULT_SERVER_URL = "https://analytics.app.example/sa?project=production"
    const val ALTERNATE_SERVER_URL = "https://analytics.app.example/sa?project=default"

    @JvmField
    var sensorsServerUrl = DEFAULT_SERVER_URL

    @JvmField
    var sensorsTestServerUrl = ALTERNATE_SERVER_URL
}
