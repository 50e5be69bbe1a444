// Stands for androidx.activity's ActivityResultCallback under its minified name: b() gets each
// result (an ActivityResult as h.a_2), so an implementation can be registered with
// registerForActivityResult.
package h

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

interface b_2 : ActivityResultCallback<Any?> {
    fun b(output: Any?)

    override fun onActivityResult(result: Any?) =
        b(if (result is ActivityResult) a_2(result.resultCode, result.data) else result)
}
