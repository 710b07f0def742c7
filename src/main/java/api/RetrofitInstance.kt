package api

import retrofit2.Retrofit

/** The app's Retrofit, as the renters' sell view model imports it (api.ApiClient.instance). */
val instance: Retrofit get() = ApiClient.instance
