// Stand-in for Firebase encoders (not served): an encoder writes a whole value to a writer and
// flushes it; EncodingException says a value could not be encoded.
package com.google.firebase.encoders

import java.io.Writer

fun interface DataEncoder {
    fun encode(value: Any?, writer: Writer)
}

class EncodingException(message: String) : RuntimeException(message)
