// Stands for the object-construction lambdas of gson's ConstructorConstructor under their minified
// static names (the real class is final and has no such members).
package com.google.gson.internal.lambdas

import com.google.gson.JsonIOException
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Constructor

object ConstructorConstructor {
    /** Calls a no-argument constructor. */
    @JvmStatic
    fun s(constructor: Constructor<*>): Any? = try {
        constructor.isAccessible = true
        constructor.newInstance()
    } catch (e: ReflectiveOperationException) {
        throw JsonIOException("Failed to invoke constructor '$constructor' with no args", e)
    }

    /** Makes an instance without running a constructor, through gson's UnsafeAllocator. */
    @JvmStatic
    fun e(type: Class<*>): Any? = try {
        UnsafeAllocator.INSTANCE.newInstance(type)
    } catch (e: Exception) {
        throw RuntimeException("Unable to create instance of $type", e)
    }
}
