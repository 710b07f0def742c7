package http

import api.ApiConfig
import retrofit2.Retrofit

/** The app's signed-in Retrofit. */
fun getClientRetrofit(): Retrofit = ApiConfig.getClientRetrofit()
