// Stands for the messenger SDK's create-ticket view model: the answers given per question, the question
// whose answer sheet is open, the text typed into it, and whether the ticket was sent.
package io.intercom.android.sdk.tickets.create.model

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData

class CreateTicketViewModel {
    @JvmField val answers = LinkedHashMap<String, String>()
    @JvmField var openQuestion: AnswerClickData? = null
    @JvmField var draft: String? = null
    @JvmField var submitted = false

    fun onAnswerClicked(data: AnswerClickData) {
        openQuestion = data
        draft = data.answer
    }

    fun onAnswerChanged(text: String) {
        draft = text
    }

    /** Keeps the typed text (or the clicked answer when nothing was typed) for the question. */
    fun confirm(data: AnswerClickData) {
        answers[data.questionId] = draft ?: data.answer ?: ""
        closeSheet()
    }

    fun remove(data: AnswerClickData) {
        answers.remove(data.questionId)
        closeSheet()
    }

    fun closeSheet() {
        openQuestion = null
        draft = null
    }

    fun submit() {
        submitted = true
    }
}
