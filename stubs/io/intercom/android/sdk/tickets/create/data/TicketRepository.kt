// Stands for the messenger SDK's ticket repository: a plain list of ticket titles.
package io.intercom.android.sdk.tickets.create.data

class TicketRepository(@JvmField val tickets: List<String> = emptyList())
