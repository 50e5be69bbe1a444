// Stands for the messenger SDK's survey question state: a plain stand-in that records validation.
package io.intercom.android.sdk.survey

class QuestionState(@JvmField val required: Boolean, @JvmField var answered: Boolean = false) {
    /** Set by validation: the question needs an answer it does not have. */
    @JvmField
    var showsError = false

    companion object {
        /** A merged lambda: validates the question and returns whether it may be left. */
        @JvmStatic
        fun a(state: QuestionState): Any? {
            state.showsError = state.required && !state.answered
            return !state.showsError
        }
    }
}
