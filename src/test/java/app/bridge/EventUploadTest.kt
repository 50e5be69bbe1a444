/*
 * Runs DispatchAdapter's send against a local HTTP server to check an upload end to end: the
 * gzip-compressed JSON body and its headers, a gzipped reply read for its wait time, a redirect's
 * code and target, and a refused connection.
 */
package app.bridge

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventUploadTest {
    /**
     * Kind 0 of DispatchAdapter is the one whose send is tested here.
     */
    private val adapter = DispatchAdapter(0, l5.b_2())

    /**
     * Builds a request to the given URL with one event map and the key key-1; the server checks
     * that the body and the key header carry them.
     */
    private fun request(url: String) = f5.b_2(URL(url), m5.j_2(listOf(mapOf("source" to "app"))), "key-1")

    @Test
    fun sendPostsGzippedJsonAndReadsTheAnswer() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val seen = HashMap<String, String?>()
        server.createContext("/log") { exchange ->
            seen["body"] = GZIPInputStream(exchange.requestBody).reader().readText()
            for (name in listOf("Content-Encoding", "Content-Type", "X-Goog-Api-Key")) {
                seen[name] = exchange.requestHeaders.getFirst(name)
            }
            val reply = ByteArrayOutputStream()
            // The reply is gzipped and marked as such, so the adapter must inflate it; the wait
            // time is sent as a string and expected back as the number 1234.
            GZIPOutputStream(reply).use { it.write("{\"nextRequestWaitMillis\":\"1234\"}".toByteArray()) }
            exchange.responseHeaders.add("Content-Encoding", "gzip")
            exchange.sendResponseHeaders(200, reply.size().toLong())
            exchange.responseBody.use { it.write(reply.toByteArray()) }
        }
        server.createContext("/moved") { exchange ->
            exchange.responseHeaders.add("Location", "http://127.0.0.1/new")
            // A length of -1 sends the 302 with no body; only the Location header matters.
            exchange.sendResponseHeaders(302, -1)
            exchange.close()
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val ok = adapter.send(request("$base/log"))
            assertEquals(200, ok.code)
            assertEquals(1234L, ok.nextRequestMillis)
            val expected = mapOf(
                "body" to "{\"logRequest\":[{\"source\":\"app\"}]}",
                "Content-Encoding" to "gzip",
                "Content-Type" to "application/json",
                "X-Goog-Api-Key" to "key-1",
            )
            assertEquals(expected, seen)
            val moved = adapter.send(request("$base/moved"))
            assertEquals(302, moved.code)
            assertEquals("http://127.0.0.1/new", moved.redirectUrl.toString())
        } finally {
            server.stop(0)
        }
        // A port nobody listens on refuses the connection: reported as 500.
        val closedPort = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertEquals(500, adapter.send(request("http://127.0.0.1:$closedPort/log")).code)
    }
}
