// Stands for appcompat's AppCompatEditText under its minified name (appcompat is not on the class
// path): an EditText that receives committed content.
package androidx.appcompat.widget

import android.content.Context
import android.widget.EditText

open class z_2(context: Context) : EditText(context)
