// Stands for an R8-merged lambda class placed in the lifecycle package: the descriptor builders of
// PolymorphicSerializer (kind 10) and of the Unit object serializer (kind 15).
@file:OptIn(InternalSerializationApi::class)

package androidx.lifecycle

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class k0_2(private val kind: Int, private val target: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            // A polymorphic value is written as its type's name and the value itself.
            10 -> {
                val base = (target as PolymorphicSerializer<*>).baseClass
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic<${base.simpleName}>", SerialKind.CONTEXTUAL)
                )
            }
            // An object has no elements.
            15 -> Unit
        }
    }
}
