// Stands for the messenger push data's generated serializer under made-up names.
@file:OptIn(ExperimentalSerializationApi::class)

package serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

/** The push message data's properties (name and descriptor) in order; a plain stand-in. */
class PushDataContext(@JvmField val elements: List<Pair<String, SerialDescriptor>>)

/** A merged builder lambda: kind 0 adds the push message data's properties as elements. */
class MessageDataElements(private val context: PushDataContext, private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> context.elements.forEach { (name, descriptor) -> builder.element(name, descriptor) }
        }
    }
}
