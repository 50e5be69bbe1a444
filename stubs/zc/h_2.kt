// Stands for kotlinx.serialization's JsonBuilder under its minified name; hands on to the real builder.
package zc

import kotlinx.serialization.json.JsonBuilder

class h_2(@JvmField val builder: JsonBuilder)
