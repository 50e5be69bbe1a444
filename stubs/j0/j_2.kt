// Stands for a persistent hash map's trie node under its minified name: a small working hash trie.
package j0

/**
 * One trie node. dataMap marks the 5-bit hash segments held as key/value pairs at the front of buffer
 * (in bit order), nodeMap marks the segments held as child nodes after them (in bit order). Below
 * level 6 every bit of the hash is used, so a node there is a collision node: dataMap = nodeMap = 0
 * and buffer holds only pairs.
 * Nodes never change: put and remove return new nodes along the changed path. Removal never moves an
 * entry to another level (an emptied child is dropped), so iterators can find their place again.
 */
class j_2(@JvmField val dataMap: Int, @JvmField val nodeMap: Int, @JvmField val buffer: Array<Any?>) {

    /** Whether the segment of positionMask holds a key/value pair. */
    fun hasEntryAt(positionMask: Int): Boolean = dataMap and positionMask != 0

    /** Buffer index of the key whose segment is positionMask. */
    fun entryKeyIndex(positionMask: Int): Int = 2 * Integer.bitCount(dataMap and (positionMask - 1))

    /** Buffer index of the child whose segment is positionMask. */
    fun nodeIndex(positionMask: Int): Int = 2 * Integer.bitCount(dataMap) + Integer.bitCount(nodeMap and (positionMask - 1))

    /** The child node at a buffer index. */
    fun nodeAtIndex(index: Int): j_2 = buffer[index] as j_2

    /** The value stored for key, or ABSENT. */
    fun find(hash: Int, key: Any?, shift: Int): Any? {
        if (shift > MAX_SHIFT) {
            val index = (buffer.indices step 2).firstOrNull { buffer[it] == key } ?: return ABSENT
            return buffer[index + 1]
        }
        val mask = 1 shl B5.c_2.indexSegment(hash, shift)
        return when {
            hasEntryAt(mask) -> entryKeyIndex(mask).let { if (buffer[it] == key) buffer[it + 1] else ABSENT }
            nodeMap and mask != 0 -> nodeAtIndex(nodeIndex(mask)).find(hash, key, shift + 5)
            else -> ABSENT
        }
    }

    /** A node holding key with value as well as everything here. */
    fun put(hash: Int, key: Any?, value: Any?, shift: Int): j_2 {
        if (shift > MAX_SHIFT) {
            val index = (buffer.indices step 2).firstOrNull { buffer[it] == key }
                ?: return j_2(dataMap, nodeMap, insert(buffer, buffer.size, key, value))
            return j_2(dataMap, nodeMap, buffer.copyOf().also { it[index + 1] = value })
        }
        val mask = 1 shl B5.c_2.indexSegment(hash, shift)
        if (hasEntryAt(mask)) {
            val index = entryKeyIndex(mask)
            if (buffer[index] == key) return j_2(dataMap, nodeMap, buffer.copyOf().also { it[index + 1] = value })
            // Two keys share this segment: both move down into a new child.
            val existing = buffer[index]
            val child = pair(existing?.hashCode() ?: 0, existing, buffer[index + 1], hash, key, value, shift + 5)
            val withoutPair = delete(buffer, index, 2)
            val newNodeMap = nodeMap or mask
            val childIndex = 2 * Integer.bitCount(dataMap xor mask) + Integer.bitCount(newNodeMap and (mask - 1))
            return j_2(dataMap xor mask, newNodeMap, insert(withoutPair, childIndex, child))
        }
        if (nodeMap and mask != 0) {
            val index = nodeIndex(mask)
            return j_2(dataMap, nodeMap, buffer.copyOf().also { it[index] = nodeAtIndex(index).put(hash, key, value, shift + 5) })
        }
        return j_2(dataMap or mask, nodeMap, insert(buffer, entryKeyIndex(mask), key, value))
    }

    /** A node without key; this node when key is absent. */
    fun remove(hash: Int, key: Any?, shift: Int): j_2 {
        if (shift > MAX_SHIFT) {
            for (index in buffer.indices step 2) if (buffer[index] == key) return j_2(dataMap, nodeMap, delete(buffer, index, 2))
            return this
        }
        val mask = 1 shl B5.c_2.indexSegment(hash, shift)
        if (hasEntryAt(mask)) {
            val index = entryKeyIndex(mask)
            return if (buffer[index] == key) j_2(dataMap xor mask, nodeMap, delete(buffer, index, 2)) else this
        }
        if (nodeMap and mask != 0) {
            val index = nodeIndex(mask)
            val child = nodeAtIndex(index)
            val newChild = child.remove(hash, key, shift + 5)
            return when {
                newChild === child -> this
                newChild.buffer.isEmpty() -> j_2(dataMap, nodeMap xor mask, delete(buffer, index, 1))
                else -> j_2(dataMap, nodeMap, buffer.copyOf().also { it[index] = newChild })
            }
        }
        return this
    }

    companion object {
        /** The empty node. */
        @JvmField
        val EMPTY = j_2(0, 0, arrayOf())

        /** Marks a key that find did not meet. */
        @JvmField
        val ABSENT = Any()

        // Level 6 reads the last two bits of the hash at shift 30.
        const val MAX_SHIFT = 30

        // A node holding two pairs whose hashes agree below shift.
        private fun pair(hash1: Int, key1: Any?, value1: Any?, hash2: Int, key2: Any?, value2: Any?, shift: Int): j_2 {
            if (shift > MAX_SHIFT) return j_2(0, 0, arrayOf(key1, value1, key2, value2))
            val segment1 = B5.c_2.indexSegment(hash1, shift)
            val segment2 = B5.c_2.indexSegment(hash2, shift)
            if (segment1 == segment2) {
                return j_2(0, 1 shl segment1, arrayOf(pair(hash1, key1, value1, hash2, key2, value2, shift + 5)))
            }
            val buffer = if (segment1 < segment2) arrayOf(key1, value1, key2, value2) else arrayOf(key2, value2, key1, value1)
            return j_2((1 shl segment1) or (1 shl segment2), 0, buffer)
        }

        private fun insert(buffer: Array<Any?>, at: Int, vararg items: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(buffer.size + items.size)
            System.arraycopy(buffer, 0, result, 0, at)
            System.arraycopy(items, 0, result, at, items.size)
            System.arraycopy(buffer, at, result, at + items.size, buffer.size - at)
            return result
        }

        private fun delete(buffer: Array<Any?>, at: Int, count: Int): Array<Any?> {
            val result = arrayOfNulls<Any?>(buffer.size - count)
            System.arraycopy(buffer, 0, result, 0, at)
            System.arraycopy(buffer, at + count, result, at, buffer.size - at - count)
            return result
        }
    }
}
