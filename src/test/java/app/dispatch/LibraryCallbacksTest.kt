/*
 * Checks, by invoking DispatchingFunction0 and SwitchingThunk with a case number and arguments,
 * four things: alternative JSON names of kotlinx.serialization descriptors, an enum descriptor,
 * cutting a back stack and running a callback before a flag clears, and when a back-stack entry
 * hands out its SavedStateHandle. Each test builds its inputs, invokes one case and asserts on the
 * returned value or on the state that case changed.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package app.dispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Only elements 0 and 2 carry alternative names, so the expected map has three keys and none
 * points at element 1.
 */
@Serializable
class Named(@JsonNames("title", "heading") val name: String, val id: Int, @JsonNames("colour") val color: String)

/**
 * Both elements claim the same alternative name, which the name map must reject.
 */
@Serializable
class Clashing(@JsonNames("label") val name: String, @JsonNames("label") val title: String)

enum class Size { SMALL, LARGE }

/** The serialization and back-stack cases of DispatchingFunction0 and SwitchingThunk. */
class LibraryCallbacksTest {
    /**
     * Runs case 1 on the descriptor; the test expects a map from each alternative name to its
     * element index.
     */
    private fun jsonNames(descriptor: kotlinx.serialization.descriptors.SerialDescriptor) =
        DispatchingFunction0(1, wc.DescriptorView(descriptor), zc.c_2(Json)).invoke()

    @Test
    fun alternativeJsonNamesAndEnumDescriptor() {
        assertEquals(mapOf("title" to 0, "heading" to 0, "colour" to 2), jsonNames(Named.serializer().descriptor))
        val clash = runCatching { jsonNames(Clashing.serializer().descriptor) }.exceptionOrNull()
        assertTrue(clash is Ac.m)
        assertTrue(clash!!.message!!.startsWith("The suggested name 'label' for property title is already one of the names for property name"))

        // Case 19 builds an enum descriptor from the values and the serial name, with element
        // names in declaration order.
        val descriptor = DispatchingFunction0(19, yc.w_2(Size.values()), "app.Size").invoke() as yc.Y
        assertEquals(SerialKind.ENUM, descriptor.kind)
        assertEquals(listOf("SMALL", "LARGE"), (0 until descriptor.elementsCount).map(descriptor::getElementName))
    }

    @Test
    fun backStackCutAndCallbackThenClear() {
        val (a, b, c, d) = listOf("a", "b", "c", "d").map { v3.i_2(it) }
        val navigator = v3.l(listOf(a, b, c, d))
        // Case 18 pops through the navigator, which cuts the stack at the entry (case 16).
        DispatchingFunction0(18, w3.p_2(navigator), c).invoke()
        assertEquals(listOf(a, b), navigator.b.value)

        val shown = e0.b0_2(true)
        var seen: Any? = null
        // The pair true and false shows the callback ran while the flag was still true, and the
        // flag was cleared after it.
        DispatchingFunction0(17, { seen = shown.value }, shown).invoke()
        assertEquals(true to false, seen to shown.value)
    }

    @Test
    fun savedStateHandleOnlyBetweenCreatedAndDestroyed() {
        val entry = v3.i_2("home")
        // Before the entry is set up, the handle is refused with an error.
        val early = runCatching { SwitchingThunk(18, entry).invoke() }.exceptionOrNull()
        assertTrue(early!!.message!!.contains("until it is added to the NavController's back stack"))

        entry.impl.savedStateInitialized = true
        entry.impl.lifecycleRegistry.state = Lifecycle.State.CREATED
        assertTrue(SwitchingThunk(18, entry).invoke() is SavedStateHandle)

        entry.impl.lifecycleRegistry.state = Lifecycle.State.DESTROYED
        val late = runCatching { SwitchingThunk(18, entry).invoke() }.exceptionOrNull()
        assertTrue(late!!.message!!.contains("after the NavBackStackEntry is destroyed"))
    }
}
