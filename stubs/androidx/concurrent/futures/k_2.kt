// Stands for CallbackToFutureAdapter.Completer under its minified name (the real class).
package androidx.concurrent.futures

typealias k_2 = CallbackToFutureAdapter.Completer<Any?>
