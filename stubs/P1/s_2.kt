// Stands for androidx.core's OnApplyWindowInsetsListener under its minified name: l() gets the
// insets wrapped as P1.A0_2, so an implementation can be set with
// ViewCompat.setOnApplyWindowInsetsListener.
package P1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface s_2 : OnApplyWindowInsetsListener {
    fun l(view: View, insets: A0_2): A0_2

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        l(view, A0_2(insets)).compat
}
