// Stand-in for in-app messaging's fetched-campaigns response under its minified name (not served):
// the analytics events that trigger the fetched campaigns.
package m7

class j_2(@JvmField val triggerEvents: List<String>)
