package app.evrodex

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaScannerConnection

/** Job 6: a download is fetched with the page's user agent and cookies and saved with its plain MIME type. */
@RunWith(RobolectricTestRunner::class)
class StreamDownloadJobTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
    private val headers = mutableMapOf<String, String?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/report") { exchange ->
            headers["agent"] = exchange.requestHeaders.getFirst("User-Agent")
            headers["cookie"] = exchange.requestHeaders.getFirst("Cookie")
            val body = "a,b\n1,2\n".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/csv; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun download(url: String) = runBlocking {
        StreamDownloadJob(url, "text/csv; charset=utf-8", DownloadCache(context), "report.csv", "TestAgent/1", "sid=42").run()
    }

    @Test
    fun savesServedBodyAsPlainMimeType() {
        download("http://127.0.0.1:${server.address.port}/report")
        assertEquals("a,b\n1,2\n", File(folder, "report.csv").readText())
        assertEquals(setOf("text/csv"), ShadowMediaScannerConnection.getSavedMimeTypes())
        assertEquals("TestAgent/1", headers["agent"])
        assertEquals("sid=42", headers["cookie"])
    }

    @Test
    fun malformedUrlSavesNothing() {
        download("not a url")
        assertFalse(File(folder, "report.csv").exists())
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }
}
