// Stands for kotlinx.serialization's ContextDescriptor and the plugin's generated descriptor under
// made-up names.
@file:OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)

package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

typealias SerialDescriptorHolder = yc.Y

/** original bound to the class it serializes, so two bases with one descriptor stay apart. */
class ContextBoundDescriptor(@JvmField val original: SerialDescriptor, @JvmField val context: KClass<*>) :
    SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${context.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is ContextBoundDescriptor && original == other.original && context == other.context

    override fun hashCode(): Int = 31 * context.hashCode() + serialName.hashCode()
}
