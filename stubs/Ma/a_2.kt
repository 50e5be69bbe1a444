// Stands for kotlin.jvm.functions.Function0 under its minified name: Java callback classes implement it.
package Ma

interface a_2 : Function0<Any?>
