// Stands for the messenger SDK's help-center collection rows.
package io.intercom.android.sdk.m5.helpcenter.states

sealed class CollectionDetailsRow {
    data class ArticleRow(@JvmField val articleId: String, @JvmField val title: String) : CollectionDetailsRow()
}

data class CollectionRowData(@JvmField val id: String, @JvmField val title: String)
