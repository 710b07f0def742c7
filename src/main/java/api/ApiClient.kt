package api

import retrofit2.Retrofit

/** Shortcut to the app's signed-in Retrofit (ApiConfig's client one). */
object ApiClient {
    @JvmStatic fun getClientRetrofit(): Retrofit = ApiConfig.getClientRetrofit()
    @JvmStatic fun retrofit(): Retrofit = ApiConfig.getClientRetrofit()
    @JvmStatic val instance: Retrofit get() = ApiConfig.getClientRetrofit()
}
