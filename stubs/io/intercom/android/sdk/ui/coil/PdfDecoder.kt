// Stands for the messenger SDK's PDF decoder for Coil: renders a document's first page with Android's
// PdfRenderer.
package io.intercom.android.sdk.ui.coil

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File
import kotlin.jvm.internal.Ref

class PdfDecoder(@JvmField val file: File, @JvmField val maxSide: Int) {
    @JvmField
    var page: Bitmap? = null

    companion object {
        /** A merged lambda: renders page 0 no larger than maxSide on white, marking sampled when scaled down. */
        @JvmStatic
        fun a(decoder: PdfDecoder, sampled: Ref.BooleanRef): Any? {
            ParcelFileDescriptor.open(decoder.file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    renderer.openPage(0).use { page ->
                        val scale = minOf(1f, decoder.maxSide.toFloat() / maxOf(page.width, page.height))
                        sampled.element = scale < 1f
                        val bitmap = Bitmap.createBitmap(
                            (page.width * scale).toInt().coerceAtLeast(1), (page.height * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888
                        )
                        bitmap.eraseColor(Color.WHITE)
                        // Without a transform the page is scaled to the bitmap.
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        decoder.page = bitmap
                    }
                }
            }
            return decoder.page
        }
    }
}
