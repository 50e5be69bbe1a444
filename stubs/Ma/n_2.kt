// Stands for kotlin.jvm.functions.Function2 under its minified name: Java callback classes implement it.
package Ma

interface n_2 : Function2<Any?, Any?, Any?>
