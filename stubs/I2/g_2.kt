// Stands for media3's BinarySearchSeeker.SeekTimestampConverter under its minified name (the real
// one is protected): c() turns a time in microseconds into the seek target.
package I2

interface g_2 {
    fun c(timeUs: Long): Long
}
