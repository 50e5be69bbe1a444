// Stands for paging-compose's LazyPagingItems: only refresh is called; it counts the reloads asked for.
package A3

class d_2 {
    @JvmField var refreshCount = 0

    fun refresh() {
        refreshCount++
    }
}
