/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each emitted value to handler. The
 * kind tag picks a branch in every method, yet all branches act the same except onChanged for kind
 * 3. Equality and hashing go through the wrapped function, so two wrappers around the same handler
 * count as one observer in any set or map of observers.
 */
package app.evrodex

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper(@JvmField val handler: (Any?) -> Any?, @JvmField val kind: Int) : Observer<Any?>, FunctionAdapter {
    /**
     * Every kind returns handler, which exposes the wrapped function to the equals check of other
     * FunctionAdapter instances.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> handler
            1 -> handler
            2 -> handler
            3 -> handler
            else -> handler
        }
    }

    /**
     * Kinds 0, 1, 2 and all others pass the value straight to handler and drop its result.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                handler.invoke(value)
            }
            1 -> {
                handler.invoke(value)
            }
            2 -> {
                handler.invoke(value)
            }
            // A null value passes, any non-Int value throws ClassCastException, and handler is
            // never invoked.
            3 -> {
                // this kind only checks that the value is an Int
                value as Int?
            }
            else -> {
                handler.invoke(value)
            }
        }
    }

    /**
     * Another object is equal only when it is both an Observer and a FunctionAdapter whose
     * delegate equals handler. Its own kind is never compared, so wrappers of different kinds
     * around the same handler are equal.
     */
    override fun equals(another: Any?): Boolean {
        return when (kind) {
            0 -> {
                if (another !is Observer<*>) {
                    return false
                }
                if (another !is FunctionAdapter) {
                    return false
                }
                handler == another.getFunctionDelegate()
            }
            1 -> {
                if (another !is Observer<*>) {
                    return false
                }
                if (another !is FunctionAdapter) {
                    return false
                }
                handler == another.getFunctionDelegate()
            }
            2 -> {
                if (another !is Observer<*>) {
                    return false
                }
                if (another !is FunctionAdapter) {
                    return false
                }
                handler == another.getFunctionDelegate()
            }
            3 -> {
                if (another !is Observer<*>) {
                    return false
                }
                if (another !is FunctionAdapter) {
                    return false
                }
                handler == another.getFunctionDelegate()
            }
            else -> {
                if (another !is Observer<*>) {
                    return false
                }
                if (another !is FunctionAdapter) {
                    return false
                }
                handler == another.getFunctionDelegate()
            }
        }
    }

    /**
     * This stays consistent with equals: equal wrappers share handler and therefore share its hash
     * code.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                handler.hashCode()
            }
            1 -> {
                handler.hashCode()
            }
            2 -> {
                handler.hashCode()
            }
            3 -> {
                handler.hashCode()
            }
            else -> {
                handler.hashCode()
            }
        }
    }
}
