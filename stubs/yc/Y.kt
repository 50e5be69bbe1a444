// Stands for kotlinx.serialization's PluginGeneratedSerialDescriptor under its minified name; it is the
// real class, given the minified serializer through a bridge so element descriptors resolve; its hash
// comes from SwitchingThunk case 20. The library marks it internal for its compiler plugin's output,
// hence the suppression.
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package yc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
open class Y(serialName: String, private val generatedSerializer: A_2<*>?, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, generatedSerializer?.let { uc.KSerializerBridge(it) }, elementsCount),
    wc.g_2 {
    /** addElement(name, isOptional) */
    fun k(name: String, isOptional: Boolean) = addElement(name, isOptional)

    /** The descriptors of the serializer's type parameters (none for a plain class). */
    val typeParameters: Array<SerialDescriptor>
        get() = generatedSerializer?.typeParametersSerializers()?.map { it.getDescriptor() }?.toTypedArray() ?: emptyArray()

    // Computed once, by SwitchingThunk case 20, from the name, type parameters and element names.
    private val hash by lazy { app.dispatch.SwitchingThunk(20, this).invoke() as Int }

    override fun hashCode(): Int = hash
}
