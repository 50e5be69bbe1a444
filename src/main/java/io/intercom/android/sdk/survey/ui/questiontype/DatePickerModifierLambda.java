/*
 * Holds a modifier, an answer, a change callback and flags as a two-argument function. Each invoke
 * casts the first argument to l and unboxes the second, then hands everything to recomposeQuestion
 * when branch is 0 or recomposeQuestionInput otherwise. The stored values are final, so every call
 * reuses the ones given at construction.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import e0.l;

import io.intercom.android.sdk.survey.ui.models.Answer;

import r0.r_2;

public final class DatePickerModifierLambda implements Function2<Object, Object, Object> {
    public final int branch;
    public final r_2 modifier;
    public final Answer answer;
    public final Function1<Object, Object> onChange;
    public final int flags;

    public DatePickerModifierLambda(r_2 modifier, Answer answer, Function1<Object, Object> onChange, int flags, int branch) {
        this.branch = branch;
        this.modifier = modifier;
        this.answer = answer;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l composer = (l) composerArg;
        // Unboxing a null second argument throws NullPointerException.
        int intValue = ((Integer) changedArg).intValue();
        switch (branch) {
            case 0:
                return DatePickerQuestionKt.recomposeQuestion(modifier, answer, onChange, flags, composer, intValue);
            default:
                return DatePickerQuestionKt.recomposeQuestionInput(modifier, answer, onChange, flags, composer, intValue);
        }
    }
}
