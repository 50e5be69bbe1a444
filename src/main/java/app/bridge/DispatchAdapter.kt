/*
 * Routes many unrelated callback interfaces through one class: each instance stores a numeric kind
 * and a target, and each method casts target to the type it needs before acting. Where one
 * interface serves several uses, kind picks the branch, and any unlisted kind falls to the else
 * case, so a mismatched kind and target fails with a ClassCastException at call time. Beyond plain
 * forwarding, the class holds its own logic for an in-app update result, window insets, track
 * entries, content committed from an input method and a gzip JSON POST.
 */
package app.bridge

import B2.f0_2
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.C
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.insets.ApplyInsetsTask
import app.screen.ScreenController
import app.update.AppUpdateHandler
import app.util.DateUtils
import app.evrodex.UpdateState
import app.evrodex.ScrollAwareRefreshLayout
import app.evrodex.ResultHandler
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.gson.internal.lambdas.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import io.intercom.android.sdk.activities.IntercomSheetActivity
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/**
 * Shared callback object: [kind] selects which call on [target] each callback forwards to.
 */
class DispatchAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>, D2.q_2, I2.g_2, fa.b_2, Deferred.DeferredHandler<Any?>, ObjectConstructor<Any?>, ActivityResultCallback<Any?>, q2.f_2, OnApplyWindowInsetsListener, l6.c_2, aa.f_2, ProgramaticContextualTriggers.Listener, MetricsLoggerClient.EngagementMetricsLoggerInterface, SwipeRefreshLayout.OnRefreshListener, l6.e_2 {

    /**
     * Multiplies before dividing so sub-second times keep precision, then passes the value with
     * bounds 0 and j - 1 to q2.B_2.h; for example timeUs 2,000,000 with e 44,100 gives 88,200
     * before that call.
     */
    override fun c(timeUs: Long): Long {
        val seekMap = target as I2.u_2
        return q2.B_2.h(timeUs * seekMap.e / 1000000L, 0L, seekMap.j - 1L)
    }

    /**
     * Kind 11 builds through a stored Constructor; every other kind treats target as a Class.
     */
    override fun construct(): Any? = when (kind) {
        11 -> ConstructorConstructor.s(target as Constructor<*>)
        else -> ConstructorConstructor.e(target as Class<*>)
    }

    /**
     * Kinds 26 and 27 expect an a4.I_2 target; all others expect a ResultHandler.
     */
    override fun a(value: Any?) {
        when {
            kind == 26 || kind == 27 -> (target as a4.I_2).invoke(value)
            else -> (target as ResultHandler).invoke(value)
        }
    }

    /**
     * Kind 13 passes the result to a function held in the target's value, kind 18 reports an
     * in-app update result, and any other kind hands it to IntercomSheetActivity.
     */
    override fun onActivityResult(output: Any?) {
        when (kind) {
            13 -> ((target as e0.b0_2).value as Function1<Any?, Any?>).invoke(output)
            18 -> {
                val activity = target as UpdateState
                val result = output as ActivityResult
                val module = activity.updateModule
                // With no update module attached, the result is dropped: nothing is stored or
                // sent.
                if (module != null) {
                    val handler = module.handler as AppUpdateHandler
                    val message = JSONObject()
                    message.put("type", "updateApplication")
                    // Any result code other than RESULT_OK is reported as cancelled and stores
                    // today's date under STORED_DATE. Only RESULT_OK reports UPDATE_STARTED.
                    if (result.resultCode != Activity.RESULT_OK) {
                        message.put("updateStatus", "UPDATE_CANCELLED")
                        val store = handler.dateStore
                        val date = DateUtils.currentDate()
                        (store.preferences as SharedPreferences).edit().putString("STORED_DATE", date).apply()
                    } else {
                        message.put("updateStatus", "UPDATE_STARTED")
                    }
                    // Clearing awaitingResult after the call means the callback fires at most once
                    // per pending request, and a later result without a new request is ignored.
                    if (handler.awaitingResult) {
                        handler.callback.invoke(message)
                        handler.awaitingResult = false
                    }
                }
            }
            else -> IntercomSheetActivity.e(target as IntercomSheetActivity, output as ActivityResult)
        }
    }

