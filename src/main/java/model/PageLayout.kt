package model

import kotlinx.serialization.Serializable

/**
 * A page of the app drawn natively over the web screen (config "pageLayout"): its colour, a grid of
 * the first section's items and a menu list.
 */
@Serializable
data class PageLayout(
    /** A colour string for Color.parseColor, e.g. "#0F447C"; the header and the page background. */
    val backgroundColor: String = "#FFFFFF",
    /** Only the first section is drawn, as a grid. */
    val sections: List<Section>? = null,
    val menuItems: List<MenuItem>? = null,
)

/** A group of items drawn as a grid of columns tiles. */
@Serializable
data class Section(val items: List<MenuItem>? = null, val columns: Int? = null)

/** One entry of a menu or grid: text, colours, an icon, a description and the link a tap opens. */
@Serializable
data class MenuItem(
    val itemText: String? = null,
    val itemTextColor: String? = null,
    val itemIcon: String? = null,
    val itemIconColor: String? = null,
    val itemDescription: String? = null,
    val itemBackground: String? = null,
    val link: String? = null,
)

/**
 * The download-banner entry (config "downloadBanner"): the page shows it as a last menu item when
 * visible and enabled; its link opens the download screen with the title-bar settings below.
 */
@Serializable
data class DownloadBanner(
    val visible: Boolean = false,
    val enabled: Boolean? = null,
    val itemText: String? = null,
    val itemTextColor: String? = null,
    val itemIcon: String? = null,
    val itemIconColor: String? = null,
    val itemDescription: String? = null,
    val itemBackground: String? = null,
    val title: String? = null,
    val titleBarBgColor: String? = null,
    val titleBarContentColor: String? = null,
)
