// Stand-in for Play services' Task (not served): a result or failure known from the start, handed
// to each listener as it is added.
package l6

class h_2(@JvmField val result: Any?, @JvmField val exception: Exception?) {
    fun isSuccessful(): Boolean = exception == null

    fun addOnSuccessListener(listener: e_2): h_2 {
        if (exception == null) listener.a(result)
        return this
    }

    fun addOnFailureListener(listener: d_2): h_2 {
        exception?.let { listener.w(it) }
        return this
    }

    fun addOnCompleteListener(listener: c_2): h_2 {
        listener.onComplete(this)
        return this
    }
}
