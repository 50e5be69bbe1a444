/*
 * Fills m0.f_2 with 306 keys and checks its entry iterator. Every entry must be seen once, removal
 * during iteration must leave the other half intact, and a put from outside must make an iterator
 * that is already running fail. A second test compares equals and hashCode of a_2 values with
 * SimpleEntry.
 */
package j0

import java.util.AbstractMap.SimpleEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentMapIteratorTest {
    // A few hundred keys, including strings with one hash ("Aa", "BB", "AaAa", ...) that share a collision node.
    private fun filledMap(): m0.f_2 {
        val map = m0.f_2()
        // Gives 300 distinct Int keys, spread apart by a fixed step.
        for (number in 0 until 300) map[number * 7919] = "v$number"
        for (key in listOf("Aa", "BB", "AaAa", "AaBB", "BBAa", "BBBB")) map[key] = key.lowercase()
        return map
    }

    @Test
    fun iteratorWalksEveryEntryRemovesAndNoticesOutsideChanges() {
        val map = filledMap()
        val expected = HashMap<Any?, Any?>(map.size).apply { for (number in 0 until 300) put(number * 7919, "v$number") }
        for (key in listOf("Aa", "BB", "AaAa", "AaBB", "BBAa", "BBBB")) expected[key] = key.lowercase()
        val walked = HashMap<Any?, Any?>()
        // put returns null only for a new key, so a key reached twice fails here.
        for (entry in map.entries) assertEquals(null, walked.put(entry.key, entry.value))
        assertEquals(expected, walked)

        // Removing every other entry while walking leaves exactly the others, each seen once.
        val iterator = map.entries.iterator()
        val kept = HashSet<Any?>()
        var step = 0
        while (iterator.hasNext()) {
            val key = iterator.next().key
            // Even steps remove and odd steps keep, so of 306 entries 153 are removed and 153
            // kept; a false add would mean a kept key came back.
            if (step++ % 2 == 0) iterator.remove() else assertTrue(kept.add(key))
        }
        // step counts every next call, so it must reach all 306 entries even though half were
        // removed along the way.
        assertEquals(expected.size, step)
        assertEquals(kept, map.keys)
        assertEquals(kept.size, map.size)
        // Kept keys must still map to their original values after the removals around them.
        for (key in kept) assertEquals(expected[key], map[key])

        val stale = map.entries.iterator()
        stale.next()
        // The put comes after the iterator has started, so its next call to next is expected to
        // throw ConcurrentModificationException.
        map["outside"] = 1
        assertThrowsConcurrentModification { stale.next() }
    }

    /**
     * Passes only when block throws ConcurrentModificationException; any other exception
     * propagates and fails the test.
     */
    private fun assertThrowsConcurrentModification(block: () -> Unit) {
        try {
            block()
        } catch (expected: ConcurrentModificationException) {
            return
        }
        throw AssertionError("no ConcurrentModificationException")
    }

    @Test
    fun entryKindZeroEqualsAnyEntryWithSameKeyAndValue() {
        // Map.Entry defines equality by key and value, and hashCode as key hash XOR value hash;
        // SimpleEntry follows this, so kind 0 must match it and a value of 6 must not. Kind 1
        // values with equal arguments are expected to be unequal.
        val entry = a_2(0, "key", 5)
        assertEquals(SimpleEntry<Any?, Any?>("key", 5), entry)
        assertEquals(SimpleEntry<Any?, Any?>("key", 5).hashCode(), entry.hashCode())
        assertNotEquals(SimpleEntry<Any?, Any?>("key", 6), entry)
        assertFalse(a_2(1, "key", 5) == a_2(1, "key", 5))
    }
}
