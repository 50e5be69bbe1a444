// Stands for CallbackToFutureAdapter.Resolver under its minified name: f() is attachCompleter(), so
// CallbackToFutureAdapter.getFuture takes an implementation.
package androidx.concurrent.futures

interface l : CallbackToFutureAdapter.Resolver<Any?> {
    fun f(completer: CallbackToFutureAdapter.Completer<Any?>): Any?

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? = f(completer)
}
