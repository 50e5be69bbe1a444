// Stands for Guava's base Function under its minified name: apply_2() is apply(), so an
// implementation can be handed to Guava (Lists.transform) as a real function.
package Z6

import com.google.common.base.Function

interface h_2 : Function<Any?, Any?> {
    fun apply_2(value: Any?): Any?

    override fun apply(input: Any?): Any? = apply_2(input)
}
