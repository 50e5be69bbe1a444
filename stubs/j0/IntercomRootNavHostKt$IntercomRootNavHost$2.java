// Stands for the messenger SDK's root nav graph builder: registers the messenger's screens, starts on the
// screen the launch args name, and sets the graph on the nav controller as the nav host does.
package j0;

import androidx.activity.ComponentActivity;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import v3.x_2;

public final class IntercomRootNavHostKt$IntercomRootNavHost$2 {
    public static Object buildRootNavGraph(v3.z_2 navController, ComponentActivity activity, CoroutineScope scope, IntercomRootActivityArgs args, x_2 graph) {
        for (String route : IntercomRootNavHostKt.messengerRoutes) graph.composable(route);
        graph.startDestination = args.startRoute;
        navController.setGraph(graph);
        return Unit.INSTANCE;
    }
}
