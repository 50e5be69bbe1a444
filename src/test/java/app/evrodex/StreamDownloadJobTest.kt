/*
 * Drives MainActivity's download listener against a local HTTP server and waits until
 * Robolectric's media scanner record shows each saved file. The server records the User-Agent and
 * Cookie of each request. It answers every request with the same CSV body, a content type carrying
 * a charset and an attachment filename. The tests then check the file contents in the app's
 * downloads folder, the MIME type given to the scanner and the forwarded headers. A malformed URL
 * must save nothing and leave the activity running.
 */
package app.evrodex

import android.os.Environment
import android.os.Looper
import android.webkit.CookieManager
import com.evrodex.MainActivity
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection

/** A download the page starts is fetched with its user agent and cookies and saved with its plain MIME type. */
@RunWith(RobolectricTestRunner::class)
class StreamDownloadJobTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
    private val headers = mutableMapOf<String, String?>()
    /**
     * Port 0 lets the system pick a free port, which url reads back once the server has started.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/report") { exchange ->
            headers["agent"] = exchange.requestHeaders.getFirst("User-Agent")
            headers["cookie"] = exchange.requestHeaders.getFirst("Cookie")
            val body = "a,b\n1,2\n".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/csv; charset=utf-8")
            exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"report.csv\"")
            // A positive length makes the server send the body with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/report"

    /**
     * Stops with no delay, so the port is released before the next test builds a new server.
     */
    @After
    fun stop() = server.stop(0)

    /** Starts a download through the listener the app set on its WebView, as the WebView does. */
    private fun download(url: String, fileName: String) = shadowOf(activity.state.webView).downloadListener
        .onDownloadStart(url, "TestAgent/1", "attachment; filename=\"$fileName\"", "text/csv; charset=utf-8", 8)

    /**
     * Polls for up to ten seconds and idles the main looper each round so work posted to it can
     * run. On timeout it returns quietly and leaves the failure to the assertions that follow.
     */
    private fun awaitSaved(count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (ShadowMediaScannerConnection.getSavedPaths().size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun savesEachServedBodyUnderItsNameAsPlainMimeType() {
        // Set for the download's own URL, so the app can attach it to the request.
        CookieManager.getInstance().setCookie(url, "sid=42")
        download(url, "report.csv")
        awaitSaved(1)
        assertEquals("a,b\n1,2\n", File(folder, "report.csv").readText())
        // The charset parameter of the served type is dropped, leaving the plain MIME type.
        assertEquals(setOf("text/csv"), ShadowMediaScannerConnection.getSavedMimeTypes())
        assertEquals("TestAgent/1", headers["agent"])
        assertEquals("sid=42", headers["cookie"])

        download(url, "second.csv")
        awaitSaved(2)
        assertEquals("a,b\n1,2\n", File(folder, "second.csv").readText())
    }

    @Test
    fun malformedUrlSavesNothingAndTheAppKeepsRunning() {
        // A string with no scheme, for which no file and no scanner entry may appear.
        download("not a url", "report.csv")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(File(folder, "report.csv").exists())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
        assertFalse(activity.isFinishing)
    }
}
