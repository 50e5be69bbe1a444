// Stands for media3's ExtractorsFactory under its minified name: d() is createExtractors(), so an
// implementation can be handed to media3 as a real factory.
package I2

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory

interface r_2 : ExtractorsFactory {
    fun d(): Array<Extractor>

    override fun createExtractors(): Array<Extractor> = d()
}
