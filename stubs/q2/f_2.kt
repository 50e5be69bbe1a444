// Stands for media3's util Consumer under its minified name (the real one takes only non-null values).
package q2

interface f_2 {
    fun accept(value: Any?)
}
