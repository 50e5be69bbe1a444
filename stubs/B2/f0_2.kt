// Stands for the event-upload backend's HTTP response under its minified name (datatransport is not
// served): the status code, the redirect target of a 301/302/307, and the wait before the next request.
package B2

import java.net.URL

class f0_2(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
