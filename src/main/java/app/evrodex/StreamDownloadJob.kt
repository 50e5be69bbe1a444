package app.evrodex

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance handles one download; run() may be called again and repeats the whole request.
 */
class StreamDownloadJob(
    private val url: String,
    private val mimeType: String,
    private val cache: DownloadCache,
    private val fileName: String,
    private val userAgent: String,
    private val cookies: String,
) {
    /**
     * Opens an InputStream for the URL on Dispatchers.IO and then passes it to the DownloadCache.
     * If anything fails, the exception is printed using `e.printStackTrace()`.
     */
    suspend fun run() {
        try {
            // A malformed URL throws here and is caught below, so nothing reaches the cache.
            val parsedUrl = URL(this.url)

            // Open the stream on a background IO dispatcher, passing the user agent and cookies along.
            val inputStream = withContext(Dispatchers.IO) {
                StateReader(parsedUrl, userAgent = this@StreamDownloadJob.userAgent, cookies = this@StreamDownloadJob.cookies)
            }

            // Strip MIME type parameters if present
            val sanitizedMime = if (mimeType.contains(";")) {
                // For example, "text/csv; charset=utf-8" becomes "text/csv".
                mimeType.split(";")[0]
            } else mimeType

            // Hand the stream to the cache for saving
            cache.saveStream(
                cache.context,
                inputStream,
                sanitizedMime,
                fileName
            )
        } catch (e: Exception) {
            // Failures are only logged; run() returns normally, so callers cannot see them.
            e.printStackTrace()
        }
    }
}
