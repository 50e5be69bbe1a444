/*
 * Binds a navController, an activity, a coroutine scope and IntercomRootActivityArgs to a
 * one-argument callback. When that callback receives an x_2, it hands all five values to
 * IntercomRootNavHostKt$IntercomRootNavHost$2.buildRootNavGraph. There is no kind switch.
 */
package j0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import v3.x_2;
import v3.z_2;

public final class IntercomRootNavGraphHandler implements Function1<Object, Object> {
    public final z_2 navController;
    public final ComponentActivity activity;
    public final CoroutineScope scope;
    public final IntercomRootActivityArgs activityArgs;

    /**
     * The constructor takes activityArgs second, but invoke passes it fourth, after activity and
     * scope. Keep both orders in mind when changing either signature.
     */
    public IntercomRootNavGraphHandler(
            z_2 navController,
            IntercomRootActivityArgs activityArgs,
            ComponentActivity activity,
            CoroutineScope scope) {
        this.navController = navController;
        this.activity = activity;
        this.scope = scope;
        this.activityArgs = activityArgs;
    }

    @Override
    public final Object invoke(Object p0) {
        return IntercomRootNavHostKt$IntercomRootNavHost$2.buildRootNavGraph(
                this.navController, this.activity, this.scope, this.activityArgs, (x_2) p0);
    }
}
