package app.evrodex

/** A step's current value, handed to a callback by DispatchingFunction0's last case. */
class StepState(@JvmField var value: Any?)

/** A link the WebView was asked to open; DispatchingFunction0 case 3 loads it when it is allowed. */
class UrlLoadState(@JvmField val url: String?)
