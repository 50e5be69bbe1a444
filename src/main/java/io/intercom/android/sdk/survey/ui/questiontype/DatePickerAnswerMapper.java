/*
 * Wraps ComposableSingletons$DatePickerQuestionKt$6.onAnswer as a stateless Function1, casting
 * each argument to Answer and returning that method's result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import kotlin.jvm.functions.Function1;

import io.intercom.android.sdk.survey.ui.models.Answer;

public final class DatePickerAnswerMapper implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object value) {
        return ComposableSingletons$DatePickerQuestionKt$6.onAnswer((Answer) value);
    }
}
