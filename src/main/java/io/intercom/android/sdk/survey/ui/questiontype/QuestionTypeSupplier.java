/*
 * Serves two question types from one Function0 class: branch picks among four handlers that each
 * take only the stored b0_2 state. Branches 0 and 1 go to DatePickerQuestionKt.hideDialog and
 * showDialog, and branch 2 goes to DropDownQuestionKt.toggleExpanded.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import kotlin.jvm.functions.Function0;

import e0.b0_2;

import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

public final class QuestionTypeSupplier implements Function0<Object> {
    public final int branch;
    public final b0_2 state;

    public QuestionTypeSupplier(b0_2 state, int branch) {
        this.branch = branch;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return DatePickerQuestionKt.hideDialog(state);
            case 1:
                return DatePickerQuestionKt.showDialog(state);
            case 2:
                return DropDownQuestionKt.toggleExpanded(state);
            // Branch 3 and every unlisted value, negatives included, call collapse.
            default:
                return DropDownQuestionKt.collapse(state);
        }
    }
}
