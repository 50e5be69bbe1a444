// Stands for a persistent hash map's per-level trie iterator under its minified name.
package j0

/**
 * One level of an iterator's path: buffer x, y entries of key/value pairs at its front, index z.
 * next returns the key (kind 0), the value (kind 1) or the entry (kind 2) at z and steps to the next pair.
 */
class k_2(@JvmField val kind: Int = 0) : Iterator<Any?> {
    @JvmField
    var x: Array<Any?> = j_2.e.d

    @JvmField
    var y = 0

    @JvmField
    var z = 0

    /** Starts over buffer with dataSize entries at index. */
    fun a(dataSize: Int, index: Int, buffer: Array<Any?>) {
        x = buffer
        y = dataSize
        z = index
    }

    override fun hasNext(): Boolean = z < y

    override fun next(): Any? {
        val key = x[z]
        val value = x[z + 1]
        z += 2
        return when (kind) {
            0 -> key
            1 -> value
            else -> a_2(0, key, value)
        }
    }
}
