/*
 * Shows a QR code for this TV and polls the server until it reports the code as verified. All
 * network calls run on one background thread, and only view updates are posted to the UI thread.
 * The steps run in a fixed order: fetch any stored code for the device's ANDROID_ID, send the code
 * with the build fields, draw it, then poll. Any IOException stops the sequence and shows an
 * error.
 */
package com.example.fortv

import android.app.Activity
import android.graphics.*
import android.os.*
import android.os.Build.*
import android.provider.Settings
import android.widget.*
import com.example.fortv.network.*
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.IOException
import java.util.UUID
import kotlin.concurrent.thread

/** Shows the TV's QR code until the server says it is verified. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        thread {
            try {
                val api = Network.apiService
                // If the reply has no body, no data or no tv_qr_code, a new random UUID becomes
                // the code, and the next call sends it to the server.
                val code = api.getTvDevice(androidId).execute().body()?.data?.tv_qr_code ?: UUID.randomUUID().toString()
                api.updateTvData(TvDeviceInfo(code, MANUFACTURER, MODEL, DEVICE, PRODUCT, BRAND, USER, androidId)).execute()
                val qr = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400)
                // Pixels are filled row by row, so index 401 maps to x=1, y=1.
                val pixels = IntArray(400 * 400) { if (qr[it % 400, it / 400]) Color.BLACK else Color.WHITE }
                val bitmap = Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.RGB_565)
                runOnUiThread { findViewById<ImageView>(R.id.qrImageView).setImageBitmap(bitmap) }
                show("Waiting for verification")
                // A missing body or a missing or false verified field keeps polling every 3 s.
                // Only an IOException from a call ends the loop early.
                while (api.checkVerification(code).execute().body()?.verified != true) Thread.sleep(3000)
                show("TV verified")
            } catch (e: IOException) {
                show("Can't reach the server")
            }
        }
    }

    private fun show(status: String) = runOnUiThread { findViewById<TextView>(R.id.statusText).text = status }
}
