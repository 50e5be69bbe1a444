// Stands for kotlinx.serialization's PluginGeneratedSerialDescriptor under its minified name; it is the
// real class, given the minified serializer through a bridge so element descriptors resolve. The
// library marks it internal for its compiler plugin's output, hence the suppression.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package yc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
open class Y(serialName: String, generatedSerializer: A_2<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer?.let { uc.KSerializerBridge(it) }, elementsCount),
    wc.g_2 {
    /** addElement(name, isOptional) */
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)
}
