// Stands for Compose's AndroidView_androidKt under an invented name in its real package.
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;
import e0.p_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import r0.r_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {}

    /** AndroidView(factory, modifier, update, composer, changed, defaults): defaults bit 4 leaves update at its no-op. */
    public static void b(Function1 factory, r_2 modifier, Function1 update, p_2 composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView((Function1<Context, View>) factory, modifier.getModifier(),
                (Function1<View, Unit>) update, composer.composer, changed, defaults);
    }
}
