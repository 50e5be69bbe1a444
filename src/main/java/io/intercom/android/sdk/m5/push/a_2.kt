/*
 * Builds one of two callbacks, chosen by the constructor used, and runs it when invoked with two
 * arguments. Kind 0 keeps a context, conversation push data, time provider, size flag and task
 * stack builder, and passes them with two optional bitmaps to IntercomNotificationHandler.c. Kind
 * 1 keeps a page layout, app state, size flag, item click callback and back state, and draws the
 * page through the composer it receives. That page has a colored root with a header and a weighted
 * section grid, a menu box, an optional download banner entry and a back-press handler. Each value
 * is stored as Any? and cast back in invoke, so a field's type depends on x.
 */
package io.intercom.android.sdk.m5.push

import H.m
import H.y_2
import Q0.j_2
import android.app.TaskStackBuilder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import H.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composer
import e0.b0_2
import e0.l
import e0.p_2
import io.intercom.android.sdk.utilities.commons.TimeProvider
import menu.MenuComponents
import model.AppState
import model.ItemClickHandler
import model.MenuItem
import model.PageLayout
import r0.c_2
import r0.o_2
import ui.BackPressHandler
import ui.PageComponents
import y0.M_2

/**
 * The six fields carry the values of whichever constructor ran, and x tells invoke how to cast
 * them back, so both constructors must keep the same field-to-role mapping that invoke expects.
 */
class a_2 : Function2<Any?, Any?, Any?> {

    /**
     * 0 for the push-notification constructor and 1 for the page constructor; any value other than
     * 0 takes the page branch.
     */
    @JvmField
    val x: Int

    /**
     * Holds the Context for kind 0 and the PageLayout for kind 1.
     */
    @JvmField
    val z: Any?

    @JvmField
    val A: Any?

    @JvmField
    val B: Any?

    @JvmField
    val y: Boolean

    /**
     * Holds the TaskStackBuilder for kind 0 and the b0_2 back state for kind 1.
     */
    @JvmField
    val C: Any?

    constructor(
        context: Context,
        data: IntercomPushData.ConversationPushData,
        builder: TaskStackBuilder,
        showLarge: Boolean,
        provider: TimeProvider
    ) {
        // Kind 0: B is the TimeProvider and C the TaskStackBuilder, matching the casts in the
        // first branch of invoke.
        x = 0
        z = context
        A = data
        B = provider
        y = showLarge
        C = builder
    }

    /**
     * Kind 1 stores the click callback in B and the back state in C, so invoke's second branch
     * casts them in that order.
     */
    constructor(
        page: PageLayout,
        state: AppState,
        showLarge: Boolean,
        onItemClick: Function1<Any?, Unit>,
        backState: b0_2
    ) {
        x = 1
        z = page
        A = state
        y = showLarge
        B = onItemClick
        C = backState
    }

