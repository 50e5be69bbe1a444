// Stands for kotlinx.coroutines.CoroutineScope under its minified name.
package kc

import kotlinx.coroutines.CoroutineScope

interface z_2 : CoroutineScope
