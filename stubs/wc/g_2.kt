// Stands for kotlinx.serialization's SerialDescriptor under its minified name; it is the real interface,
// so a minified descriptor works wherever the real API takes one.
@file:OptIn(SealedSerializationApi::class)

package wc

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

interface g_2 : SerialDescriptor

/** A real descriptor (e.g. String's) seen as a minified one. */
class DescriptorView(real: SerialDescriptor) : g_2, SerialDescriptor by real