    /**
     * For kind 0, first and second are the two bitmaps and the result is whatever
     * IntercomNotificationHandler.c returns; for kind 1 they are a composer and an int, and the
     * result is Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (x) {
            0 -> {
                val context = this.z as Context
                val data = A as IntercomPushData.ConversationPushData
                val provider = B as TimeProvider
                val builder = C as TaskStackBuilder
                // Both bitmaps are cast as nullable, so either may be null and is passed on
                // unchanged.
                val firstBitmap = first as Bitmap?
                val secondBitmap = second as Bitmap?
                IntercomNotificationHandler.c(
                    context,
                    data,
                    provider,
                    y,
                    builder,
                    firstBitmap,
                    secondBitmap
                )
            }
            else -> {
                val page = this.z as PageLayout
                // Color.parseColor at the background step throws IllegalArgumentException if this
                // string is not a color it recognizes.
                val backgroundColor = page.backgroundColor
                val state = A as AppState
                val onItemClick = B as Function1<Any?, Unit>
                val backState = C as b0_2
                val composer = first as l
                val intValue = second as Int
                // Only the low two bits of the int matter here: for example 2 gives false, while
                // 0, 1 or 3 give true; renderFlag keeps only bit 0.
                val shouldRender = (intValue and 3) != 2
                val renderFlag = intValue and 1
                val composerImpl = composer as p_2
                // Skips the whole body when the composer reports nothing to recompose.
                if (composerImpl.K(renderFlag, shouldRender)) {
                    val fillModifier = d_2.c
                    val sections = page.sections
                    // The root fills the available space, is painted with the page's background
                    // color and then gets insets padding.
                    val rootModifier = PageComponents.insetsPadding(
                        androidx.compose.foundation.a_2.b(
                            fillModifier,
                            M_2.c(Color.parseColor(backgroundColor)),
                            M_2.a
                        ),
                        false
                    )
                    val rootPolicy = y_2.a(
                        m.f,
                        c_2.K,
                        composerImpl,
                        54
                    )
                    val rootKey = composerImpl.P
                    val rootLocals = composerImpl.m()
                    val rootNodeModifier = r0.a_2.c(composerImpl, rootModifier)
                    val nodeFactory = j_2.b
                    // The same sequence of reading the key and locals, building the node modifier,
                    // then applying policy, locals, key hash and modifier repeats for the content
                    // column, the menu box and the banner box; the key hash is applied only when
                    // composerImpl.O is set or the stored value differs from the key.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setPolicy = j_2.f
                    e0.b_2.w(setPolicy, composerImpl, rootPolicy)
                    val setLocals = j_2.e
                    e0.b_2.w(setLocals, composerImpl, rootLocals)
                    val setKeyHash = j_2.g
                    if (composerImpl.O || composerImpl.H() != rootKey) {
                        kb.a_2.t(rootKey, composerImpl, rootKey, setKeyHash)
                    }
                    val setModifier = j_2.d
                    e0.b_2.w(setModifier, composerImpl, rootNodeModifier)
                    // The header receives the same backgroundColor string as the root.
                    PageComponents.Header(
                        backgroundColor,
                        0,
                        0,
                        composerImpl,
                        5
                    )
                    if (!(1.0f > 0.0)) {
                        I.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The content column takes weight 1 with fill set, so it takes the space left
                    // over after the header.
                    val contentModifier = fillModifier.d(LayoutWeightElement(true, 1.0f))
                    val contentPolicy = y_2.a(
                        m.c,
                        c_2.J,
                        composerImpl,
                        0
                    )
                    val contentKey = composerImpl.P
                    val contentLocals = composerImpl.m()
                    val contentNodeModifier = r0.a_2.c(composerImpl, contentModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.w(setPolicy, composerImpl, contentPolicy)
                    e0.b_2.w(setLocals, composerImpl, contentLocals)
                    if (composerImpl.O || composerImpl.H() != contentKey) {
                        kb.a_2.t(contentKey, composerImpl, contentKey, setKeyHash)
                    }
                    e0.b_2.w(setModifier, composerImpl, contentNodeModifier)
                    // Items and columns are both read from the first Section. If sections is
                    // null or empty, the items fall back to an empty list and the columns to null.
                    val firstItems = if (sections != null) {
                        sections.firstOrNull()?.items
                    } else {
                        null
                    }
                    val sectionItems = if (firstItems != null) {
                        firstItems.toList()
                    } else {
                        emptyList()
                    }
                    val sectionColumns = if (sections != null) {
                        sections.firstOrNull()?.columns
                    } else {
                        null
                    }
                    PageComponents.SectionGrid(
                        sectionItems,
                        sectionColumns,
                        composerImpl,
                        0
                    )
                    composerImpl.p(true)
                    val config = state.config
                    val banner = config?.downloadBanner
                    // Padding is 0 only when a banner exists and is visible; a missing banner or
                    // an invisible one gives 50. For example, config null leaves bannerVisible
                    // null and yields 50.
                    val bottomPadding = if (banner == null || banner.visible) {
                        val bannerVisible: Boolean? = config?.downloadBanner?.visible
                        if (bannerVisible != null) {
                            0f
                        } else {
                            50f
                        }
                    } else {
                        50f
                    }
                    val modifier = o_2.x
                    val boxModifier = androidx.compose.foundation.layout.c_2.m(
                        modifier,
                        0.0f,
                        0.0f,
                        0.0f,
                        bottomPadding,
                        7
                    )
                    val topStart = c_2.x
                    val boxPolicy = H.r_2.d(
                        topStart,
                        false
                    )
                    val boxKey = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxNodeModifier = r0.a_2.c(composerImpl, boxModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    e0.b_2.w(setPolicy, composerImpl, boxPolicy)
                    e0.b_2.w(setLocals, composerImpl, boxLocals)
                    if (composerImpl.O || composerImpl.H() != boxKey) {
                        kb.a_2.t(boxKey, composerImpl, boxKey, setKeyHash)
                    }
                    e0.b_2.w(setModifier, composerImpl, boxNodeModifier)
                    // When the page has no menu items, no MenuList is drawn in the box.
                    val menuItems = page.menuItems
                    if (menuItems == null) {
                        composerImpl.T(2073370340)
                    } else {
                        composerImpl.T(2073370341)
                        MenuComponents.MenuList(menuItems, onItemClick, composerImpl, 0)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    val empty = Composer.Empty
                    val downloadBanner = config?.downloadBanner
                    // The download entry is only shown when the banner is both visible and enabled.
                    if (config == null
                        || downloadBanner == null
                        || !downloadBanner.visible
                        || downloadBanner.enabled != true
                    ) {
                        composerImpl.T(-215827493)
                    } else {
                        composerImpl.T(-210472894)
                        // These banner fields are copied into a MenuItem in this order, with the
                        // built link last.
                        val itemText = downloadBanner.itemText
                        val itemTextColor = downloadBanner.itemTextColor
                        val itemIcon = downloadBanner.itemIcon
                        val itemIconColor = downloadBanner.itemIconColor
                        val itemDescription = downloadBanner.itemDescription
                        val itemBackground = downloadBanner.itemBackground
                        val title = downloadBanner.title
                        val titleBarBgColor = downloadBanner.titleBarBgColor
                        val titleBarContentColor = downloadBanner.titleBarContentColor
                        // The link is a w2n download-screen address carrying the banner title and
                        // both title bar colors as query values, with titleBarContentColor
                        // appended at the end.
                        val link = kb.a_2.r(
                            "w2n://download-screen?title=",
                            title,
                            "&titleBarBgColor=",
                            titleBarBgColor,
                            "&titleBarContentColor="
                        ).append(titleBarContentColor).let { it.toString() }
                        val bannerItem = MenuItem(
                            itemText,
                            itemTextColor,
                            itemIcon,
                            itemIconColor,
                            itemDescription,
                            itemBackground,
                            link
                        )
                        // The banner box has a bottom padding of 50 when the size flag is set and
                        // 25 otherwise.
                        val bannerModifier = androidx.compose.foundation.layout.c_2.m(
                            modifier,
                            0.0f,
                            0.0f,
                            0.0f,
                            if (y) 50f else 25f,
                            7
                        )
                        val bannerPolicy = H.r_2.d(
                            topStart,
                            false
                        )
                        val bannerKey = composerImpl.P
                        val bannerLocals = composerImpl.m()
                        val bannerNodeModifier = r0.a_2.c(composerImpl, bannerModifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        e0.b_2.w(setPolicy, composerImpl, bannerPolicy)
                        e0.b_2.w(setLocals, composerImpl, bannerLocals)
                        if (composerImpl.O || composerImpl.H() != bannerKey) {
                            kb.a_2.t(bannerKey, composerImpl, bannerKey, setKeyHash)
                        }
                        e0.b_2.w(setModifier, composerImpl, bannerNodeModifier)
                        val bannerItems = listOf(bannerItem)
                        // A new ItemClickHandler is built and stored only when itemChanged is true
                        // or the stored value is still Composer.Empty; otherwise the stored
                        // handler is reused, so the banner click keeps one handler across
                        // recompositions.
                        val itemChanged = composerImpl.g(bannerItem) or composerImpl.i(state)
                        var clickHandler = composerImpl.H()
                        if (itemChanged || clickHandler == empty) {
                            clickHandler = ItemClickHandler(
                                bannerItem,
                                state,
                                3
                            )
                            composerImpl.e0(clickHandler)
                        }
                        MenuComponents.MenuList(
                            bannerItems,
                            clickHandler as Function1<Any?, Unit>,
                            composerImpl,
                            0
                        )
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    // The back-press handler is built the same way: it is rebuilt only when state
                    // changes or nothing has been stored yet, and it captures both state and
                    // backState.
                    val stateChanged = composerImpl.i(state)
                    var backHandler = composerImpl.H()
                    if (stateChanged || backHandler == empty) {
                        backHandler = BackPressHandler(
                            state,
                            backState,
                            2
                        )
                        composerImpl.e0(backHandler)
                    }
                    o2.c_2.a(
                        false,
                        backHandler as Function0<Unit>,
                        composerImpl,
                        0,
                        1
                    )
                } else {
                    composerImpl.N()
                }
                Unit
            }
        }
    }
}
