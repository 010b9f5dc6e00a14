package com.welmenia.media.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // The app's server; a run or a test overrides it with -Dapp.baseUrl or by setting it.
    var baseUrl: String = System.getProperty("app.baseUrl") ?: "http://127.0.0.1:8080/"
        set(value) {
            field = value
            // Cleared so the next create builds a Retrofit against the new URL.
            retrofit = null
        }

    private val client = OkHttpClient()
    private var retrofit: Retrofit? = null

    fun <T> create(service: Class<T>): T {
        // Retrofit requires baseUrl to end with "/", or build throws IllegalArgumentException.
        val retrofit = retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
        return retrofit.create(service)
    }
}
