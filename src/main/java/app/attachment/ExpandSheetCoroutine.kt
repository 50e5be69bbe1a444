/*
 * Suspends the caller until sheetState finishes animating the sheet into view.
 */
package app.attachment

import androidx.compose.material3.SheetState

suspend fun ExpandSheetCoroutine(sheetState: SheetState){
    sheetState.show()
}
