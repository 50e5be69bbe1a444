// Stands for androidx.transition's TransitionNotification under its minified name: tells one
// listener of one transition event (a merged lambda picks which).
package U3

interface t_2 {
    fun a(listener: s_2, metadata: u_2, flag: Boolean)
}
