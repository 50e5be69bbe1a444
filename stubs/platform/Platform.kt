// Stands for kotlinx.serialization's descriptor hashing (hashCodeImpl) and the Unit object serializer
// under made-up names.
package platform

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SerializerUtils {
    /** Equal descriptors (same name, type parameters and element names) give equal hashes. */
    @JvmStatic
    fun hashOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = 31 * descriptor.serialName.hashCode() + typeParameters.contentHashCode()
        for (index in 0 until descriptor.elementsCount) result = 31 * result + descriptor.getElementName(index).hashCode()
        return result
    }
}

/** Unit's serializer: an object with no elements, whose descriptor SwitchingThunk case 22 builds. */
object UnitContext : KSerializer<Unit> {
    override val descriptor: SerialDescriptor by lazy { app.dispatch.SwitchingThunk(22, this).invoke() as SerialDescriptor }

    override fun serialize(encoder: Encoder, value: Unit) = encoder.beginStructure(descriptor).endStructure(descriptor)

    override fun deserialize(decoder: Decoder) {
        val composite = decoder.beginStructure(descriptor)
        val index = composite.decodeElementIndex(descriptor)
        if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
        composite.endStructure(descriptor)
    }
}
