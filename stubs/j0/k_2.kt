// Stands for a persistent hash map's per-level trie iterator under its minified name.
package j0

/**
 * One level of an iterator's path: buffer, dataSize entries of key/value pairs at its front, index.
 * next returns the key (kind 0), the value (kind 1) or the entry (kind 2) at index and steps to the next pair.
 */
class k_2(@JvmField val kind: Int = 0) : Iterator<Any?> {
    @JvmField
    var buffer: Array<Any?> = j_2.EMPTY.buffer

    @JvmField
    var dataSize = 0

    @JvmField
    var index = 0

    /** Starts over buffer with dataSize entries at index. */
    fun reset(dataSize: Int, index: Int, buffer: Array<Any?>) {
        this.buffer = buffer
        this.dataSize = dataSize
        this.index = index
    }

    override fun hasNext(): Boolean = index < dataSize

    override fun next(): Any? {
        val key = buffer[index]
        val value = buffer[index + 1]
        index += 2
        return when (kind) {
            0 -> key
            1 -> value
            else -> a_2(0, key, value)
        }
    }
}
