/*
 * Captures an Intent, a ComponentActivity and an int flags value for a two-argument callback. The
 * callback passes them, followed by an e0.l and an Integer, to one of two functions on
 * IntercomRootNavHostKt.
 */
package j0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function2;

import android.content.Intent;

public final class IntercomRootComposable implements Function2<Object, Object, Object> {
    public final int kind;
    public final Intent intent;
    public final ComponentActivity activity;
    public final int flags;

    public IntercomRootComposable(Intent intent, ComponentActivity activity, int flags, int kind) {
        this.kind = kind;
        this.intent = intent;
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // kind 0 calls recomposeRootNavHost and any other value calls
        // recomposeRootNavHostFallback, both with identical arguments. p1 must be a boxed Integer
        // or the cast throws.
        switch (this.kind) {
            case 0:
                return IntercomRootNavHostKt.recomposeRootNavHost(intent, activity, flags, (e0.l) p0, (Integer) p1);
            default:
                return IntercomRootNavHostKt.recomposeRootNavHostFallback(intent, activity, flags, (e0.l) p0, (Integer) p1);
        }
    }
}
