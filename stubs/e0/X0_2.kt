// Stands for Compose's State under its minified name.
package e0

interface X0_2 : androidx.compose.runtime.State<Any?>
