// Stands for media3's AmrExtractor under its minified name (the real class).
package J2

typealias a_2 = androidx.media3.extractor.amr.AmrExtractor
