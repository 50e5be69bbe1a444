package j0

import java.util.NoSuchElementException

/**
 * An iterator that walks a tree through the per-level slots in x. y is the level that holds the
 * next item, and z turns false once every level is exhausted.
 */
abstract class d_2(node: j_2, @JvmField val x: Array<k_2>) :
    Iterator<Any?> {

    @JvmField
    var z = true

    @JvmField
    var y = 0

    init {
        // Level 0 starts over the root's buffer with bitCount(a) * 2 entries. For example, an a
        // with 3 bits set gives 6 entries.
        x[0].a(Integer.bitCount(node.a) * 2, 0, node.d)
        y = 0
        a()
    }

    // Moves to the next slot holding data, climbing back up the path when a level is exhausted.
    fun a() {
        val currentIndex = y
        val slot = this.x[currentIndex]
        if (slot.z >= slot.y) {
            var level = currentIndex
            while (level > -1) {
                var firstLevelWithData = b(level)
                if (firstLevelWithData == -1) {
                    val currentLevelSlot = this.x[level]
                    if (currentLevelSlot.z < currentLevelSlot.x.size) {
                        val currentLevelSlotIndex = currentLevelSlot.z
                        val bufferSize = currentLevelSlot.x.size
                        currentLevelSlot.z = currentLevelSlotIndex + 1
                        firstLevelWithData = b(level)
                    }
                }
                if (firstLevelWithData != -1) {
                    this.y = firstLevelWithData
                    return
                }
                if (level > 0) {
                    val parentLevelSlot = this.x[level - 1]
                    val parentLevelSlotIndex = parentLevelSlot.z
                    val bufferSize = parentLevelSlot.x.size
                    parentLevelSlot.z = parentLevelSlotIndex + 1
                }
                // An exhausted level is reset to j_2.e.d with size 0 before climbing, so its old
                // buffer is not entered again.
                this.x[level].a(0, 0, j_2.e.d)
                level--
            }
            // Reached only when no level from the current one back to 0 has data. hasNext then
            // returns false.
            this.z = false
        }
    }

    // Returns the deepest level at or below the given one that still has data, or -1.
    fun b(level: Int): Int {
        val slot = this.x[level]
        if (slot.z < slot.y) {
            return level
        }
        if (slot.z < slot.x.size) {
            val foundItem = slot.x[slot.z] as j_2
            // At level 6 the child's whole buffer is loaded into x[7]. Shallower levels load only
            // bitCount(a) * 2 entries. So x needs at least 8 slots once the tree is that deep.
            if (level == 6) {
                val nextSlot = this.x[level + 1]
                nextSlot.a(foundItem.d.size, 0, foundItem.d)
            } else {
                val nextSlot = this.x[level + 1]
                nextSlot.a(Integer.bitCount(foundItem.a) * 2, 0, foundItem.d)
            }
            return b(level + 1)
        }
        return -1
    }

    final override fun hasNext(): Boolean = this.z

    override fun next(): Any? {
        if (!this.z) throw NoSuchElementException()
        // The item is read before a() advances the path, so hasNext already reflects the element
        // after it.
        val nextItem = this.x[this.y].next()
        a()
        return nextItem
    }
}
