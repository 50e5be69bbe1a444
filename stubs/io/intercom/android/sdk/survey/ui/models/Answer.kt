// Stands for the messenger SDK's survey answer model: no answer yet, one chosen value, or
// attached media.
package io.intercom.android.sdk.survey.ui.models

sealed class Answer {
    object NoAnswer : Answer()

    data class SingleAnswer(val answer: String) : Answer()

    data class MediaAnswer(val items: List<MediaItem>) : Answer() {
        data class MediaItem(@JvmField val uri: String) {
            companion object {
                /** A merged lambda: the item's key in the attachment list (its uri). */
                @JvmStatic
                fun a(item: MediaItem): Any? = item.uri
            }
        }
    }
}
