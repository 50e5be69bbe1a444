package callback

import app.evrodex.ChildScrollUpCondition

/** Lets the refresh layout ask the page (target, a WebViewPage) how far it is scrolled. */
class PageScrollCallback(@JvmField val target: Any?) : ChildScrollUpCondition
