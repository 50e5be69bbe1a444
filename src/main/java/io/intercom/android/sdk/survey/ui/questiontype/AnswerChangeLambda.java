package io.intercom.android.sdk.survey.ui.questiontype;

import Ma.k_2;

import e0.b0_2;

import io.intercom.android.sdk.survey.ui.models.Answer;

public final class AnswerChangeLambda implements k_2 {
    public final int branch;
    public final k_2 onChange;
    public final b0_2 state;

    public AnswerChangeLambda(k_2 onChange, b0_2 state, int branch) {
        this.branch = branch;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int branch = this.branch;
        k_2 onChange = this.onChange;
        b0_2 state = this.state;
        // The cast runs before the switch, so a wrong argument type fails on both paths.
        Answer answer = (Answer) value;
        // Branch 0 selects the answer and any other value clears it. Both paths share the callback
        // and state.
        switch (branch) {
            case 0:
                return DatePickerQuestionKt.onAnswerSelected(onChange, state, answer);
            default:
                return DatePickerQuestionKt.onAnswerCleared(onChange, state, answer);
        }
    }
}
