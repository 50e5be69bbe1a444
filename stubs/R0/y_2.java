// Stands for Compose UI's AndroidComposeView (internal in the library): the View that hosts a composition.
package R0;

import android.content.Context;
import android.view.View;

public class y_2 extends View {
    public y_2(Context context) {
        super(context);
    }
}
