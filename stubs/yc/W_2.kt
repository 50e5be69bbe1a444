// Stands for kotlinx.serialization's plugin helpers (EMPTY_SERIALIZER_ARRAY) under a minified name.
package yc

object W_2 {
    @JvmField
    val b: Array<uc.a_2<*>> = emptyArray()
}
