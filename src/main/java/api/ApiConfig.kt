/*
 * Holds the app's API settings in one singleton: the stored API host, the web host derived from
 * it, and two Retrofit instances. init reads baseUrl from BaseUrlStore and derives currentBaseUrl
 * through resolveBaseUrl, and refreshBaseUrl repeats that derivation. Both Retrofit instances live
 * in a nested holder object, so they are built on first use and keep the baseUrl they saw then.
 * clientRetrofit shares the OkHttp client that has the interceptors and disk cache, while retrofit
 * uses a bare client with 30-second timeouts.
 */
package api

import app.common.JsonUtils

import config.BaseUrlStore

import house.app.HouseApplication

import android.content.pm.ApplicationInfo

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiConfig {
  @JvmField
  var baseUrl: String
  const val TIMEOUT_SECONDS = 45L

  var currentBaseUrl: String
    private set

  @JvmStatic
  val retrofit: Retrofit @JvmName("retrofitProperty") get() {
    return RetrofitHolder.retrofit
  }

  @JvmStatic
  val clientRetrofit: Retrofit @JvmName("clientRetrofitProperty") get() {
    return RetrofitHolder.clientRetrofit
  }
  /**
   * All three accessors go through RetrofitHolder, so the first call builds the OkHttp client and
   * both Retrofit instances together.
   */
  @JvmStatic fun retrofit(): Retrofit = RetrofitHolder.retrofit
  @JvmStatic fun getRetrofit(): Retrofit = RetrofitHolder.retrofit
  @JvmStatic fun getClientRetrofit(): Retrofit = RetrofitHolder.clientRetrofit
  /** The web host that belongs to the configured API host (pages under m/...). */
  @JvmStatic fun getBaseUrl(): String = resolveBaseUrl()

  val isProdHost: Boolean
    get() = (baseUrl.startsWith("http:") || baseUrl.startsWith("https:")) && (baseUrl.contains("api.lodging.example")
       || baseUrl.contains("www.lodging.example"))

  /**
   * Call this after reassigning baseUrl; it updates only currentBaseUrl, and Retrofit instances
   * that are already built keep the old host.
   */
  @JvmStatic
  fun refreshBaseUrl() {
    currentBaseUrl = resolveBaseUrl();
  }



  /**
   * The getter builds a new interceptor on each read; bodies are logged only when the installed
   * app carries FLAG_DEBUGGABLE.
   */
  private val loggingInterceptor: HttpLoggingInterceptor
    private get() {
      val logging = HttpLoggingInterceptor()
      val debuggable = (HouseApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
      logging.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
      return logging
    }

  /**
   * Initialized on first access of any member, which needs HouseApplication.instance to be set;
   * the cache is 50 * 1024 * 1024 = 52,428,800 bytes under cacheDir/okhttp.
   */
  private object RetrofitHolder {
    private val cacheDir = File(HouseApplication.instance.cacheDir, "okhttp/")
    private val cache = Cache(cacheDir, (50 * 1024 * 1024).toLong())

    /**
     * Interceptors run in the order they are added, so the logger sees requests after ClueAction
     * and RequestInterceptor have handled them.
     */
    val okHttpClient: OkHttpClient
       = OkHttpClient.Builder()
        .run {
          addInterceptor(ClueAction())
        }
        .run {
          addInterceptor(RequestInterceptor())
        }
        .run {
          addInterceptor(loggingInterceptor)
        }
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .cache(cache)
        .build();

    /**
     * This client has none of the interceptors, no cache and 30-second timeouts instead of
     * TIMEOUT_SECONDS.
     */
    val retrofit: Retrofit = Retrofit.Builder().
        client(OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build()
        ).baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();

    val clientRetrofit: Retrofit = Retrofit.Builder()
        .addConverterFactory(CluesViewModel.create(JsonUtils.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .client(okHttpClient)
        .baseUrl(baseUrl)
        .build();

  }

  // Web host that belongs to the configured API host
  private fun resolveBaseUrl(): String {
    // Checked in order: a production host maps to m.lodging.example, the exact portal URL maps to
    // its m. host, any other URL containing "dev" maps to the dev host, and everything else,
    // including an empty string, maps to the test host.
    return if(isProdHost) {
      "https://m.lodging.example/"
    } else if (baseUrl == "http://api.rooms.portal.example/") {
      "http://m.rooms.portal.example/"
    } else {
      if(baseUrl.contains("dev")) {
        "http://dev.rooms.example/"
      } else {
        "http://test.rooms.example/"
      }
    }
  }

  /**
   * baseUrl must be assigned before resolveBaseUrl runs, because isProdHost and every branch read
   * it.
   */
  init {
    baseUrl = BaseUrlStore(HouseApplication.instance).baseUrl
    currentBaseUrl = resolveBaseUrl();
  }
}
