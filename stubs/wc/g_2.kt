// Stands for kotlinx.serialization's SerialDescriptor under its minified name; it is the real interface,
// so a minified descriptor works wherever the real API takes one. Also SerialKind.ENUM (j_2.b).
@file:OptIn(SealedSerializationApi::class, ExperimentalSerializationApi::class)

package wc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonNames

interface g_2 : SerialDescriptor {
    /** elementsCount */
    fun e(): Int = elementsCount

    /** getElementName */
    fun f(index: Int): String = getElementName(index)

    /** getElementAnnotations, with each real @JsonNames seen as its minified zc.u_2. */
    fun g(index: Int): List<Any> =
        getElementAnnotations(index).map { if (it is JsonNames) zc.u_2(it.names) else it }

    /** kind */
    fun h(): SerialKind = kind
}

object j_2 {
    @JvmField
    val b: SerialKind = SerialKind.ENUM
}

/** A real descriptor (e.g. String's) seen as a minified one. */
class DescriptorView(private val real: SerialDescriptor) : g_2, SerialDescriptor by real {
    override fun toString(): String = real.toString()
}
