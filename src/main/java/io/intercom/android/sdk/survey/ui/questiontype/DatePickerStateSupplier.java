package io.intercom.android.sdk.survey.ui.questiontype;

import kotlin.jvm.functions.Function0;

import e0.b0_2;

import w0.i_2;

public final class DatePickerStateSupplier implements Function0<Object> {
    public final int branch;
    public final i_2 modifier;
    public final b0_2 state;

    public DatePickerStateSupplier(i_2 modifier, b0_2 state, int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        b0_2 state = this.state;
        i_2 modifier = this.modifier;
        // Branch 0 handles a picker click. Any other value is treated as a dismiss, so only 0 and
        // 1 are meaningful.
        switch (branch) {
            case 0:
                return DatePickerQuestionKt.onPickerClick(modifier, state);
            default:
                return DatePickerQuestionKt.onPickerDismiss(modifier, state);
        }
    }
}
