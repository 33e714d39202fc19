/*
 * Verification check result; Gson leaves verified false if the key is absent.
 */
package com.example.fortv.network

data class VerificationResponse(val verified: Boolean)
