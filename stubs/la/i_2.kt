// Stand-in for RxJava's buffering Flowable emitter under its minified name: keeps what was emitted.
package la

class i_2 : aa.e_2 {
    @JvmField val emitted = ArrayList<Any?>()

    override fun onNext(value: Any?) {
        emitted.add(value)
    }
}
