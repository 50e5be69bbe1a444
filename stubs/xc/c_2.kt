// Stands for kotlinx.serialization's Decoder and CompositeDecoder under minified names; each call goes to
// the real decoder of the running format (Json).
@file:OptIn(ExperimentalSerializationApi::class)

package xc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import uc.toKSerializer

class c_2(@JvmField val decoder: Decoder) {
    /** beginStructure */
    fun b(descriptor: wc.g_2): CompositeDecoderView = CompositeDecoderView(decoder.beginStructure(descriptor))
}

class CompositeDecoderView(@JvmField val real: CompositeDecoder) {
    /** decodeElementIndex: the next element's index, or -1 at the end of the object. */
    fun w(descriptor: wc.g_2): Int = real.decodeElementIndex(descriptor)

    /** decodeNullableSerializableElement */
    @Suppress("UNCHECKED_CAST")
    fun <T> d(descriptor: wc.g_2, index: Int, serializer: uc.a_2<T>, previousValue: T?): T? =
        real.decodeNullableSerializableElement(
            descriptor, index, serializer.toKSerializer() as KSerializer<Any>, previousValue
        ) as T?

    /** endStructure */
    fun c(descriptor: wc.g_2) = real.endStructure(descriptor)
}
