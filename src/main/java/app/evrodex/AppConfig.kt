/*
 * Describes the app's configuration as one serializable record whose fields are nested config
 * types, lists, flags and numbers. Every property is nullable and has a default, so a decoder can
 * build it from input that omits any key, and code reading it must handle null.
 */
package app.evrodex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name set here, rather than the Kotlin package path, is the class name the serializer
 * reports, which matters for polymorphic type tags. Defaults differ by field: cssValue starts as
 * an empty string and several Booleans start as false, while others such as enableCookieUpdate
 * start as null, so null and false can mean different things.
 */
@Serializable
@SerialName("com.evrodex.AppConfig")
data class AppConfig(
    val onboarding: Onboarding? = null,
    val noInternetData: NoInternetData? = null,
    val iapScreenData: IapScreenData? = null,
    val regexInternalExternal: RegexInternalExternal? = null,
    val stickyFooter: StickyFooter? = null,
    val navigationLoader: NavigationLoader? = null,
    val splashTiming:  Int? = null,
    val admobAds: AdmobAds? = null,
    val floatingActionButtonData: List<FloatingActionButtonData>? = null,
    val appShortcuts: List<AppShortcut>? = null,
    val cssValue: String? = "",
    val allowWithoutBiometric: Boolean? = false,
    val connectData: ConnectData? = null,
    val secondaryFooter: SecondaryFooter? = null,
    val offerCard: Flow? = null,
    val multiWindowSupport: MultiWindowSupport? = null,
    val biometricAuth: BiometricAuth? = null,
    val enableCookieUpdate: Boolean? = null,
    val onesignalNotificationOptInOptOut: Boolean? = false,
    val enableNotificationPermission: Boolean? = null,
    val defaultVideoPoster: Boolean? = false,
    val reloadWebsiteContentFlag: Boolean? = false,
    val interComm: InterComm? = null,
    val showBottomBarOnKeyboardVisible: Boolean? = null,
    val splashAnimationFromXML: Boolean? = null,
    val downloadFileManager: DownloadFileManager? = null,
    val bluetoothPermission: BluetoothPermission? = null,
    val multipleAppIcon: MultipleAppIcon? = null,
    val restoreWebViewOnResume: Boolean? = false,
    val enableGoogleLoginMainWebView: Boolean? = false,
    val disableEdgeToEdge: Boolean? = null,
    val stripe: Stripe? = null,
    val disableNotificationInForeground: Boolean? = null,
    val richBottomBar: RichBottomBar? = null,
    val enableCustomBackHandling: CustomBackHandling? = null,
    val urlRedirecting: List<String>? = null
)
