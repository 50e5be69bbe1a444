// Stands for the messenger SDK's phone attribute collector lambda (a minified top-level function).
package io.intercom.android.sdk.views.compose

import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.models.CountryAreaCode

/** A country was picked: the number keeps its digits behind the country's dial code. */
fun c(attribute: AttributeData, areaCode: CountryAreaCode): Any? {
    val number = attribute.value.orEmpty().substringAfter(' ', attribute.value.orEmpty()).trim()
    attribute.value = "${areaCode.dialCode} $number".trim()
    return Unit
}
