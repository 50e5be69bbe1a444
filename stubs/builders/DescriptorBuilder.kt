// Stands for kotlinx.serialization's buildSerialDescriptor under a made-up name; hands on to the real one.
@file:OptIn(InternalSerializationApi::class)

package builders

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor

object DescriptorBuilder {
    /** A descriptor named serialName of kind whose elements builder adds. */
    @JvmStatic
    fun build(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<SerialDescriptor>,
        builder: (ClassSerialDescriptorBuilder) -> Unit,
    ): SerialDescriptor =
        // The real builder takes classes only through its class-descriptor entry point.
        if (kind == StructureKind.CLASS) buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builder)
        else buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)
}
