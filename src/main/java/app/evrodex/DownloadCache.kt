package app.evrodex

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves downloads in the app's Downloads folder and announces each with its MIME type. */
class DownloadCache(@JvmField val context: Context) {
    /** Writes stream to fileName (a path part is dropped) and returns the file. */
    suspend fun saveStream(context: Context, stream: InputStream, mimeType: String, fileName: String): File =
        withContext(Dispatchers.IO) {
            val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "Download")
            folder.mkdirs()
            val file = File(folder, File(fileName).name)
            stream.use { input -> file.outputStream().use { input.copyTo(it) } }
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf(mimeType), null)
            file
        }
}
