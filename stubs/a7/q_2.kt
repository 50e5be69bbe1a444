// Stands for Guava's Lists under its minified name: t(function, list) is Lists.transform(list, function).
package a7

import com.google.common.collect.Lists

object q_2 {
    @JvmStatic
    fun t(function: Z6.h_2, list: List<Any?>): List<Any?> = Lists.transform(list, function)
}
