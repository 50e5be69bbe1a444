// Stands for androidx.activity.ComponentActivity under its minified name.
package e

import androidx.activity.ComponentActivity

open class l : ComponentActivity()
