/*
 * Wrapper for the device lookup; data is null when the JSON omits it.
 */
package com.example.fortv.network

data class TvDeviceResponse(
    val success: Boolean,
    val data: TvDevice?
)
