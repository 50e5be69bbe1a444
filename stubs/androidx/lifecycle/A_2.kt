// Stands for androidx.lifecycle.LifecycleOwner under a minified name.
package androidx.lifecycle

interface A_2 : LifecycleOwner
