package j0

import java.util.NoSuchElementException

/**
 * An iterator that walks a tree through the per-level slots in path. pathLastIndex is the level
 * that holds the next item, and hasNextItem turns false once every level is exhausted.
 */
abstract class d_2(node: j_2, @JvmField val path: Array<k_2>) :
    Iterator<Any?> {

    @JvmField
    var hasNextItem = true

    @JvmField
    var pathLastIndex = 0

    init {
        // Level 0 starts over the root's buffer with bitCount(dataMap) * 2 entries. For example, a
        // dataMap with 3 bits set gives 6 entries.
        path[0].reset(Integer.bitCount(node.dataMap) * 2, 0, node.buffer)
        pathLastIndex = 0
        ensureNextEntryIsReady()
    }

    // Moves to the next slot holding data, climbing back up the path when a level is exhausted.
    fun ensureNextEntryIsReady() {
        val currentIndex = pathLastIndex
        val slot = this.path[currentIndex]
        if (slot.index >= slot.dataSize) {
            var level = currentIndex
            while (level > -1) {
                var firstLevelWithData = moveToNextNodeWithData(level)
                if (firstLevelWithData == -1) {
                    val currentLevelSlot = this.path[level]
                    if (currentLevelSlot.index < currentLevelSlot.buffer.size) {
                        currentLevelSlot.index++
                        firstLevelWithData = moveToNextNodeWithData(level)
                    }
                }
                if (firstLevelWithData != -1) {
                    this.pathLastIndex = firstLevelWithData
                    return
                }
                if (level > 0) {
                    val parentLevelSlot = this.path[level - 1]
                    parentLevelSlot.index++
                }
                // An exhausted level is reset to j_2.EMPTY.buffer with size 0 before climbing, so
                // its old buffer is not entered again.
                this.path[level].reset(0, 0, j_2.EMPTY.buffer)
                level--
            }
            // Reached only when no level from the current one back to 0 has data. hasNext then
            // returns false.
            this.hasNextItem = false
        }
    }

    // Returns the deepest level at or below the given one that still has data, or -1.
    fun moveToNextNodeWithData(level: Int): Int {
        val slot = this.path[level]
        if (slot.index < slot.dataSize) {
            return level
        }
        if (slot.index < slot.buffer.size) {
            val foundItem = slot.buffer[slot.index] as j_2
            // At level 6 the child's whole buffer is loaded into path[7]. Shallower levels load only
            // bitCount(dataMap) * 2 entries. So path needs at least 8 slots once the tree is that deep.
            if (level == 6) {
                val nextSlot = this.path[level + 1]
                nextSlot.reset(foundItem.buffer.size, 0, foundItem.buffer)
            } else {
                val nextSlot = this.path[level + 1]
                nextSlot.reset(Integer.bitCount(foundItem.dataMap) * 2, 0, foundItem.buffer)
            }
            return moveToNextNodeWithData(level + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean = this.hasNextItem

    override fun next(): Any? {
        if (!this.hasNextItem) throw NoSuchElementException()
        // The item is read before ensureNextEntryIsReady() advances the path, so hasNext already
        // reflects the element after it.
        val nextItem = this.path[this.pathLastIndex].next()
        ensureNextEntryIsReady()
        return nextItem
    }
}
