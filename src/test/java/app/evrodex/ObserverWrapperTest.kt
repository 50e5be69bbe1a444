package app.evrodex

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObserverWrapperTest {
    @Test
    fun wrapperObservesLiveDataAndIsRemovedByAnEqualWrapper() {
        for (kind in 0..2) {
            val seen = mutableListOf<Any?>()
            val handler: (Any?) -> Any? = { seen.add(it) }
            val data = MutableLiveData<Any?>()
            data.observeForever(ObserverWrapper(handler, kind))
            data.value = "a"
            data.value = 2
            assertEquals(listOf("a", 2), seen)

            // A fresh wrapper of the same function (any kind) removes the registered one.
            data.removeObserver(ObserverWrapper(handler, 3))
            assertFalse(data.hasObservers())
            data.value = "b"
            assertEquals(2, seen.size)
        }

        // Kind 3 only checks that the value is an Int; the handler is never called.
        val calls = mutableListOf<Any?>()
        val checker = ObserverWrapper({ calls.add(it) }, 3)
        checker.onChanged(5)
        checker.onChanged(null)
        assertEquals(emptyList<Any?>(), calls)
        assertThrows(ClassCastException::class.java) { checker.onChanged("text") }
    }
}
