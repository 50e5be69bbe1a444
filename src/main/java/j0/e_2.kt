package j0

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * A mutable iterator over m0.f_2. D copies owner.A at creation and again after each remove. next
 * throws ConcurrentModificationException when the two differ.
 */
open class e_2(owner: m0.f_2, path: Array<k_2>) :
    d_2(owner.y, path), MutableIterator<Any?> {

    @JvmField
    var B: Any? = null

    @JvmField
    var C = false

    @JvmField
    val A: m0.f_2 = owner

    @JvmField
    var D: Int = owner.A

    fun c(hash: Int, node: j_2, key: Any?, level: Int) {
        val bitPosition = level * 5
        val currentPath = this.x
        // bitPosition is level * 5. Levels 0 to 6 give 0 to 30 and descend by hash, while level 7
        // gives 35 and falls through to the scan.
        if (bitPosition > 30) {
            // Beyond the deepest level the keys sit in a collision node and are found by a linear scan.
            val collisionNode = currentPath[level]
            collisionNode.a(node.d.size, 0, node.d)
            while (true) {
                val slot = this.x[level]
                if (slot.x[slot.z] == key) break
                // The scan steps by 2, checking every other buffer position for the key. The loop
                // assumes the key is present.
                this.x[level].z += 2
            }
            this.y = level
        } else {
            val bitMask = 1 shl B5.c_2.y(hash, bitPosition)
            if (node.h(bitMask)) {
                val entryIndex = node.f(bitMask)
                val slot = this.x[level]
                slot.a(Integer.bitCount(node.a) * 2, entryIndex, node.d)
                this.y = level
            } else {
                val nodeIndex = node.t(bitMask)
                val childNode = node.s(nodeIndex)
                val slot = this.x[level]
                slot.a(Integer.bitCount(node.a) * 2, nodeIndex, node.d)
                this.c(hash, childNode, key, level + 1)
            }
        }
    }

    final override fun next(): Any? {
        if (A.A != D) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()

        val slot = this.x[this.y]
        // The key is captured before super.next moves the path past it, because remove needs it
        // later.
        B = slot.x[slot.z]
        C = true

        return super.next()
    }

    final override fun remove() {
        // remove is allowed once per next. C is cleared afterwards, so a second call throws
        // IllegalStateException.
        if (!C) throw IllegalStateException()

        val hasNextValue = this.hasNext()
        val map = this.A
        if (hasNextValue) {
            if (!hasNextValue) throw NoSuchElementException()
            val slot = this.x[this.y]
            val nextKey = slot.x[slot.z]
            (map as MutableMap<Any?, Any?>).remove(B)
            // The map changed, so the path is rebuilt to point at the key that comes next.
            c(nextKey?.hashCode() ?: 0, map.y, nextKey, 0)
        } else {
            (map as MutableMap<Any?, Any?>).remove(B)
        }

        B = null
        C = false
        // D is resynced with the owner's counter so this iterator's own removal does not trip the
        // check in next.
        D = map.A
    }
}
