/*
 * Lazily builds one Gson-backed Retrofit client and the single ApiService made from it.
 */
package com.example.fortv.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Network {
    /**
     * Set fortv.api to override this; the URL must end in a slash.
     */
    private val BASE_URL = System.getProperty("fortv.api") ?: "https://api-server.example/"

    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val apiService: ApiService by lazy {
        retrofit.create(ApiService::class.java)
    }
}
