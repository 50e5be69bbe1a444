/*
 * Adapts one of two DatePickerQuestionKt answer handlers to Kotlin's Function1. The branch given
 * to the constructor picks the handler, and every call passes the stored onChange and state along
 * with the argument cast to Answer.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import kotlin.jvm.functions.Function1;

import e0.b0_2;

import io.intercom.android.sdk.survey.ui.models.Answer;

public final class AnswerChangeLambda implements Function1<Object, Object> {
    public final int branch;
    public final Function1<Object, Object> onChange;
    public final b0_2 state;

    public AnswerChangeLambda(Function1<Object, Object> onChange, b0_2 state, int branch) {
        this.branch = branch;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Answer argument throws ClassCastException here, while null passes the cast.
        Answer answer = (Answer) value;
        switch (branch) {
            case 0:
                return DatePickerQuestionKt.onAnswerSelected(onChange, state, answer);
            // Every branch value other than 0 lands here, not just 1.
            default:
                return DatePickerQuestionKt.onAnswerCleared(onChange, state, answer);
        }
    }
}
