// Stands for the messenger SDK's answer-click data: the question clicked in a form and its current answer.
package io.intercom.android.sdk.survey.ui.questiontype

class AnswerClickData(@JvmField val questionId: String, @JvmField val answer: String?)
