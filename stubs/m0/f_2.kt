// Stands for a persistent hash map's builder under its minified name: a mutable map over the j0.j_2 trie.
package m0

import j0.e_2
import j0.j_2
import j0.k_2

/**
 * A mutable map whose root is the trie node root. modCount counts the changes, so iterators (j0.e_2)
 * notice a change made outside them.
 */
class f_2 : AbstractMutableMap<Any?, Any?>() {
    @JvmField
    var root: j_2 = j_2.EMPTY

    @JvmField
    var modCount = 0

    private var count = 0

    override val size: Int get() = count

    override fun get(key: Any?): Any? = root.find(key.hashCode(), key, 0).takeIf { it !== j_2.ABSENT }

    override fun containsKey(key: Any?): Boolean = root.find(key.hashCode(), key, 0) !== j_2.ABSENT

    override fun put(key: Any?, value: Any?): Any? {
        val hash = key.hashCode()
        val old = root.find(hash, key, 0)
        root = root.put(hash, key, value, 0)
        modCount++
        if (old === j_2.ABSENT) count++
        return old.takeIf { it !== j_2.ABSENT }
    }

    override fun remove(key: Any?): Any? {
        val hash = key.hashCode()
        val old = root.find(hash, key, 0)
        if (old === j_2.ABSENT) return null
        root = root.remove(hash, key, 0)
        modCount++
        count--
        return old
    }

    // The path has one level per 5 hash bits (0 to 30) and one for the collision nodes below.
    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {
            override val size: Int get() = count
            override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean = throw UnsupportedOperationException()
            override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> =
                e_2(this@f_2, Array(8) { k_2(2) }) as MutableIterator<MutableMap.MutableEntry<Any?, Any?>>
        }
}
