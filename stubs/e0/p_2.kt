// Stands for Compose's ComposerImpl under its minified name: each member hands on to the real Composer
// of the running composition, so code written against the minified calls composes for real.
package e0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class p_2(@JvmField val composer: Composer) : l {
    /** shouldExecute(parametersChanged, flags): false when the group may be skipped. */
    fun K(flags: Int, parametersChanged: Boolean): Boolean = composer.shouldExecute(parametersChanged, flags)

    /** compoundKeyHash */
    val P: Int get() = composer.compoundKeyHash

    /** inserting: true while the group is composed for the first time. */
    val O: Boolean get() = composer.inserting

    /** currentCompositionLocalMap */
    fun m(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** startReusableNode() */
    fun X() = composer.startReusableNode()

    /** createNode(factory) */
    fun <T> l(factory: () -> T) = composer.createNode(factory)

    /** useNode() */
    fun h0() = composer.useNode()

    /** rememberedValue() */
    fun H(): Any? = composer.rememberedValue()

    /** updateRememberedValue(value) */
    fun e0(value: Any?) = composer.updateRememberedValue(value)

    /** startReplaceGroup(key) */
    fun T(key: Int) = composer.startReplaceGroup(key)

    /** end(isNode): true closes the node opened by X(), false the group opened by T(). */
    fun p(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()

    /** skipToGroupEnd() */
    fun N() = composer.skipToGroupEnd()

    /** changedInstance(value) */
    fun i(value: Any?): Boolean = composer.changedInstance(value)

    /** changed(value) */
    fun g(value: Any?): Boolean = composer.changed(value)
}
