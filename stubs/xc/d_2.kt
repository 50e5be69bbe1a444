// Stands for kotlinx.serialization's Encoder and CompositeEncoder under minified names; each call goes to
// the real encoder of the running format (Json).
@file:OptIn(ExperimentalSerializationApi::class)

package xc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import uc.toKSerializer

class d_2(@JvmField val encoder: Encoder) {
    /** beginStructure */
    fun b(descriptor: wc.g_2): CompositeEncoderView = CompositeEncoderView(encoder.beginStructure(descriptor))
}

class CompositeEncoderView(@JvmField val real: CompositeEncoder) {
    /**
     * shouldEncodeElementDefault. The minified call names no element, so the format is asked about
     * the first one; Json answers its encodeDefaults setting for every element alike.
     */
    fun g(descriptor: wc.g_2): Boolean = real.shouldEncodeElementDefault(descriptor, 0)

    /** encodeNullableSerializableElement */
    @Suppress("UNCHECKED_CAST")
    fun <T> k(descriptor: wc.g_2, index: Int, serializer: uc.a_2<T>, value: T?) =
        real.encodeNullableSerializableElement(descriptor, index, serializer.toKSerializer() as KSerializer<Any>, value)

    /** endStructure */
    fun c(descriptor: wc.g_2) = real.endStructure(descriptor)
}
