// Stands for the messenger SDK's help-center row click lambdas (minified top-level functions): each hands
// the row's id to the screen's click callback.
package io.intercom.android.sdk.m5.helpcenter.ui.components

import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData

fun a(onClick: (Any?) -> Any?, row: ArticleSearchResultRow.ArticleResultRow): Any? = onClick(row.articleId)

fun a(onClick: (Any?) -> Any?, collection: CollectionRowData): Any? = onClick(collection.id)

fun c(onClick: (Any?) -> Any?, row: CollectionDetailsRow.ArticleRow): Any? = onClick(row.articleId)
