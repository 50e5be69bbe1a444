// Stands for the messenger SDK's survey answer model: no answer yet, or one chosen value.
package io.intercom.android.sdk.survey.ui.models

sealed class Answer {
    object NoAnswer : Answer()

    data class SingleAnswer(val answer: String) : Answer()
}
