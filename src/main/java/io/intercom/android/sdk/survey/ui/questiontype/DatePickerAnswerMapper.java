package io.intercom.android.sdk.survey.ui.questiontype;

import Ma.k_2;

import io.intercom.android.sdk.survey.ui.models.Answer;

public final class DatePickerAnswerMapper implements k_2 {
    @Override
    public final Object invoke(Object value) {
        // A non-Answer argument throws ClassCastException; null passes through to onAnswer.
        return ComposableSingletons$DatePickerQuestionKt$6.onAnswer((Answer) value);
    }
}
