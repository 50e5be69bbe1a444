// Stand-in for RxJava's functions.Consumer under its minified name.
package fa

interface b_2 {
    fun accept(value: Any?)
}
