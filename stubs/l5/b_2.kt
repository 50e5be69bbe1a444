// Stands for the event-upload (CCT) backend under its minified name (datatransport is not served):
// a encodes the request body, g is the read timeout in milliseconds. By default the body is the
// request's JSON form.
package l5

import com.google.firebase.encoders.DataEncoder
import com.google.gson.Gson

class b_2(
    @JvmField val g: Int = 40000,
    @JvmField val a: DataEncoder = DataEncoder { value, writer ->
        Gson().toJson(value, writer)
        writer.flush()
    },
)
