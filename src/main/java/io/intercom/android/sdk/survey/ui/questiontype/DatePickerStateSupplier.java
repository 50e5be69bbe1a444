/*
 * Turns one of two DatePickerQuestionKt handlers into a no-argument Function0 holding a
 * FocusManager and a b0_2 state. Branch 0 calls onPickerClick and any other value calls
 * onPickerDismiss, and both receive the same two stored objects.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

import e0.b0_2;

public final class DatePickerStateSupplier implements Function0<Object> {
    public final int branch;
    public final FocusManager focusManager;
    public final b0_2 state;

    public DatePickerStateSupplier(FocusManager focusManager, b0_2 state, int branch) {
        this.branch = branch;
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return DatePickerQuestionKt.onPickerClick(focusManager, state);
            default:
                return DatePickerQuestionKt.onPickerDismiss(focusManager, state);
        }
    }
}
