// Stands for Compose's snapshot statics under their minified names: b is the global snapshot lock,
// g the registered apply observers.
package p0

object n_2 {
    @JvmField val b = Any()

    @JvmField var g: List<Any?> = emptyList()
}
