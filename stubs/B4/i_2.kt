// Stand-in for datatransport's Transport under its minified name (not served): keeps the events sent.
package B4

class i_2 {
    @JvmField val sent = ArrayList<ByteArray>()

    fun send(event: ByteArray) {
        sent.add(event)
    }
}
