// Stands for kotlinx.serialization's GeneratedSerializer under its minified name.
package yc

interface A_2<T> : uc.a_2<T> {
    fun childSerializers(): Array<uc.a_2<*>>
    fun typeParametersSerializers(): Array<uc.a_2<*>>
}
