// Stands for Compose's BoxScopeInstance under an invented name in its real package.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import r0.o_2;
import r0.r_2;

public final class a_2 {
    /** BoxScopeInstance */
    public static final a_2 a = new a_2();

    private a_2() {}

    /** BoxScope.align(modifier, alignment) */
    public r_2 a(r_2 modifier, Alignment alignment) {
        return new o_2(BoxScopeInstance.INSTANCE.align(modifier.getModifier(), alignment));
    }
}
