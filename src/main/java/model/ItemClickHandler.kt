package model

/**
 * A menu item's click (kind 3, the download-banner entry): opens the captured item's link, whatever
 * the menu list hands back, since that list holds only this item.
 */
class ItemClickHandler(
    @JvmField val item: MenuItem,
    @JvmField val state: AppState,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(clicked: Any?) {
        state.openLink(item.link)
    }
}
