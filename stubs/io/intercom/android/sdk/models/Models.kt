// Stands for the messenger SDK's country dial code and "powered by" models.
package io.intercom.android.sdk.models

data class CountryAreaCode(@JvmField val name: String, @JvmField val dialCode: String)

data class PoweredBy(@JvmField val text: String, @JvmField val url: String)
