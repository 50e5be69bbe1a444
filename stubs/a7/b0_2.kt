// Stands for Guava's ImmutableList under its minified name: a read-only view of a real Guava
// ImmutableList, with its size also in the field A.
package a7

import com.google.common.collect.ImmutableList

class b0_2(@JvmField val list: ImmutableList<Any?>) : List<Any?> by list {
    @JvmField val A: Int = list.size
}
