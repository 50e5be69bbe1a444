// Stands for the messenger SDK's help-center view model: a plain stand-in that counts the loads asked for.
package io.intercom.android.sdk.m5.helpcenter

class HelpCenterViewModel {
    @JvmField
    var loads = 0

    companion object {
        /** A merged lambda: loads the help center's collections again. */
        @JvmStatic
        fun a(viewModel: HelpCenterViewModel): Any? {
            viewModel.loads++
            return Unit
        }
    }
}
