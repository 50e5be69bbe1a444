// Stands for the messenger SDK's survey model: only the emoji rating option is used.
package io.intercom.android.sdk.survey.model

class SurveyData {
    class Step {
        class Question {
            class NumericRatingQuestionModel {
                sealed class RatingOption {
                    data class EmojiRatingOption(@JvmField val value: Int, @JvmField val emoji: String) : RatingOption()
                }
            }
        }
    }
}
