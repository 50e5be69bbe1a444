// Stands for Compose's PaddingValues under its minified name.
package H

typealias p0_2 = androidx.compose.foundation.layout.PaddingValues
