// Stands for Coil's PixelOpacity (what an animated transformation does to transparency) under a made-up name.
package transform

enum class AnimatedTransformationState { UNCHANGED, TRANSLUCENT, OPAQUE }
