// Stands for the messenger SDK's choice-question lambdas (minified top-level functions): each answers
// with the chosen option, or with the "other" text typed so far.
package io.intercom.android.sdk.survey.ui.questiontype.choice

import io.intercom.android.sdk.survey.ui.models.Answer

fun a(onAnswer: (Any?) -> Any?, otherText: e0.b0_2): Any? = onAnswer(Answer.SingleAnswer(otherText.value as String))

fun b(onAnswer: (Any?) -> Any?, option: String): Any? = onAnswer(Answer.SingleAnswer(option))
