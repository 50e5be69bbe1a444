// Stands for kotlinx.serialization's descriptor hashing (hashCodeImpl) and the Unit object serializer
// under made-up names.
package platform

import kotlinx.serialization.descriptors.SerialDescriptor

object SerializerUtils {
    /** Equal descriptors (same name, type parameters and element names) give equal hashes. */
    @JvmStatic
    fun hashOf(descriptor: SerialDescriptor, typeParameters: Array<SerialDescriptor>): Int {
        var result = 31 * descriptor.serialName.hashCode() + typeParameters.contentHashCode()
        for (index in 0 until descriptor.elementsCount) result = 31 * result + descriptor.getElementName(index).hashCode()
        return result
    }
}
