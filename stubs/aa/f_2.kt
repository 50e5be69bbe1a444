// Stand-in for RxJava's FlowableOnSubscribe under its minified name.
package aa

interface f_2 {
    fun subscribe(emitter: e_2)
}
