// Stands for Compose's Modifier under its minified name.
package r0

interface r_2 {
    /** then(other) */
    fun d(other: r_2): r_2
}
