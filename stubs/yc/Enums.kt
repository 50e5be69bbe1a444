// Stands for kotlinx.serialization's EnumSerializer and EnumDescriptor under minified names.
@file:OptIn(InternalSerializationApi::class)

package yc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** An enum's serializer: a holds its values in order. */
class w_2(@JvmField val a: Array<out Enum<*>>)

/** An enum's descriptor: one element per value, each an object named after it. */
class v_2(serialName: String, elementsCount: Int) : Y(serialName, null, elementsCount) {
    override val kind: SerialKind get() = SerialKind.ENUM

    private val elementDescriptors by lazy {
        Array(elementsCount) { buildSerialDescriptor("$serialName.${getElementName(it)}", StructureKind.OBJECT) }
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
}
