// Stands for androidx.transition's TransitionListener under its minified name: start, end and
// cancel get the transition; pause and resume take nothing.
package U3

interface s_2 {
    fun b(transition: u_2)
    fun d(transition: u_2)
    fun f(transition: u_2)
    fun a()
    fun e()
}
