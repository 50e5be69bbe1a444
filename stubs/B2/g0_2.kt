// Stands for a media3 source-side holder under its minified name: b is the callback run when the
// holder is released.
package B2

class g0_2(@JvmField val b: ReleaseCallback) {
    fun interface ReleaseCallback {
        fun a()
    }
}
