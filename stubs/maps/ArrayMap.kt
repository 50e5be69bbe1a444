// Stands for androidx.collection's ArrayMap, which it names.
package maps

typealias ArrayMap<K, V> = androidx.collection.ArrayMap<K, V>
