// Stands for the messenger SDK's conversation header menu item: the screen (route) the item opens.
package io.intercom.android.sdk.m5.conversation.states

class HeaderMenuItem(@JvmField val route: String)
