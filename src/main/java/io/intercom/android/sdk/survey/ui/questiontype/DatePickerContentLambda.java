/*
 * Bundles an answer, its change callback, a content supplier and an int of flags into a
 * two-argument function. Each call casts its first argument to l and unboxes its second as an
 * Integer. It then passes both, with all four stored values, to one of two DatePickerQuestionKt
 * recompose methods chosen by branch.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import e0.l;

import io.intercom.android.sdk.survey.ui.models.Answer;

public final class DatePickerContentLambda implements Function2<Object, Object, Object> {
    public final int branch;
    public final Answer answer;
    public final Function1<Object, Object> onChange;
    public final Function0<Object> content;
    public final int flags;

    public DatePickerContentLambda(Answer answer, Function1<Object, Object> onChange, Function0<Object> content, int flags, int branch) {
        this.branch = branch;
        this.answer = answer;
        this.onChange = onChange;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l composer = (l) composerArg;
        // Unboxing throws NullPointerException if changedArg is null.
        int intValue = ((Integer) changedArg).intValue();
        switch (branch) {
            case 0:
                return DatePickerQuestionKt.recomposeAnswerContent(answer, onChange, content, flags, composer, intValue);
            // Every branch value other than 0, negatives included, lands here.
            default:
                return DatePickerQuestionKt.recomposeAnswerPicker(answer, onChange, content, flags, composer, intValue);
        }
    }
}
