// Stands for Compose's FocusManager under its minified name.
package w0

import androidx.compose.ui.focus.FocusManager

interface i_2 : FocusManager
