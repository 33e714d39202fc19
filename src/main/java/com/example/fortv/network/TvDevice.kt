/*
 * Device record read by Gson; the field names match the JSON keys exactly.
 */
package com.example.fortv.network

data class TvDevice(
    val id: Int,
    val tv_qr_code: String,
    val is_verified: String
)