    /**
     * Kinds 7, 8 and 9 forward Firebase in-app messaging events, kind 14 queues a cue sample, and
     * any other kind passes the cue value to an a7.F_2 target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            7 -> FirebaseInAppMessaging.a(target as FirebaseInAppMessaging, value as TriggeredInAppMessage)
            8 -> (target as AnalyticsEventsManager).updateContextualTriggers(value as m7.j_2)
            9 -> (target as TestDeviceHelper).processCampaignFetch(value as m7.j_2)
            14 -> {
                val extractor = target as f3.h_2
                val cues = value as f3.a_2
                val sample = f3.g_2(cues.b, V4.d_2.m(cues.a, cues.c))
                // The sample is queued in c even when it is not output below.
                extractor.c.add(sample)
                val seekTime = extractor.j
                // Output right away when no seek position is set or the cues start at or after it.
                if (seekTime == C.TIME_UNSET || cues.b >= seekTime) {
                    extractor.b(sample)
                }
            }
            else -> (target as a7.F_2).a(value as f3.a_2)
        }
    }

    override fun handle(provider: Provider<Any?>) = ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)

    /**
     * The work goes to an ApplyInsetsTask launched on the controller's scope, and the insets are
     * returned unchanged so they are not consumed here.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val controller = target as ScreenController
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Any positive bottom inset counts as the IME being shown.
        val imeVisible = imeInsets.bottom > 0
        kc.B_2.k((controller.scope as pc.e_2).x)
        kc.B_2.y(controller.scope as pc.e_2, null, null, ApplyInsetsTask(imeVisible, controller, view, imeInsets, systemInsets, null), 3)
        return insets
    }

    /**
     * The completer and the deferred are wrapped together and registered through q; the returned
     * string only labels the future when it is printed.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred: kc.r0_2 = target as kc.F_2
        deferred.q(B.z_2(4, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun onComplete(task: l6.h_2): Unit =
        IntercomFcmMessengerService.c(target as Application, task)

    /**
     * Adds one entry per track index from 0 to group.a - 1, each paired with its support value, so
     * support must hold at least group.a entries.
     */
    override fun d(rendererIndex: Int, group: n2.h0_2, support: IntArray): a7.b0_2 {
        val selector = target as D2.l
        val builder = a7.I_2.p()
        for (trackIndex in 0 until group.a) {
            builder.a(D2.i_2(rendererIndex, group, trackIndex, selector, support[trackIndex]))
        }
        return builder.g()
    }

    /**
     * Posts the encoded request gzip-compressed and returns a status code, an optional redirect
     * URL and a next-request time in milliseconds. Redirects are not followed automatically.
     * Errors while writing become 500 for connection failures and 400 for encoding or other I/O
     * errors; an IOException while reading the status is thrown to the caller.
     */
    @Throws(IOException::class)
    fun send(request: f5.b_2): f0_2 {
        val backend = target as l5.b_2
        val url = request.y as URL
        val tag = Lc.l.I("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The API key header is set only when the request carries one.
        val apiKey = request.A as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException extend IOException, so their catches must stay
        // ahead of the IOException one to yield 500 rather than 400.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.a.encode(request.z as m5.j_2, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            Lc.l.B("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return f0_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Lc.l.B("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return f0_2(500, null, 0L)
        } catch (e: EncodingException) {
            Lc.l.B("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return f0_2(400, null, 0L)
        } catch (e: IOException) {
            Lc.l.B("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return f0_2(400, null, 0L)
        }
        val responseCode = connection.responseCode
        val statusTag = Lc.l.I("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Lc.l.x("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Lc.l.x("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Example: a 404 returns (404, null, 0), a 200 parses the body, and a 302 skips this block
        // to return the Location header as a URL.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return f0_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // Returning inside both use blocks closes the decoded and raw streams before
                    // the result is handed back.
                    val nextRequestMillis = m5.n_2.a(BufferedReader(InputStreamReader(it))).a
                    return f0_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        return f0_2(responseCode, URL(location), 0L)
    }

    override fun logEvent(bytes: ByteArray): Unit =
        TransportClientModule.a(target as B4.i_2, bytes)

    override fun onEventTrigger(trigger: String): Unit =
        ProgrammaticContextualTriggerFlowableModule.a(target as aa.e_2, trigger)

    override fun subscribe(emitter: aa.e_2): Unit =
        ProgrammaticContextualTriggerFlowableModule.b(target as ProgrammaticContextualTriggerFlowableModule, emitter as la.i_2)

    /**
     * Reassigns p0.n_2.g without the observer while holding p0.n_2.b, so concurrent changes made
     * under the same lock are not overwritten.
     */
    fun dispose() {
        val observer = target as Function2<Any?, Any?, Any?>
        synchronized(p0.n_2.b) {
            p0.n_2.g = p0.n_2.g - observer
        }
    }

    /**
     * On SDK 25 or higher with bit 1 of flags set, the content's d() call must succeed or the
     * method logs and returns false; its p() value then goes into a copy of opts, leaving the
     * caller's Bundle unchanged.
     */
    fun onCommitContent(contentInfo: R1.h_2, flags: Int, opts: Bundle?): Boolean {
        var extras = opts
        val view = target as androidx.appcompat.widget.z_2
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (contentInfo.y as R1.g_2).d()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = (contentInfo.y as R1.g_2).p() as Parcelable
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        // Both builder paths use the same clip and source 2: SDK 31 and up goes through A4.d_2,
        // older SDKs set the compat builder's fields directly.
        val impl = contentInfo.y as R1.g_2
        val clip = ClipData(impl.a(), ClipData.Item(impl.c()))
        val builder: P1.c_2
        if (sdkInt >= 31) {
            builder = A4.d_2(clip, 2)
        } else {
            val compatBuilder = P1.d_2()
            builder = compatBuilder
            compatBuilder.y = clip
            compatBuilder.z = 2
        }
        builder.b(impl.i())
        builder.setExtras(extras)
        // Returns true only when P1.T_2.j returns null for the built payload.
        return P1.T_2.j(view, builder.build()) == null
    }

    /**
     * Hides the refresh indicator as soon as a refresh is requested.
     */
    override fun onRefresh(): Unit =
        (target as ScrollAwareRefreshLayout).setRefreshing(false)
}
