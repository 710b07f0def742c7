/*
 * Creates one HouseApi from the client Retrofit on first access and reuses it afterwards.
 */
package app.network

import api.ApiConfig

object HouseApiProvider {
    private val lazyApi = lazy {
        ApiConfig.getClientRetrofit().create(HouseApi::class.java)
    }
    
    @JvmStatic
    val api: HouseApi
        get() = lazyApi.value
}
