package j0

/**
 * A map entry with entryKey and entryValue. Only kind 0 compares equal to any Map.Entry with the
 * same key and value, and hashes as key hash xor value hash. Any other kind falls back to identity.
 */
open class a_2(@JvmField val kind: Int, @JvmField val entryKey: Any?, @JvmField val entryValue: Any?) :
    Map.Entry<Any?, Any?> {

    final override val key: Any?
        get() = entryKey

    override val value: Any?
        get() = entryValue

    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> {
            val entry = other as? Map.Entry<*, *>
            entry != null && entry.key == entryKey && entry.value == value
        }
        else -> super.equals(other)
    }

    override fun hashCode(): Int = when (kind) {
        0 -> (entryKey?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        0 -> "$entryKey=${value}"
        else -> super.toString()
    }
}
