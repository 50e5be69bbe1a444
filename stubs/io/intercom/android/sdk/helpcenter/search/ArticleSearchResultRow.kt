// Stands for the messenger SDK's help-center search result rows.
package io.intercom.android.sdk.helpcenter.search

sealed class ArticleSearchResultRow {
    data class ArticleResultRow(@JvmField val articleId: String, @JvmField val title: String) : ArticleSearchResultRow()
}
