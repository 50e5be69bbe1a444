// Stands for the event-upload log response under its minified name (datatransport is not served):
// a is the wait in milliseconds the server asks for before the next upload.
package m5

import com.google.gson.JsonParser
import java.io.Reader

class n_2(@JvmField val a: Long) {
    companion object {
        /** Reads {"nextRequestWaitMillis": n} (a number or a numeric string); absent means 0. */
        @JvmStatic
        fun a(reader: Reader): n_2 =
            n_2(JsonParser.parseReader(reader).asJsonObject.get("nextRequestWaitMillis")?.asLong ?: 0L)
    }
}
