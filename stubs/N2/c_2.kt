// Stands for media3's FlacExtractor under its minified name (the real class).
package N2

typealias c_2 = androidx.media3.extractor.flac.FlacExtractor
