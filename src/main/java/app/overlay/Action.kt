package app.overlay

/**
 * Example: seen = 1 keeps url and forces button to null.
 */
@uc.g_2
data class Action(val url: String? = null, val button: BannerStyle? = null) {

    // Used by the serializer; bits in seen mark which fields were present.
    constructor(seen: Int, url: String?, button: BannerStyle?) : this(
        if ((seen and 1) == 0) null else url,
        if ((seen and 2) == 0) null else button
    )

    companion object
}
