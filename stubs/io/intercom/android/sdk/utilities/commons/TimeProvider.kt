// Stands for the messenger SDK's clock (a small working replacement: the time a notification shows).
package io.intercom.android.sdk.utilities.commons

fun interface TimeProvider {
    fun currentTimeMillis(): Long
}
