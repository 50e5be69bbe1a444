/*
 * Maps RegexInternalExternal to a structure with one optional element, rules, which is a nullable
 * list of strings. deserialize reads elements until the decoder reports the end, and serialize
 * writes rules only when needed. Both take the list serializer from slot 0 of
 * RegexInternalExternal.serializers, and the suppression lets the file reach internal
 * serialization types.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.evrodex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RegexRulesSerializer : GeneratedSerializer<RegexInternalExternal> {

    /**
     * The true flag marks rules as optional, so input without it decodes instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.evrodex.RegexInternalExternal", this, 1).apply {
            addElement("rules", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf((RegexInternalExternal.serializers[0].value as KSerializer<Any>).nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    override fun deserialize(decoder: Decoder): RegexInternalExternal {
        val fDescriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(fDescriptor)
        val serializers = RegexInternalExternal.serializers
        var _rules: List<String>? = null

        var readFields = true
        var _idx = 0
        while(readFields) {
            // Index -1 ends the loop, and any index other than 0 throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(fDescriptor)) {
                -1 -> readFields = false
                0 -> {
                    _rules = compositeDecoder.decodeNullableSerializableElement(fDescriptor, 0, serializers[0].value as KSerializer<List<String>>, _rules)

                    // _idx records which fields were seen: it is 1 when rules appeared and 0 when
                    // it was absent, and it goes to the constructor as its first argument.
                    _idx = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(fDescriptor)
        return RegexInternalExternal(_idx, _rules)
    }

    override fun serialize(encoder: Encoder, value: RegexInternalExternal) {
        val _rules: List<String>? = value.rules
        val fDescriptor: SerialDescriptor = descriptor
        val bsout = encoder.beginStructure(fDescriptor)
        val serializers = RegexInternalExternal.serializers
        // rules is written when it is non-null or when the encoder asks for defaults, so a null
        // list with defaults off gives an empty structure, for example {} in JSON.
        if(bsout.shouldEncodeElementDefault(fDescriptor, 0) || _rules != null)bsout.encodeNullableSerializableElement(fDescriptor, 0, serializers[0].value as KSerializer<List<String>>, _rules)
        bsout.endStructure(fDescriptor)
    }
}
