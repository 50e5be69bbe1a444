// Stands for the messenger SDK's tickets screen view model: a plain stand-in over the repository.
package io.intercom.android.sdk.tickets.list.ui

import io.intercom.android.sdk.tickets.create.data.TicketRepository

class TicketsScreenViewModel(@JvmField val repository: TicketRepository) {
    companion object {
        /** A merged factory lambda: the screen's view model over repository. */
        @JvmStatic
        fun a(repository: TicketRepository): Any? = TicketsScreenViewModel(repository)
    }
}
