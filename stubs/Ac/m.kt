// Stands for kotlinx.serialization's UnknownFieldException (index) and JsonException (message) under one
// minified name; both are SerializationExceptions.
package Ac

import kotlinx.serialization.SerializationException

open class m(message: String) : SerializationException(message) {
    constructor(index: Int) : this("An unknown field for index $index")
}
