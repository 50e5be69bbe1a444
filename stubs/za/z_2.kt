// Stands for Kotlin's MapsKt under a minified name.
package za

object z_2 {
    /** getValue(map, key) with the key first: the value, or NoSuchElementException when absent. */
    @JvmStatic
    fun <K, V> T(key: K, map: Map<K, V>): V = map.getValue(key)
}
