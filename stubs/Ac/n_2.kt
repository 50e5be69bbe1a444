// Stands for kotlinx.serialization.json's names-map helpers (JsonNamesMapKt) under a minified name.
@file:OptIn(ExperimentalSerializationApi::class)

package Ac

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonNamingStrategy

object n_2 {
    /** The naming strategy json applies to descriptor's property names (classes only), or null. */
    @JvmStatic
    fun n(descriptor: wc.g_2, json: zc.c_2): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.a.namingStrategy else null
}
