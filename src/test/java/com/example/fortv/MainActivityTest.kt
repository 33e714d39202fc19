/*
 * Runs MainActivity under Robolectric against MockWebServer. launch queues canned replies in the
 * order the activity makes its calls, then sets ANDROID_ID and starts the activity. status sleeps
 * so the background thread can progress, then drains the main looper so posted view updates land.
 * sent drains the recorded requests so their order and contents can be checked.
 */
package com.example.fortv

import android.provider.Settings
import android.widget.*
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

/** Network is made once per run, so the tests share one server. */
val server by lazy { MockWebServer().apply { start(); System.setProperty("fortv.api", url("/").toString()) } }

/** Starts the TV, the server answering [replies] in turn. */
fun launch(androidId: String, vararg replies: String): MainActivity {
    replies.forEach { server.enqueue(MockResponse().setBody(it)) }
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, androidId)
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

fun MainActivity.status(ms: Long = 1000): String {
    Thread.sleep(ms)
    // Without idling, text posted by runOnUiThread would not yet be applied.
    Shadows.shadowOf(mainLooper).idle()
    return findViewById<TextView>(R.id.statusText).text.toString()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A zero timeout makes takeRequest return null once no requests are left, which ends the
     * sequence.
     */
    private fun sent() = generateSequence { server.takeRequest(0, SECONDS) }.joinToString { it.path + it.body.readUtf8() }

    @Test
    fun newTvSendsItsCodeShowsItAndTurnsVerified() {
        val tv = launch("tv-new", "{}", "{}", """{"verified":true}""")
        assertEquals("TV verified", tv.status())
        assertNotNull(tv.findViewById<ImageView>(R.id.qrImageView).drawable)
        // The requests must appear in order, each shown as its path and body. First comes the
        // lookup by android_id, then the update carrying the new code and android id. Last is a
        // check whose qr_code is the same code, matched by \1.
        assertTrue(sent().contains("""android_id=tv-new.*"tv_qr_code":"(.+?)".*"tv-new".*qr_code=\1""".toRegex()))
    }

    @Test
    fun storedCodeIsCheckedAndTheTvWaitsUntilTheServerFails() {
        val tv = launch("tv-known", """{"data":{"tv_qr_code":"abc"}}""", "{}", "{}")
        assertEquals("Waiting for verification", tv.status())
        assertTrue(sent().endsWith("qr_code=abc"))
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        // 4000 ms exceeds the 3 s poll interval, so the next check hits the disconnect and throws
        // IOException.
        assertEquals("Can't reach the server", tv.status(4000))
    }
}

/** The start: the TV against fortv.api, printing what it shows. */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        val tv = launch(System.getProperty("fortv.android_id") ?: "tv-1")
        // Reads the status once a second, for up to 120 reads. Each new status is printed once,
        // and reading stops at the first "TV verified" because the sequence is lazy.
        generateSequence { tv.status() }.take(120).distinct()
            .onEach { println("$it (QR image: ${tv.findViewById<ImageView>(R.id.qrImageView).drawable != null})") }
            .any { it == "TV verified" }
    }
}
