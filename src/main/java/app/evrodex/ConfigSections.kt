@file:OptIn(ExperimentalSerializationApi::class)

package app.evrodex

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

// Sections of AppConfig whose fields no code reads yet. Each is an object in the config JSON; its keys
// are skipped, so a config carrying the section still decodes and the section is non-null.

@Serializable @JsonIgnoreUnknownKeys class Onboarding
@Serializable @JsonIgnoreUnknownKeys class NoInternetData
@Serializable @JsonIgnoreUnknownKeys class IapScreenData
@Serializable @JsonIgnoreUnknownKeys class StickyFooter
@Serializable @JsonIgnoreUnknownKeys class NavigationLoader
@Serializable @JsonIgnoreUnknownKeys class AdmobAds
@Serializable @JsonIgnoreUnknownKeys class FloatingActionButtonData
@Serializable @JsonIgnoreUnknownKeys class AppShortcut
@Serializable @JsonIgnoreUnknownKeys class ConnectData
@Serializable @JsonIgnoreUnknownKeys class SecondaryFooter
@Serializable @JsonIgnoreUnknownKeys class Flow
@Serializable @JsonIgnoreUnknownKeys class MultiWindowSupport
@Serializable @JsonIgnoreUnknownKeys class InterComm
@Serializable @JsonIgnoreUnknownKeys class DownloadFileManager
@Serializable @JsonIgnoreUnknownKeys class BluetoothPermission
@Serializable @JsonIgnoreUnknownKeys class MultipleAppIcon
@Serializable @JsonIgnoreUnknownKeys class Stripe
@Serializable @JsonIgnoreUnknownKeys class RichBottomBar
@Serializable @JsonIgnoreUnknownKeys class CustomBackHandling
