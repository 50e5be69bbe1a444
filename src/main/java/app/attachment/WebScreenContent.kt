/*
 * Lays out the web screen as a Compose content lambda. Each call reads the current values of its
 * e0.b0_2 holders and the shared UpdateState, then opens a node built from columnPolicy. That node
 * holds an optional header and progress bar, then a weight-1 box with the embedded view. After it
 * come boxes for the top-bar content, the main section, an optional aligned bottom widget, the
 * default bar and floating content, the overlay widget and a dimming box. paddingRef is written at
 * the start of each call, and the web view padding and both later bottom paddings read it
 * afterwards. Being a field, it also keeps its value between calls.
 */
package app.attachment

import android.graphics.Color
import H.FillElement
import H.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.bottombar.DefaultBottomBar
import app.evrodex.UpdateState
import app.dispatch.StateFunction
import kotlin.jvm.internal.Ref

internal class WebScreenContent(
    @JvmField val paddingRef: Ref.FloatRef,
    @JvmField val heightDp: Float,
    @JvmField val showProgress: Boolean,
    @JvmField val fallbackPaddingDp: Float,
    @JvmField val webState: UpdateState,
    @JvmField val showOverlay: e0.b0_2?,
    @JvmField val webViewRef: e0.b0_2,
    @JvmField val showTopBar: e0.b0_2,
    @JvmField val loaderType: e0.b0_2,
    @JvmField val progressValue: e0.b0_2,
    @JvmField val scrollOffset: e0.b0_2,
) : Function3<PaddingValues, e0.l, Int, Unit> {
    override fun invoke(
        innerPadding: PaddingValues,
        composerArg: e0.l,
        intValue: Int
    ) {
        val composer = composerArg as e0.p_2
        // The body runs only when K returns true for the low flag bit and for the test that bits
        // 0x11 are not exactly 16; otherwise only N() is called. For example, intValue 16 passes 0
        // and false, while intValue 17 passes 1 and true.
        if (composer.K(intValue and 1, (intValue and 0x11) != 16)) {
            // The fallback padding only applies while no web view is attached and the bar is small.
            val applyFallback = if (webViewRef.value != null) {
                false
            } else if (heightDp <= 50f) {
                // showProgress must also be true, so heightDp 40 with showProgress false still
                // gives 0 padding. heightDp exactly 50 still qualifies because the test is <= 50.
                if (showProgress) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
            // paddingRef is overwritten on every call, so a fallback chosen on an earlier call
            // never lingers into this one.
            paddingRef.element = if (applyFallback) {
                fallbackPaddingDp
            } else {
                0f
            }
            // The steps from here to the setModifier write repeat for every node below: read P and
            // m(), build the modifier through r0.a_2.c, call X(), then call l(nodeFactory) when O
            // is true or h0() otherwise, then write the policy, locals, key hash and modifier.
            // nodeFactory and the four setter values read here are reused by every later node.
            val columnPolicy = H.y_2.a(
                H.m.c,
                r0.c_2.J,
                composer,
                0
            )
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val baseModifier = r0.o_2.x
            val columnModifier =
                r0.a_2.c(
                    composer,
                    baseModifier
                )
            val nodeFactory = Q0.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = Q0.j_2.f
            e0.b_2.w(setMeasurePolicy, composer, columnPolicy)
            val setLocals = Q0.j_2.e
            e0.b_2.w(setLocals, composer, columnLocals)
            val setKeyHash = Q0.j_2.g
            // The key hash is written only when O is true or H() no longer equals the hash read
            // from P before X().
            if (composer.O || composer.H() != columnKeyHash) {
                kb.a_2.t(
                    columnKeyHash,
                    composer,
                    columnKeyHash,
                    setKeyHash
                )
            }
            val setModifier = Q0.j_2.d
            e0.b_2.w(
                setModifier,
                composer,
                columnModifier
            )
            // The header appears only while showTopBar holds true, and a non-Boolean value makes
            // the cast throw ClassCastException. Both branches end at the single p(false) after
            // them.
            if (showTopBar.value as Boolean) {
                composer.T(
                    154321926
                )
                WebScreenComponents.HeaderContent(webState, composer, 0)
            } else {
                composer.T(
                    477171094
                )
            }
            composer.p(false)
            // The progress bar needs loaderType to be exactly the text ProgressBar; null or any
            // other text shows nothing. progressValue is cast to Number and truncated, so 42.9
            // passes 42.
            val loader = loaderType.value as String?
            if (loader != null && loader == "ProgressBar") {
                composer.T(
                    154326510
                )
                WebScreenComponents.LoadingProgressBar(
                    (progressValue.value as Number).toInt(),
                    webState,
                    composer,
                    0
                )
                composer.p(false)
            } else {
                composer.T(
                    477171094
                )
                composer.p(false)
            }
            if (!(1.0f > 0.0)) {
                I.a_2.a("invalid weight; must be greater than zero")
            }
            // This box gets weight 1.0 with fill set to true, combined with d_2.b, and it is
            // opened with the same node sequence as the outer one.
            val weightModifier = LayoutWeightElement(
                true,
                1.0f
            ).d(androidx.compose.foundation.layout.d_2.b)
            val topStart = r0.c_2.x
            val weightBoxPolicy =
                H.r_2.d(
                    topStart,
                    false
                )
            val weightBoxKeyHash = composer.P
            val weightBoxLocals = composer.m()
            val weightBoxModifier =
                r0.a_2.c(
                    composer,
                    weightModifier
                )
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            e0.b_2.w(
                setMeasurePolicy,
                composer,
                weightBoxPolicy
            )
            e0.b_2.w(
                setLocals,
                composer,
                weightBoxLocals
            )
            if (composer.O || composer.H() != weightBoxKeyHash) {
                kb.a_2.t(
                    weightBoxKeyHash,
                    composer,
                    weightBoxKeyHash,
                    setKeyHash
                )
            }
            e0.b_2.w(
                setModifier,
                composer,
                weightBoxModifier
            )
            val stateChanged = composer.i(webState)
            var factory = composer.H()
            // A new StateFunction is stored only when stateChanged is true or H() returned
            // Composer.Empty. Otherwise the stored factory is reused for the view.
            if (stateChanged || factory == Composer.Empty) {
                // When i(webState) returns true, a new StateFunction holding the current webState
                // is built, stored with e0 and used as the view factory, with the selector 5
                // passed through unchanged.
                factory = StateFunction(
                    webState,
                    5
                )
                composer.e0(factory)
            }
            val viewFactory = factory as Function1<*, *>
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
            val breakpoint = 50f
            val webViewModifier: r0.r_2
            // Above the 50 breakpoint the last padding argument is heightDp itself; otherwise it
            // is paddingRef. So heightDp 56 gives 56, while 50 or 40 gives fallbackPaddingDp when
            // the fallback applied and 0 when it did not.
            if (heightDp > breakpoint) {
                webViewModifier = androidx.compose.foundation.layout.c_2.m(
                    fillMaxSize,
                    0.0f,
                    0.0f,
                    0.0f,
                    heightDp,
                    7
                )
            } else {
                webViewModifier = androidx.compose.foundation.layout.c_2.m(
                    fillMaxSize,
                    0.0f,
                    0.0f,
                    0.0f,
                    paddingRef.element,
                    7
                )
            }
            androidx.compose.ui.viewinterop.a_2.b(
                viewFactory,
                webViewModifier,
                null,
                composer,
                0,
                4
            )
            // scrollOffset replaces the shared padding only when it is positive and showProgress
            // is true, and then it is scaled by display density: 20 at density 2.75 gives 55. A
            // null, zero or negative offset, or showProgress false, falls back to paddingRef. A
            // non-Int value makes the cast throw.
            val insetValue = scrollOffset.value as Int?
            val bottomPadding: Float
            if ((insetValue?.toFloat() ?: 0f) <= 0f || !showProgress) {
                bottomPadding = paddingRef.element
            } else {
                val insetValue2 = scrollOffset.value as Int?
                bottomPadding = (
                    insetValue2?.toFloat() ?: 0f
                ) * webState.context.resources.displayMetrics.density
            }
            val headerModifier = androidx.compose.foundation.layout.c_2.m(
                baseModifier,
                0.0f,
                0.0f,
                0.0f,
                bottomPadding,
                7
            )
            val headerBoxPolicy =
                H.r_2.d(
                    topStart,
                    false
                )
            val headerBoxKeyHash = composer.P
            val headerBoxLocals = composer.m()
            val headerBoxModifier =
                r0.a_2.c(
                    composer,
                    headerModifier
                )
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            e0.b_2.w(
                setMeasurePolicy,
                composer,
                headerBoxPolicy
            )
            e0.b_2.w(
                setLocals,
                composer,
                headerBoxLocals
            )
            if (composer.O || composer.H() != headerBoxKeyHash) {
                kb.a_2.t(
                    headerBoxKeyHash,
                    composer,
                    headerBoxKeyHash,
                    setKeyHash
                )
            }
            e0.b_2.w(
                setModifier,
                composer,
                headerBoxModifier
            )
            // With showTopBar true, this box gets the header shadow, then the top section header
            // when topSection is non-null, then the bottom content. A null topSection adds nothing
            // for that slot.
            if (showTopBar.value as Boolean) {
                composer.T(
                    1025706059
                )
                HeaderShadow.Content(
                    webState,
                    composer,
                    0
                )
                val topSection = webState.topSection
                if (topSection == null) {
                    composer.T(
                        1025815891
                    )
                } else {
                    composer.T(
                        -1213835154
                    )
                    topSection.Header(composer, 0)
                }
                composer.p(false)
                WebScreenComponents.BottomContent(webState, composer, 0)
            } else {
                composer.T(
                    1012506538
                )
            }
            composer.p(false)
            val config = webState.config
            val copyright = config?.copyright
            val copyrightEnabled = if (config != null && copyright != null) {
                copyright.enabled == true
            } else {
                false
            }
            if (copyrightEnabled && showTopBar.value as Boolean) {
                composer.T(
                    1026085561
                )
                WebScreenComponents.CopyrightFooter(webState, composer, 0)
            } else {
                composer.T(
                    1012506538
                )
            }
            composer.p(false)
            composer.p(true)
            // This repeats the header box padding rule with the condition inverted, so both boxes
            // get the same value unless scrollOffset changes between the reads.
            val insetValue3 = scrollOffset.value as Int?
            val bottomPadding2 = if ((insetValue3?.toFloat() ?: 0f) > 0f && showProgress) {
                val insetValue4 = scrollOffset.value as Int?
                (insetValue4?.toFloat() ?: 0f) * webState.context.resources.displayMetrics.density
            } else {
                paddingRef.element
            }
            val mainModifier = androidx.compose.foundation.layout.c_2.m(
                baseModifier,
                0.0f,
                0.0f,
                0.0f,
                bottomPadding2,
                7
            )
            val mainBoxPolicy =
                H.r_2.d(
                    topStart,
                    false
                )
            val mainBoxKeyHash = composer.P
            val mainBoxLocals = composer.m()
            val mainBoxModifier =
                r0.a_2.c(
                    composer,
                    mainModifier
                )
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            e0.b_2.w(
                setMeasurePolicy,
                composer,
                mainBoxPolicy
            )
            e0.b_2.w(
                setLocals,
                composer,
                mainBoxLocals
            )
            if (composer.O || composer.H() != mainBoxKeyHash) {
                kb.a_2.t(
                    mainBoxKeyHash,
                    composer,
                    mainBoxKeyHash,
                    setKeyHash
                )
            }
            e0.b_2.w(
                setModifier,
                composer,
                mainBoxModifier
            )
            // The main section body is drawn only when mainSection is non-null, inside a box
            // padded by bottomPadding2.
            val mainSection = webState.mainSection
            if (mainSection == null) {
                composer.T(
                    1601519776
                )
            } else {
                composer.T(
                    882945921
                )
                mainSection.Body(composer, 0)
            }
            composer.p(false)
            composer.p(true)
            // The aligned widget needs a non-null bottomWidget, bottomNavigation enabled exactly
            // true and heightDp strictly below 50. At exactly 50 it is skipped, even though the
            // fallback padding above accepts <= 50.
            if (webState.bottomWidget != null) {
                val bottomNavigation = config?.bottomNavigation
                val bottomNavigationEnabled = if (config != null && bottomNavigation != null) {
                    bottomNavigation.enabled == true
                } else {
                    false
                }
                if (bottomNavigationEnabled && heightDp < breakpoint) {
                    composer.T(
                        -1088790618
                    )
                    // The widget box wraps its content and is aligned with r0.c_2.E, which is also
                    // the alignment given to its own policy.
                    val wrapModifier =
                        androidx.compose.foundation.layout.d_2.q(
                            baseModifier
                        )
                    val bottomEnd = r0.c_2.E
                    val alignedModifier =
                        androidx.compose.foundation.layout.a_2.a.a(
                            wrapModifier,
                            bottomEnd
                        )
                    val alignedBoxPolicy =
                        H.r_2.d(
                            bottomEnd,
                            false
                        )
                    val alignedBoxKeyHash = composer.P
                    val alignedBoxLocals = composer.m()
                    val alignedBoxModifier =
                        r0.a_2.c(
                            composer,
                            alignedModifier
                        )
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    e0.b_2.w(
                        setMeasurePolicy,
                        composer,
                        alignedBoxPolicy
                    )
                    e0.b_2.w(
                        setLocals,
                        composer,
                        alignedBoxLocals
                    )
                    if (composer.O || composer.H() != alignedBoxKeyHash) {
                        kb.a_2.t(
                            alignedBoxKeyHash,
                            composer,
                            alignedBoxKeyHash,
                            setKeyHash
                        )
                    }
                    e0.b_2.w(
                        setModifier,
                        composer,
                        alignedBoxModifier
                    )
                    // bottomWidget is read again here, so the null branch is reached only if it
                    // changed after the check above.
                    val bottomWidget = webState.bottomWidget
                    if (bottomWidget == null) {
                        composer.T(
                            -359056970
                        )
                    } else {
                        composer.T(
                            2066627499
                        )
                        bottomWidget.AlignedContent(composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.T(
                        -1103088624
                    )
                }
            } else {
                composer.T(
                    -1103088624
                )
            }
            composer.p(false)
            composer.p(true)
            // Below 50 with showTopBar true, FloatingContent always appears, but DefaultBottomBar
            // appears only when there is no bottomWidget and bottomNavigation is not enabled. So a
            // bottomWidget with navigation enabled shows the aligned widget, neither set shows the
            // default bar, and the two mixed cases show neither.
            if (heightDp < breakpoint && showTopBar.value as Boolean) {
                composer.T(
                    492089348
                )
                if (webState.bottomWidget == null) {
                    val bottomNavigation2 = config?.bottomNavigation
                    val bottomNavigationEnabled2 = if (config != null && bottomNavigation2 != null) {
                        bottomNavigation2.enabled == true
                    } else {
                        false
                    }
                    if (!bottomNavigationEnabled2) {
                        composer.T(
                            154425546
                        )
                        DefaultBottomBar.Content(webState, composer, 0)
                    } else {
                        composer.T(
                            477171094
                        )
                    }
                } else {
                    composer.T(
                        477171094
                    )
                }
                composer.p(false)
                WebScreenComponents.FloatingContent(webState, composer, 0)
            } else {
                composer.T(
                    477171094
                )
            }
            composer.p(false)
            composer.p(true)
            // OverlayContent is drawn when overlayWidget is non-null, and the inner null check
            // reads the field again. T receives 1855182607 in both the outer and the inner
            // non-null branch.
            if (webState.overlayWidget != null) {
                composer.T(
                    1855182607
                )
                val overlayWidget = webState.overlayWidget
                if (overlayWidget == null) {
                    composer.T(
                        1676085970
                    )
                } else {
                    composer.T(
                        1855182607
                    )
                    overlayWidget.OverlayContent(composer, 0)
                }
                composer.p(false)
            } else {
                composer.T(
                    1660815340
                )
            }
            composer.p(false)
            // showOverlay may be null, and null or false skips the dimming box. When it is true,
            // the box gets no children and is followed directly by p(true).
            if (showOverlay != null && showOverlay.value as Boolean) {
                composer.T(
                    1676166633
                )
                // Dims the whole screen while the overlay flag is set.
                val overlayModifier = androidx.compose.foundation.a_2.b(
                    fillMaxSize,
                    y0.M_2.c(
                        Color.parseColor(
                            "#22000000"
                        )
                    ),
                    y0.M_2.a
                )
                val overlayBoxPolicy =
                    H.r_2.d(
                        topStart,
                        false
                    )
                val overlayBoxKeyHash = composer.P
                val overlayBoxLocals = composer.m()
                val overlayBoxModifier =
                    r0.a_2.c(
                        composer,
                        overlayModifier
                    )
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                e0.b_2.w(
                    setMeasurePolicy,
                    composer,
                    overlayBoxPolicy
                )
                e0.b_2.w(
                    setLocals,
                    composer,
                    overlayBoxLocals
                )
                if (composer.O || composer.H() != overlayBoxKeyHash) {
                    kb.a_2.t(
                        overlayBoxKeyHash,
                        composer,
                        overlayBoxKeyHash,
                        setKeyHash
                    )
                }
                e0.b_2.w(
                    setModifier,
                    composer,
                    overlayBoxModifier
                )
                composer.p(true)
            } else {
                composer.T(
                    1660815340
                )
            }
            composer.p(false)
        } else {
            // When the check at the top fails, N() is the only call, so neither the holders nor
            // paddingRef are touched.
            composer.N()
        }
    }
}
