// Stands for the messenger SDK's emoji-rating lambda (a minified top-level function): answers with the value.
package io.intercom.android.sdk.survey.ui.questiontype.numericscale

import io.intercom.android.sdk.survey.model.SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption
import io.intercom.android.sdk.survey.ui.models.Answer

fun b(onAnswer: (Any?) -> Any?, option: EmojiRatingOption): Any? = onAnswer(Answer.SingleAnswer(option.value.toString()))
