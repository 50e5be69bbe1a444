package app.evrodex

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/** Opens url sending the WebView's user agent and cookies, and returns the response body. */
fun StateReader(url: URL, userAgent: String, cookies: String): InputStream {
    val connection = url.openConnection()
    connection.setRequestProperty("User-Agent", userAgent)
    if (cookies.isNotEmpty()) connection.setRequestProperty("Cookie", cookies)
    if (connection is HttpURLConnection && connection.responseCode >= 400) {
        val code = connection.responseCode
        connection.disconnect()
        throw java.io.IOException("HTTP $code for $url")
    }
    return connection.getInputStream()
}
