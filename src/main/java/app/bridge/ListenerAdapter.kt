/*
 * Implements several listener, mapping and factory interfaces in one stateless class whose kind
 * alone picks each method's behaviour, with an else branch taking every unlisted kind. Kind 1
 * reuses the class as a Guava Function, creating a kind 3 instance to map each track group.
 */
package app.bridge

import B2.D_2
import B2.g0_2
import B2.t0_2
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import com.google.common.base.Function
import com.google.common.collect.Lists
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.concurrent.ExecutorService

/**
 * Shared stateless callback object: [kind] selects what each callback does.
 */
class ListenerAdapter(@JvmField val kind: Int) : Function<Any?, Any?>, q2.f_2, l6.d_2, l6.c_2, ExtractorsFactory, O6.C_2, U3.t_2, Id3Decoder.FramePredicate {

    /**
     * Kinds 20 to 23 call b, d, f or a on the listener; any other kind calls e, and flag is never
     * read.
     */
    override fun a(listener: U3.s_2, metadata: U3.u_2, flag: Boolean) {
        when (kind) {
            20 -> listener.b(metadata)
            21 -> listener.d(metadata)
            22 -> listener.f(metadata)
            23 -> listener.a()
            else -> listener.e()
        }
    }

    /**
     * Kind 2 calls a() on the value's b; any other kind shuts down an ExecutorService.
     */
    override fun accept(value: Any?) {
        when (kind) {
            2 -> (value as g0_2).b.a()
            else -> (value as ExecutorService).shutdown()
        }
    }

    /**
     * Kinds 0, 3, 4 and 5 read one property, and kind 1 maps each group to its c field; any other
     * kind packs each group's c() result into a list sized from groups.A and stores it in a Bundle
     * under t0_2.e.
     */
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> {
            val extractor = value as Extractor
            extractor.javaClass.simpleName
        }
        1 -> {
            val groups = (value as D_2).j().b
            a7.I_2.r(Lists.transform(groups, ListenerAdapter(3)))
        }
        3 -> (value as n2.h0_2).c
        4 -> (value as f3.a_2).b
        5 -> (value as f3.a_2).c
        else -> {
            val trackGroups = value as t0_2
            val bundle = Bundle()
            val key = t0_2.e
            val groups = trackGroups.b
            val list = ArrayList<Parcelable>(groups.A)
            val iterator = groups.listIterator(0)
            while (iterator.hasNext()) {
                list.add((iterator.next() as n2.h0_2).c())
            }
            bundle.putParcelableArrayList(key, list)
            bundle
        }
    }

    /**
     * Always false, so this predicate accepts no frame.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = false

    /** Looks up an optional extension extractor's constructor by reflection. */
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun loadConstructor(): Constructor<*>? {
        // Kind 12 returns null unless isAvailable returns exactly true, as a null or non-Boolean
        // result fails the comparison; other kinds throw ClassNotFoundException when the MIDI
        // extractor class is absent.
        return when (kind) {
            12 -> if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                    .getMethod("isAvailable").invoke(null)
            ) {
                Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else {
                null
            }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    /**
     * Each call yields one fresh extractor: AMR for 14, FLAC for 15, FLV otherwise.
     */
    override fun createExtractors(): Array<Extractor> = when (kind) {
        14 -> arrayOf(AmrExtractor())
        15 -> arrayOf(FlacExtractor())
        else -> arrayOf(FlvExtractor())
    }

    /**
     * The kinds differ only in the logged tag and message.
     */
    override fun w(exception: Exception) {
        when (kind) {
            9 -> Log.i("review request", "failure")
            else -> Log.i("review flow failure", "addOnFailureListener")
        }
    }

    override fun onComplete(task: l6.h_2) {
        Log.i("review flow complete", "addOnCompleteListener")
    }
}
