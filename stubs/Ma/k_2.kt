// Stands for kotlin.jvm.functions.Function1 under its minified name: Java callback classes implement it.
package Ma

interface k_2 : Function1<Any?, Any?>
