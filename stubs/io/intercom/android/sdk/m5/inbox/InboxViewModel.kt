// Stands for the messenger SDK's inbox view model: a plain stand-in that counts the refreshes asked for.
package io.intercom.android.sdk.m5.inbox

class InboxViewModel {
    @JvmField
    var refreshes = 0

    companion object {
        /** A merged lambda: refreshes the conversation list. */
        @JvmStatic
        fun a(viewModel: InboxViewModel): Any? {
            viewModel.refreshes++
            return Unit
        }
    }
}
