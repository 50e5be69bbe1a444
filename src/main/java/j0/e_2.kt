package j0

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * A mutable iterator over m0.f_2. expectedModCount copies owner.modCount at creation and again
 * after each remove. next throws ConcurrentModificationException when the two differ.
 */
open class e_2(owner: m0.f_2, path: Array<k_2>) :
    d_2(owner.root, path), MutableIterator<Any?> {

    @JvmField
    var lastIteratedKey: Any? = null

    @JvmField
    var nextWasInvoked = false

    @JvmField
    val builder: m0.f_2 = owner

    @JvmField
    var expectedModCount: Int = owner.modCount

    fun resetPath(hash: Int, node: j_2, key: Any?, level: Int) {
        val bitPosition = level * 5
        // bitPosition is level * 5. Levels 0 to 6 give 0 to 30 and descend by hash, while level 7
        // gives 35 and falls through to the scan.
        if (bitPosition > 30) {
            // Beyond the deepest level the keys sit in a collision node and are found by a linear scan.
            val collisionNode = path[level]
            collisionNode.reset(node.buffer.size, 0, node.buffer)
            while (true) {
                val slot = this.path[level]
                if (slot.buffer[slot.index] == key) break
                // The scan steps by 2, checking every other buffer position for the key. The loop
                // assumes the key is present.
                this.path[level].index += 2
            }
            this.pathLastIndex = level
        } else {
            val bitMask = 1 shl B5.c_2.indexSegment(hash, bitPosition)
            if (node.hasEntryAt(bitMask)) {
                val entryIndex = node.entryKeyIndex(bitMask)
                val slot = this.path[level]
                slot.reset(Integer.bitCount(node.dataMap) * 2, entryIndex, node.buffer)
                this.pathLastIndex = level
            } else {
                val nodeIndex = node.nodeIndex(bitMask)
                val childNode = node.nodeAtIndex(nodeIndex)
                val slot = this.path[level]
                slot.reset(Integer.bitCount(node.dataMap) * 2, nodeIndex, node.buffer)
                this.resetPath(hash, childNode, key, level + 1)
            }
        }
    }

    final override fun next(): Any? {
        if (builder.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()

        val slot = this.path[this.pathLastIndex]
        // The key is captured before super.next moves the path past it, because remove needs it
        // later.
        lastIteratedKey = slot.buffer[slot.index]
        nextWasInvoked = true

        return super.next()
    }

    final override fun remove() {
        // remove is allowed once per next. nextWasInvoked is cleared afterwards, so a second call
        // throws IllegalStateException.
        if (!nextWasInvoked) throw IllegalStateException()

        val hasNextValue = this.hasNext()
        val map = this.builder
        if (hasNextValue) {
            val slot = this.path[this.pathLastIndex]
            val nextKey = slot.buffer[slot.index]
            map.remove(lastIteratedKey)
            // The map changed, so the path is rebuilt to point at the key that comes next.
            resetPath(nextKey?.hashCode() ?: 0, map.root, nextKey, 0)
        } else {
            map.remove(lastIteratedKey)
        }

        lastIteratedKey = null
        nextWasInvoked = false
        // expectedModCount is resynced with the owner's counter so this iterator's own removal does not trip the
        // check in next.
        expectedModCount = map.modCount
    }
}
