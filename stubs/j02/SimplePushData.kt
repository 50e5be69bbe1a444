// Stands for the messenger SDK's push-data Json settings: the builder lambda its push parser is made with.
package j02

import zc.h_2

object SimplePushData {
    /** Push payloads carry more keys than the SDK reads, so unknown keys are skipped. */
    @JvmStatic
    fun create(json: h_2): Any {
        json.builder.ignoreUnknownKeys = true
        json.builder.explicitNulls = false
        return Unit
    }
}
