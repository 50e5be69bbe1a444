// Stand-in for Play services' OnSuccessListener under its minified name.
package l6

interface e_2 {
    fun a(value: Any?)
}
