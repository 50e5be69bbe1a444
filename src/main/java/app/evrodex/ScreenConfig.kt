package app.evrodex

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The web screen's settings, read from assets/app_config.json. Absent keys keep their defaults and
 * keys meant for other parts of the app are ignored, so the same file can carry them.
 */
@Serializable
data class ScreenConfig(
    val startUrl: String = "about:blank",
    /** "ProgressBar" shows a progress bar under the header while a page loads. */
    val loader: String? = null,
    val showTopBar: Boolean = true,
    val legacyStatusBar: Boolean? = null,
    val adsDisabled: Boolean? = null,
    val network: Feature? = null,
    val playStore: Feature? = null,
    val copyright: Feature? = null,
    val bottomNavigation: Feature? = null,
    /** A page drawn over the web screen at start, until back closes it. */
    val pageLayout: model.PageLayout? = null,
    /** The page's download entry. */
    val downloadBanner: model.DownloadBanner? = null,
) {
    /** A part of the screen that the config switches on; text is what it shows, where it shows text. */
    @Serializable
    data class Feature(val enabled: Boolean? = null, val text: String? = null)

    companion object {
        const val ASSET = "app_config.json"
        private val json = Json { ignoreUnknownKeys = true }

        fun parse(text: String): ScreenConfig = json.decodeFromString(serializer(), text)

        fun load(context: Context): ScreenConfig =
            parse(context.assets.open(ASSET).bufferedReader().use { it.readText() })
    }
}
