// Stands for the messenger SDK's date question: the chosen answer and the date dialog's visibility live in
// the given states; what the question was asked to show is recorded instead of drawn.
package io.intercom.android.sdk.survey.ui.questiontype

import androidx.compose.ui.focus.FocusManager
import e0.b0_2
import io.intercom.android.sdk.survey.ui.models.Answer

/** One line for each part of a date question composed, e.g. "picker SingleAnswer(answer=2024-01-31)". */
@JvmField val shownQuestions = mutableListOf<String>()

fun onAnswerSelected(onChange: (Any?) -> Any?, answer: b0_2, selected: Answer): Any? {
    answer.value = selected
    return onChange(selected)
}

fun onAnswerCleared(onChange: (Any?) -> Any?, answer: b0_2, cleared: Answer): Any? {
    answer.value = Answer.NoAnswer
    return onChange(Answer.NoAnswer)
}

fun recomposeAnswerContent(answer: Answer, onChange: ((Any?) -> Any?)?, content: (() -> Any?)?, flags: Int, composer: e0.l?, changed: Int): Any =
    show("content $answer")

fun recomposeAnswerPicker(answer: Answer, onChange: ((Any?) -> Any?)?, content: (() -> Any?)?, flags: Int, composer: e0.l?, changed: Int): Any =
    show("picker $answer")

fun recomposeQuestion(modifier: r0.r_2?, answer: Answer, onChange: ((Any?) -> Any?)?, flags: Int, composer: e0.l?, changed: Int): Any =
    show("question $answer")

fun recomposeQuestionInput(modifier: r0.r_2?, answer: Answer, onChange: ((Any?) -> Any?)?, flags: Int, composer: e0.l?, changed: Int): Any =
    show("input $answer")

/** A click on the date field takes the focus from any text field and opens the dialog. */
fun onPickerClick(focus: FocusManager, dialogShown: b0_2): Any {
    focus.clearFocus(true)
    dialogShown.value = true
    return Unit
}

fun onPickerDismiss(focus: FocusManager, dialogShown: b0_2): Any = hideDialog(dialogShown)

fun hideDialog(dialogShown: b0_2): Any {
    dialogShown.value = false
    return Unit
}

fun showDialog(dialogShown: b0_2): Any {
    dialogShown.value = true
    return Unit
}

private fun show(line: String): Any {
    shownQuestions.add(line)
    return Unit
}
