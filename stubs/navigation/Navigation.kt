// Stands for androidx.navigation's NavBackStackEntry (the v3.i_2 entry) and a route request under
// made-up names.
package navigation

typealias NavBackStackEntry = v3.i_2

/** A route to navigate to. */
data class RouteWrapper(@JvmField val route: String)
