// Stands for androidx.navigation.compose's ComposeNavigator under a minified name: pops through its back stack.
package w3

class p_2(@JvmField val state: v3.l) {
    /** popBackStack: drops entry and everything above it (DispatchingFunction0 case 16). */
    fun e(entry: v3.i_2, saveState: Boolean) {
        app.dispatch.DispatchingFunction0(state, entry, saveState).invoke()
    }
}
