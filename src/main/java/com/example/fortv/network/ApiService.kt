/*
 * Retrofit endpoint declarations; each method returns an unexecuted Call, so callers choose
 * execute or enqueue.
 */
package com.example.fortv.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("api/verify/check")
    fun checkVerification(@Query("qr_code") qrCode: String): Call<VerificationResponse>


    @GET("api/tv/device")
    fun getTvDevice(@Query("android_id") androidId: String): Call<TvDeviceResponse>

    /**
     * The body is serialized by the converter the Retrofit instance was built with.
     */
    @POST("api/update/tv/data")
    fun updateTvData(
        @Body deviceInfo: TvDeviceInfo
    ): Call<ResponseBody>
}
