// Stands for the messenger SDK's date question sample (design preview): its answer callback does nothing.
package io.intercom.android.sdk.survey.ui.questiontype;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.Unit;

public final class ComposableSingletons$DatePickerQuestionKt$6 {
    public static Object onAnswer(Answer answer) {
        return Unit.INSTANCE;
    }
}
