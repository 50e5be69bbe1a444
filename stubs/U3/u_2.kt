// Stands for androidx.transition's Transition under its minified name: the transition a listener is told of.
package U3

open class u_2
