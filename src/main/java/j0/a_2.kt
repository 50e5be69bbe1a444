package j0

/**
 * A map entry with key y and value z. Only x = 0 compares equal to any Map.Entry with the same key
 * and value, and hashes as key hash xor value hash. Any other x falls back to identity.
 */
open class a_2(@JvmField val x: Int, @JvmField val y: Any?, @JvmField val z: Any?) :
    Map.Entry<Any?, Any?> {

    final override val key: Any?
        get() = when (x) {
            0 -> y
            else -> y
        }

    override val value: Any?
        get() = when (x) {
            0 -> z
            else -> z
        }

    override fun equals(other: Any?): Boolean = when (x) {
        0 -> {
            val entry = other as? Map.Entry<*, *>
            entry != null && entry.key == y && entry.value == value
        }
        else -> super.equals(other)
    }

    override fun hashCode(): Int = when (x) {
        0 -> (y?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        else -> super.hashCode()
    }

    override fun toString(): String = when (x) {
        0 -> "$y=${value}"
        else -> super.toString()
    }
}
