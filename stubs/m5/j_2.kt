// Stands for the event-upload batched log request under its minified name (datatransport is not
// served): the log requests of one upload, each a JSON-ready map.
package m5

class j_2(@JvmField val logRequest: List<Map<String, Any?>>)
