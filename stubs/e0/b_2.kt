// Stands for Compose's Updater under its minified name: set(value, block) on the node being updated.
package e0

object b_2 {
    /** Updater.set: applies block to the node only when value differs from the one stored last time. */
    @JvmStatic
    fun w(block: Function2<*, *, *>, composer: p_2, value: Any?) {
        if (composer.O || composer.H() != value) {
            composer.e0(value)
            @Suppress("UNCHECKED_CAST")
            composer.composer.apply(value, block as Function2<Any?, Any?, Unit>)
        }
    }
}
