// Stands for a library's one-argument Kotlin lambda class under its minified name (a success callback).
package a4

class I_2(@JvmField val block: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = block(value)
}
