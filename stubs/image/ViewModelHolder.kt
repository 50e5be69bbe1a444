// Stands for a holder of a lazily computed image result (a view model's property) under a made-up name.
package image

class ViewModelHolder(@JvmField val resultLazy: Lazy<Any?>)
