/*
 * Device details posted to api/update/tv/data; the property names become the JSON keys verbatim.
 */
package com.example.fortv.network

data class TvDeviceInfo(
    val tv_qr_code: String,
    val manufacturer: String,
    val model: String,
    val device: String,
    val product: String,
    val brand: String,
    val user: String,
    val android_id: String
)
