// Stands for the messenger SDK's preview top bar defaults: a button given no action does nothing.
package io.intercom.android.sdk.ui.preview.ui

fun onBackDefault(): Any = Unit

fun onActionDefault(): Any = Unit
