// Stands for androidx.navigation (NavHostController, NavOptionsBuilder, PopUpToBuilder, NavGraphBuilder):
// a plain back stack of routes that navigate, popUpTo and navigateUp move, so a caller's route can be seen.
package v3

/** Nav controller: the back stack holds routes such as "HOME" or "CONVERSATION/42", top last. */
class z_2 {
    @JvmField val backStack = mutableListOf<String>()

    val currentRoute: String? get() = backStack.lastOrNull()

    /** The graph's start destination becomes the only entry, as when a NavHost sets its graph. */
    fun setGraph(graph: x_2) {
        backStack.clear()
        graph.startDestination?.let { backStack.add(it) }
    }

    /** Applies the options the builder describes (pop up to a route, single top), then pushes [route]. */
    fun navigate(route: String, builder: ((P_2) -> Any?)?) {
        val options = P_2()
        builder?.invoke(options)
        options.popUpToRoute?.let { target ->
            // A route given without arguments matches its entries with arguments ("CONVERSATION/42").
            val index = backStack.indexOfLast { it == target || it.startsWith("$target/") }
            if (index >= 0) {
                val keep = if (options.popUpTo.inclusive) index else index + 1
                while (backStack.size > keep) backStack.removeAt(backStack.size - 1)
            }
        }
        if (!(options.launchSingleTop && currentRoute == route)) backStack.add(route)
    }

    /** Pops the top entry when there is one below it; false when the current screen is the last. */
    fun navigateUp(): Boolean {
        if (backStack.size < 2) return false
        backStack.removeAt(backStack.size - 1)
        return true
    }
}

/** Nav options builder. */
class P_2 {
    @JvmField var launchSingleTop = false
    @JvmField var popUpToRoute: String? = null
    @JvmField var popUpTo = D_2()

    fun popUpTo(route: String, builder: (D_2) -> Any?) {
        popUpToRoute = route
        popUpTo = D_2().also { builder(it) }
    }
}

/** Pop-up-to builder. */
class D_2 {
    @JvmField var inclusive = false
    @JvmField var saveState = false
}

/** Nav graph builder: the routes a NavHost can show and the one it starts on. */
class x_2 {
    @JvmField var startDestination: String? = null
    @JvmField val routes = mutableListOf<String>()

    fun composable(route: String) {
        routes.add(route)
    }
}
