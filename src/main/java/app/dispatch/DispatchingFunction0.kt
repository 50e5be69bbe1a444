/*
 * Packs many small zero-argument actions into one class. The constructor stores a case number and
 * two untyped arguments, and each call to invoke casts those arguments to the types that case
 * expects before running that case's work. Callers must pair each caseId with arguments of
 * matching types, because a mismatch fails with a ClassCastException only when invoke runs. Most
 * cases return Unit or forward another function's result. Case 1 returns a name map, case 19
 * returns a built descriptor, and any unlisted caseId falls through to the StepState callback.
 */
package app.dispatch

import android.content.Context
import android.graphics.ImageDecoder
import android.view.Window
import androidx.compose.runtime.State
import app.urlcheck.WebViewUrlChecker
import app.evrodex.StepState
import app.evrodex.UpdateState
import app.evrodex.UrlLoadState
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.a as articleResultRow
import io.intercom.android.sdk.m5.helpcenter.ui.components.c as articleRow
import io.intercom.android.sdk.m5.helpcenter.ui.components.a as collectionRow
import io.intercom.android.sdk.m5.home.ui.d as homeScreenWindow
import io.intercom.android.sdk.m5.home.ui.b as homeScreenPoweredBy
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.choice.b as choicePill
import io.intercom.android.sdk.survey.ui.questiontype.choice.a as singleChoiceQuestion
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.b as emojiQuestion
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.c as mediaPickerButton
import io.intercom.android.sdk.views.compose.c as textAttributeCollector
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref

/**
 * Shared function object whose behaviour is selected by [caseId].
 */
