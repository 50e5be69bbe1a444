// Stands for kotlinx.coroutines' Deferred under its minified name: wraps a real Deferred.
package kc

import kotlinx.coroutines.Deferred

class F_2(@JvmField val deferred: Deferred<Any?>) : r0_2(deferred)
