// Stands for Guava's ImmutableList.Builder under its minified name: a() adds, g() builds.
package a7

import com.google.common.collect.ImmutableList

class F_2 {
    private val builder = ImmutableList.builder<Any?>()

    fun a(element: Any?): F_2 {
        builder.add(element)
        return this
    }

    fun g(): b0_2 = b0_2(builder.build())
}
