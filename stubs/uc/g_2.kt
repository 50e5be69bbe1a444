// Stands for kotlinx.serialization's @Serializable under its minified name: a marker only, since the
// classes that carry it come with hand-written serializers (Card, Action).
package uc

@Target(AnnotationTarget.CLASS)
annotation class g_2
