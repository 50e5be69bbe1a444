// Stands for media3's FlvExtractor under its minified name (the real class).
package O2

typealias b_2 = androidx.media3.extractor.flv.FlvExtractor
