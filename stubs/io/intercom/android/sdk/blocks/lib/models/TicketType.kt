// Stands for the messenger SDK's ticket type model: the id and name of a kind of ticket a user can open.
package io.intercom.android.sdk.blocks.lib.models

class TicketType(@JvmField val id: Int, @JvmField val name: String)
