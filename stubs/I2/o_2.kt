// Stands for media3's Extractor under its minified name (the real interface).
package I2

typealias o_2 = androidx.media3.extractor.Extractor
