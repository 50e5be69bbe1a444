// Stands for the event-upload backend's HTTP request under its minified name (datatransport is not
// served): y is the URL, z the batched log request, A the API key or null.
package f5

import java.net.URL

class b_2(@JvmField val y: URL, @JvmField val z: m5.j_2, @JvmField val A: String?)
