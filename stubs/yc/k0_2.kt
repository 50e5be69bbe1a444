// Stands for kotlinx.serialization's StringSerializer under its minified name.
package yc

import kotlinx.serialization.builtins.serializer

object k0_2 {
    @JvmField
    val a: uc.a_2<String> = uc.MinifiedSerializer(String.serializer())
}
