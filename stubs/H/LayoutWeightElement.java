// Stands for foundation-layout's internal LayoutWeightElement(weight, fill), called here as (fill, weight).
package H;

import androidx.compose.ui.Modifier;
import r0.o_2;
import r0.r_2;

/**
 * Holds the library's weight element, and d() chains another modifier after it.
 */
public final class LayoutWeightElement implements r_2 {
    private final Modifier modifier;

    public LayoutWeightElement(boolean fill, float weight) {
        modifier = new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }

    @Override
    public Modifier getModifier() {
        return modifier;
    }

    @Override
    public r_2 d(r_2 other) {
        return new o_2(modifier.then(other.getModifier()));
    }
}
