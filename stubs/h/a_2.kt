// Stands for androidx.activity's ActivityResult under its minified name: x is the result code.
package h

import android.content.Intent

class a_2(@JvmField val x: Int, @JvmField val data: Intent?)