class DispatchingFunction0(
    @JvmField val caseId: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : () -> Any? {

    constructor(holder: v3.l, entry: v3.i_2, flag: Boolean) : this(16, holder, entry)

    /**
     * Each branch reads only caseId, arg1 and arg2 and keeps no state of its own, so one instance
     * can be invoked repeatedly. Cases that change state do so through the objects passed in.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val r = arg1 as StringReceiver
                val s = arg2 as String
                r.accept(s)
                Unit
            }
            1 -> {
                val descriptor = arg1 as wc.g_2
                val json = arg2 as zc.c_2
                // Maps each alternative name to the index of the element that declares it, keeping
                // insertion order. Example: element 0 with names a and b, followed by element 1
                // with name b, throws on b because b already maps to 0.
                val linkedHashMap = LinkedHashMap<String, Int>()
                val stringKey = json.a
                Ac.n_2.n(descriptor, json)
                // Walks the elements by index from 0 until descriptor.e(), and that index is the
                // value stored in the map.
                val elementCount = descriptor.e()
                for (i in 0 until elementCount) {
                    val annotations = descriptor.g(i) as Iterable<*>
                    val targetList = ArrayList<Any?>()
                    for (item in annotations) {
                        if (item is zc.u_2) {
                            targetList.add(item)
                        }
                    }
                    // Only an element with exactly one zc.u_2 annotation contributes names. With
                    // none or several, singleOrNull gives null and the element is skipped.
                    val jsonNames = targetList.singleOrNull() as zc.u_2?
                    if (jsonNames != null) {
                        val names = jsonNames.names()
                        if (names != null) {
                            for (name in names) {
                                // Used only in the error text: "enum value" when descriptor.h()
                                // equals wc.j_2.b, otherwise "property".
                                val entity = if (descriptor.h() == wc.j_2.b) {
                                    "enum value"
                                } else {
                                    "property"
                                }

                                if (linkedHashMap.containsKey(name)) {
                                    val message =
                                        "The suggested name '$name' for $entity ${descriptor.f(i)} is already one of the names for $entity ${
                                            descriptor.f(
                                                linkedHashMap.getValue(name)
                                            )
                                        } in $descriptor"
                                    throw Ac.m(message)
                                }
                                linkedHashMap[name] = i
                            }
                        }
                    }
                }
                // When no element contributed a name, the shared empty map is returned instead of
                // the new instance.
                if (linkedHashMap.isEmpty()) {
                    emptyMap<String, Int>()
                } else {
                    linkedHashMap
                }
            }
            2 -> {
                val source = arg1 as b4.y_2
                val scope = arg2 as Ref.BooleanRef
                val decoder = Ref.ObjectRef<ImageDecoder?>()
                var imageSrc: b4.z_2 = source.a

                val buffer = imageSrc.e()
                // Sources with a matching header are wrapped before decoding
                if (buffer.c0(0L, b4.q_2.b) || buffer.c0(0L, b4.q_2.a)) {
                    // The wrapped source replaces imageSrc, so the finally block closes the
                    // wrapper rather than the first source.
                    imageSrc = b4.C_2(
                        Rc.b_2.c(b4.p_2(imageSrc.e())),
                        b4.A_2(
                            source.b.a,
                            1
                        ),
                        null
                    )
                }
                try {
                    val imageSource =
                        source.a(imageSrc)
                    ImageDecoder.decodeDrawable(imageSource, b4.v_2(decoder, source, scope))
                } finally {
                    // Runs whether decoding succeeds or throws. The decoder is closed only if the
                    // callback stored one in the ref, and the source is closed after it.
                    decoder.element?.close()
                    imageSrc.close()
                }

            }
            3 -> {
                val state = arg1 as UrlLoadState
                val uiState = arg2 as UpdateState
                // Nothing loads when url is null, when the checker rejects it for this uiState, or
                // when uiState has no webView.
                state.url?.let {
                    if (WebViewUrlChecker.shouldLoad(uiState, it)) {
                        uiState.webView?.loadUrl(it)
                    }
                }
                Unit
            }
            // Cases 4 to 15 only cast both arguments and return whatever the called function
            // returns.
            4 -> ConversationRatingCard.a(arg1 as ConversationRatingCard, arg2 as Context)
            5 -> articleResultRow(arg1 as (Any?) -> Any?, arg2 as ArticleSearchResultRow.ArticleResultRow)
            6 -> articleRow(arg1 as (Any?) -> Any?, arg2 as CollectionDetailsRow.ArticleRow)
            7 -> collectionRow(arg1 as (Any?) -> Any?, arg2 as CollectionRowData)
            8 -> homeScreenWindow(arg1 as Window, arg2 as State<Any?>)
            9 -> homeScreenPoweredBy(arg1 as PoweredBy, arg2 as Context)
            10 -> choicePill(arg1 as (Any?) -> Any?, arg2 as String)
            11 -> singleChoiceQuestion(arg1 as (Any?) -> Any?, arg2 as e0.b0_2)
            12 -> emojiQuestion(
                arg1 as (Any?) -> Any?,
                arg2 as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption
            )

            13 -> PdfDecoder.a(
                arg1 as PdfDecoder,
                arg2 as Ref.BooleanRef
            )

            14 -> mediaPickerButton(
                arg1 as () -> Any?,
                arg2 as f.j_2
            )

            15 -> textAttributeCollector(
                arg1 as AttributeData,
                arg2 as CountryAreaCode
            )

            16 -> {
                val holder = arg1 as v3.l
                val entry = arg2 as v3.i_2
                // Reading the list and writing the trimmed copy both happen under the lock on
                // holder.a, so other code holding that lock cannot change the list between the
                // read and the write.
                synchronized(holder.a) {
                    val flow = holder.b
                    val list = flow.value as Iterable<*>
                    val list2 = ArrayList<Any?>()
                    // Keeps the entries before the first one equal to entry and drops that entry
                    // and everything after it. Example: A, B, C with entry B leaves A. An entry
                    // that is not present keeps the whole list.
                    for (obj in list) {
                        if (obj as v3.i_2 == entry) {
                            break
                        }
                        list2.add(obj)
                    }
                    flow.l(null, list2)
                }
                Unit
            }

            17 -> {
                val function0 = arg1 as () -> Any?
                val mutableState = arg2 as e0.b0_2
                // The callback runs before the state is reset to false. If the callback throws,
                // the state keeps its old value.
                function0()
                mutableState.value = false
                Unit
            }

            18 -> {
                val store = arg1 as w3.p_2
                val entry = arg2 as v3.i_2
                store.e(entry, false)
                Unit
            }

            19 -> {
                val serializer = arg1 as yc.w_2
                val serialName = arg2 as String
                val values = serializer.a
                val enumSerialDescriptor: yc.Y =
                    yc.v_2(serialName, values.size)
                val length = values.size
                var i = 0
                while (i < length) {
                    enumSerialDescriptor.k(values[i].name, false)
                    i++
                }
                enumSerialDescriptor
            }

            else -> {
                // Any caseId not matched above, including negative ones, lands here and passes the
                // current stepState.value to the callback.
                val function1 = arg1 as (Any?) -> Any?
                val stepState = arg2 as StepState
                function1.invoke(stepState.value)
                Unit
            }
        }
    }
}
