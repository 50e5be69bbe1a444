// Stands for the messenger SDK's dropdown question: whether its list is open lives in the given state.
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import e0.b0_2

fun toggleExpanded(expanded: b0_2): Any {
    expanded.value = expanded.value != true
    return Unit
}

fun collapse(expanded: b0_2): Any {
    expanded.value = false
    return Unit
}
