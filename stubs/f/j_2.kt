// Stands for androidx.activity.compose's ManagedActivityResultLauncher under a minified name; hands on to
// the real launcher.
package f

import androidx.activity.result.ActivityResultLauncher

class j_2(@JvmField val real: ActivityResultLauncher<String>) {
    fun launch(input: String) = real.launch(input)
}
