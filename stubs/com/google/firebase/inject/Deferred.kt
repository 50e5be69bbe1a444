// Stand-in for Firebase's component injection (not served): a Provider gives a value; a Deferred
// hands its provider to a handler once the value is there.
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}

interface Deferred<T> {
    fun interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }
}
