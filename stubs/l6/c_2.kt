// Stand-in for Play services' OnCompleteListener under its minified name.
package l6

interface c_2 {
    fun onComplete(task: h_2)
}
