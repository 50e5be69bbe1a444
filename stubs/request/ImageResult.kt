// Stands for Coil's ImageResult under a made-up name: the real one.
package request

typealias ImageResult = coil.request.ImageResult
