// Stand-in for Play services' OnFailureListener under its minified name.
package l6

interface d_2 {
    fun w(exception: Exception)
}
