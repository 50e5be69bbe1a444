// Stand-in for RxJava's FlowableEmitter under its minified name.
package aa

interface e_2 {
    fun onNext(value: Any?)
}
