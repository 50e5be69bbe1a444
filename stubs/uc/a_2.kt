// Stands for kotlinx.serialization's KSerializer under its minified name (getDescriptor() is a function
// here), with the two bridges that join minified serializers and real ones in both directions.
package uc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

interface a_2<T> {
    fun getDescriptor(): wc.g_2
    fun serialize(encoder: xc.d_2, value: T)
    fun deserialize(decoder: xc.c_2): T
}

/** A real serializer seen through the minified interface: every call goes to [real]. */
open class MinifiedSerializer<T>(@JvmField val real: KSerializer<T>) : a_2<T> {
    override fun getDescriptor(): wc.g_2 = real.descriptor as? wc.g_2 ?: wc.DescriptorView(real.descriptor)
    override fun serialize(encoder: xc.d_2, value: T) = real.serialize(encoder.encoder, value)
    override fun deserialize(decoder: xc.c_2): T = real.deserialize(decoder.decoder)
}

/**
 * A minified serializer shown to kotlinx.serialization (Json, the plugin's generated code, a
 * descriptor's element lookup): the real encoder and decoder are wrapped in their minified views.
 */
@OptIn(InternalSerializationApi::class)
open class KSerializerBridge<T>(@JvmField val minified: a_2<T>) : GeneratedSerializer<T> {
    override val descriptor: SerialDescriptor get() = minified.getDescriptor()
    override fun serialize(encoder: Encoder, value: T) = minified.serialize(xc.d_2(encoder), value)
    override fun deserialize(decoder: Decoder): T = minified.deserialize(xc.c_2(decoder))
    override fun childSerializers(): Array<KSerializer<*>> =
        (minified as? yc.A_2<T>)?.childSerializers().toReal()
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        (minified as? yc.A_2<T>)?.typeParametersSerializers().toReal()

    private fun Array<a_2<*>>?.toReal(): Array<KSerializer<*>> =
        this?.map { it.toKSerializer() }?.toTypedArray() ?: emptyArray()
}

/** The real serializer behind a minified one, unwrapped where it is a view of a real one. */
fun <T> a_2<T>.toKSerializer(): KSerializer<T> =
    if (this is MinifiedSerializer<T>) real else KSerializerBridge(this)
