/*
 * Calls survey question callbacks directly. Each is built with a branch number that picks its
 * behaviour, and numbers outside the handled cases fall to the default. The test checks the
 * effects through .value and through the recorded lists. shownQuestions is shared, so it is
 * cleared before the composable lambdas record into it and the assertion sees only these entries,
 * in call order.
 */
package io.intercom.android.sdk.survey.ui.questiontype

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import e0.b0_2
import io.intercom.android.sdk.survey.ui.models.Answer.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyCallbacksTest {
    @Test fun answerIsSetOrClearedAndPartsRecorded() {
        val given = mutableListOf<Any?>()
        val (answer, date) = b0_2(NoAnswer) to SingleAnswer("d")
        val onChange = { p1: Any? -> given.add(p1) }
        // Branch 0 stores the answer and passes it to onChange; the later default branch stores
        // NoAnswer and passes that, so given ends as date, then NoAnswer.
        AnswerChangeLambda(onChange, answer, 0).invoke(date)
        assertEquals(date, answer.value)
        AnswerChangeLambda(onChange, answer, 4).invoke(date)
        assertTrue(answer.value == NoAnswer && given == listOf(date, NoAnswer)) // default: clear
        shownQuestions.clear()
        // Two content branches and two modifier branches (7 falls to the default) each add one
        // line, in this order: content, picker, question, input.
        for (branch in 0..1) DatePickerContentLambda(date, null, null, 0, branch).invoke(null, 0)
        for (branch in listOf(0, 7)) DatePickerModifierLambda(null, date, null, 0, branch).invoke(null, 0)
        assertEquals(listOf("content $date", "picker $date", "question $date", "input $date"), shownQuestions)
    }

    @Test fun dialogAndDropdownOpenAndClose() {
        val (dialog, expanded) = b0_2(false) to b0_2(false)
        var focusCleared = false
        val focus = object : FocusManager {
            override fun clearFocus(force: Boolean) { focusCleared = true }
            override fun moveFocus(direction: FocusDirection) = false
        }
        // Branch 0 is expected to clear focus before it opens the dialog; the fake FocusManager
        // only records that clearFocus ran.
        DatePickerStateSupplier(focus, dialog, 0).invoke()
        assertTrue(focusCleared && dialog.value == true)
        DatePickerStateSupplier(focus, dialog, 2).invoke() // default: dismiss
        assertEquals(false, dialog.value)
        // Branches 1 and 2 open; branches 0 and 9 close, so both flags end false.
        QuestionTypeSupplier(dialog, 1).invoke()
        QuestionTypeSupplier(expanded, 2).invoke()
        assertTrue(dialog.value == true && expanded.value == true)
        QuestionTypeSupplier(dialog, 0).invoke()
        QuestionTypeSupplier(expanded, 9).invoke() // default: collapse
        assertTrue(dialog.value == false && expanded.value == false)
    }
}
