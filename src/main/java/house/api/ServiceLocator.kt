/*
 * Builds the HouseApi Retrofit proxy once, on the first read of service, and returns that same
 * instance afterwards.
 */
package house.api

import api.ApiConfig

object ServiceLocator {
    private val serviceLazy = lazy { ApiConfig.getClientRetrofit().create(HouseApi::class.java) }

    @JvmStatic
    val service: HouseApi
        get() = resolveService()

    private fun resolveService(): HouseApi {
        return serviceLazy.value
    }
}
