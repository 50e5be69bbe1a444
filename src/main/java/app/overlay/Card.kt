package app.overlay

/**
 * An absent size, position or bgColor becomes "SMALL", "RIGHT" or "#000000", but an explicit null
 * stays null. These defaults must match the checks in CardSerializer.serialize.
 */
@uc.g_2
data class Card(val size: String? = "SMALL", val position: String? = "RIGHT", val bgColor: String? = "#000000", val content: CardContent? = null) {

    // Used by the serializer; bits in seen mark which fields were present.
    constructor(seen: Int, size: String?, position: String?, bgColor: String?, content: CardContent?) : this(
        if ((seen and 1) == 0) "SMALL" else size,
        if ((seen and 2) == 0) "RIGHT" else position,
        if ((seen and 4) == 0) "#000000" else bgColor,
        if ((seen and 8) == 0) null else content
    )

    companion object
}
