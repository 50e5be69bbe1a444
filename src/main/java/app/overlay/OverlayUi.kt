/*
 * Draws a message overlay on top of a WebView from text emitted by an OverlayController.
 * renderOverlay collects the controller's message and visibility flows and parses each new message
 * through the activity. It copies the message's layout fields into remembered state, then lets
 * showImage or showVideo measure the media and report a sizing Modifier. The overlay tree appears
 * only once the controller's visibility flow is true, and image messages set it from that sizing
 * callback. renderBanner and renderHeader draw the link button and the close button; tapping the
 * content, the banner or the close button calls setOverlayShown(false) and clears the local
 * visibility flag.
 */
package app.overlay

import android.graphics.Color as AndroidColor
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.VideoView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.evrodex.MainActivity
import com.evrodex.R

var defaultWidth = 300f
var defaultHeight = 500f

@Composable
fun renderBanner(bundle: ThemedText?, onClick: () -> Unit) {
    // Banner content: a rounded text button at the bottom of the overlay
    if (!(bundle?.text.isNullOrEmpty())) {
        var dynamicWhiteColor: Color
        var dynamicWhiteTextColor: Color
        // The background comes from secondaryColor and the text colour from primaryColor. Both
        // share one try, so if either string fails to parse, both reset together: a valid
        // secondaryColor with an unparsable primaryColor still ends up as white on black.
        try {
            dynamicWhiteColor = Color(AndroidColor.parseColor(bundle?.secondaryColor))
            dynamicWhiteTextColor = Color(AndroidColor.parseColor(bundle?.primaryColor))
        } catch (e: Exception) {
            dynamicWhiteColor = Color(AndroidColor.parseColor("#ffffff"))
            dynamicWhiteTextColor = Color(AndroidColor.parseColor("#000000"))
        }
        // Fills the overlay content box so the button sits centred at its bottom edge, 20dp above
        // it; only the 70x30dp pill reacts to taps, not this outer box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 20.dp),        // custom distance
            contentAlignment = Alignment.BottomCenter
        ) {
            val message = bundle?.text
            if (message != null) {
                // Text Message
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(30.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(dynamicWhiteColor)
                        .pointerInput(Unit) {
                            // Any tap on the pill calls onClick; renderOverlay passes a handler
                            // that opens the message link and hides the overlay.
                            detectTapGestures { onClick() }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = message,
                        color = dynamicWhiteTextColor,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }
}

@Composable
fun renderHeader(header: OverlayMessage?, onClose: () -> Unit) {
    // Close button in the top-right corner
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 10.dp, end = 10.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        var dynamicWhiteColor: Color
        var dynamicWhiteTextColor: Color
        // Unlike renderBanner, here the circle background is the banner style's primaryColor and
        // the icon tint is its secondaryColor. A value on either side that fails to parse drops
        // both to a white circle with a black icon.
        try {
            val backgroundColor = if (header?.banner?.style?.primaryColor != null)
                header.banner?.style?.primaryColor else null
            dynamicWhiteColor = Color(AndroidColor.parseColor(backgroundColor))
            dynamicWhiteTextColor = Color(AndroidColor.parseColor(if (header?.banner?.style?.secondaryColor != null)
                header.banner?.style?.secondaryColor else null))
        } catch (e: Exception) {
            dynamicWhiteColor = Color(AndroidColor.parseColor("#ffffff"))
            dynamicWhiteTextColor = Color(AndroidColor.parseColor("#000000"))
        }
        // A 25dp circle; SrcIn tinting keeps the close drawable's shape and paints it entirely in
        // the tint colour.
        Box(
            modifier = Modifier
                .size(25.dp)
                .clip(CircleShape)
                .background(dynamicWhiteColor)
                .pointerInput(Unit) {
                    // Handle close action here
                    detectTapGestures { onClose() }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close_reply_mail),
                contentDescription = "closeBtn",
                modifier = Modifier.padding(3.dp),
                colorFilter = ColorFilter.tint(dynamicWhiteTextColor, BlendMode.SrcIn)
            )
        }
    }
}

// Composable Action Layout for ImageView
@Composable
fun showImage(invoker: MainActivity, imageUrl: String, imageLayoutWidth: String, backgroundColor: Color, onImageLoaded: (Modifier) -> Unit) {
    // Holds the ImageView created by the AndroidView factory below. It is null on the first
    // composition, so no request is made then; the factory's write to this state triggers
    // recomposition, and the request block runs on the passes that follow.
    val imageViewRef = remember { mutableStateOf<ImageView?>(null) }
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Half the screen size in dp, using integer division before the float conversion: a 411x891dp
    // screen gives 205 and 445. Non-SMALL widths double this back to 410.
    val screenWidth = (configuration.screenWidthDp / 2).toFloat()
    val screenHeight = (configuration.screenHeightDp / 2).toFloat()

    if (imageViewRef.value != null) {
        val imageView = imageViewRef.value!!
        // Download the image using Coil
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Size the image from its natural dimensions and the chosen layout
                    val drawable = result.drawable
                    val naturalWidth = with(density) { drawable.intrinsicWidth.toDp() }
                    // Height-to-width ratio; coerceAtLeast(1) keeps the divisor at 1 or more, so a
                    // drawable reporting no width does not divide by zero.
                    val ratio = drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.coerceAtLeast(1)
                    // Example on a 400x800dp screen (screenWidth 200, screenHeight 400) with a
                    // 300x600px image at density 2: naturalWidth is 150dp and the ratio is 2.
                    // SMALL gives width min(150, 200)=150 and height min(300, 800)=300; any other
                    // size gives width 400 and height min(800, 800)=800.
                    val width = if (imageLayoutWidth == "SMALL") minOf(naturalWidth.value, screenWidth) else screenWidth * 2
                    onImageLoaded(
                        Modifier
                            .width(width.dp)
                            .height(minOf(width * ratio, screenHeight * 2).dp)
                            .background(backgroundColor)
                    )
                }
            })
            .build()
        // Runs asynchronously; onSuccess passes the modifier to onImageLoaded, which renderOverlay
        // uses to size and reveal the overlay.
        imageLoader.enqueue(request)
    }

    AndroidView(
        factory = {
            ImageView(invoker).apply {
                id = View.generateViewId()
                // Storing the instance is what enables the request block above on the next
                // composition.
                imageViewRef.value = this
            }
        }
    )
}

@Composable
fun renderOverlay(invoker: MainActivity, webView: WebView, context: MainActivity, bundle: OverlayController?) {

    // Local visibility gate: false while a new message is being prepared and after any close, true
    // once a parsed message exists.
    val isLayoutVisible1 = remember { mutableStateOf(false) }
    // Raw text of the last message the effect handled. On the first composition both this and the
    // flow value are null, so an initial null from the flow does nothing.
    val lastMessage = remember { mutableStateOf<String?>(null) }
    // bundle must be non-null; the !! throws here before anything renders.
    val overlayMessage = bundle?.messageFlow!!.collectAsState()
    val previousMessage = remember { mutableStateOf<OverlayMessage?>(null) }
    val imageMessage = remember { mutableStateOf<OverlayMessage?>(null) }
    // These are the fallbacks when a content field is missing: IMAGE type, SMALL size, RIGHT
    // position and 10dp padding.
    val layoutType = remember { mutableStateOf("IMAGE") }
    val imageLayoutWidth = remember { mutableStateOf("SMALL") }
    val zIndex = remember { mutableStateOf("RIGHT") }
    val overlayPadding = remember { mutableIntStateOf(10) }
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Sizes the content box. The effect sets a height cap, and then the image or video callback
    // replaces it with an exact width and height.
    val containerModifier = remember { mutableStateOf<Modifier?>(null) }
    val videoUrl = remember { mutableStateOf<String?>(null) }
    val bgSystemColor = remember { mutableStateOf(Color(AndroidColor.parseColor("#000000"))) }
    val isShown = bundle?.visibleFlow?.collectAsState()

    // Restarts whenever the collected message changes. The order matters: hide first, parse, fill
    // every layout field, reset the container cap, and only then show, so a new message is never
    // drawn with the old layout.
    LaunchedEffect(overlayMessage.value) {
        if (overlayMessage.value == lastMessage.value) return@LaunchedEffect
        // A new message hides the current overlay until it is prepared
        updateState(isLayoutVisible1, false)
        lastMessage.value = overlayMessage.value
        previousMessage.value = imageMessage.value
        val message = context.parseOverlayMessage(overlayMessage.value)
        imageMessage.value = message
        val content = message?.content
        layoutType.value = content?.type ?: "IMAGE"
        imageLayoutWidth.value = content?.size ?: "SMALL"
        zIndex.value = content?.position ?: "RIGHT"
        overlayPadding.intValue = content?.padding ?: 10
        // A backgroundColor that fails to parse falls back to black.
        bgSystemColor.value = try {
            Color(AndroidColor.parseColor(content?.backgroundColor))
        } catch (e: Exception) {
            Color(AndroidColor.parseColor("#000000"))
        }
        videoUrl.value = content?.media?.url
        // Caps the height at 80% of the screen, e.g. 640dp on an 800dp screen, until the media
        // reports its size.
        containerModifier.value = Modifier.heightIn(max = (screenHeightDp * 0.8f).dp)
        // A message that parseOverlayMessage cannot turn into an OverlayMessage leaves the overlay
        // hidden.
        updateState(isLayoutVisible1, message != null)
    }

    if (isLayoutVisible1.value) {
        // Remembered inside the visible branch, so it returns to wrapContentSize each time the
        // overlay is hidden and shown again.
        val imageModifier = remember { mutableStateOf(Modifier.wrapContentSize()) }
        if (layoutType.value == "IMAGE") {
            // The ImageView inside showImage loads the image only to measure it. Its callback sets
            // the exact size on the image and its container, then marks the overlay shown. IMAGE
            // messages need a media url, or the !! throws.
            showImage(
                invoker,
                imageMessage.value?.content?.media?.url!!,
                imageLayoutWidth.value,
                getColorValue(bgSystemColor)
                // callback on image loaded
            ) { modifier ->
                imageModifier.value = modifier
                containerModifier.value = modifier
                bundle?.setOverlayShown(true)
            }
        } else {
            // Non-image layouts have no size to wait for, so they are marked shown during
            // composition; the video sizes its container later through its own callback.
            bundle?.setOverlayShown(true)
        }

        // The overlay tree appears only once the controller's visibility flow is true; for images,
        // that follows the size callback.
        if (isShown?.value == true) {
            // Full-screen translucent backdrop; its empty tap handler consumes taps outside the
            // content.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(AndroidColor.parseColor("#88222222")))
                    .pointerInput(Unit) {
                        // Swallow taps so the page underneath does not get them
                        detectTapGestures { }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Only FULL_SCREEN paints the background colour across the whole screen; other
                // sizes show it only through the media modifier. For alignment, SMALL goes
                // bottom-left for LEFT and bottom-right otherwise, FULL_WIDTH goes bottom-centre,
                // and anything else is centred.
                Box(
                    modifier = if (imageLayoutWidth.value == "FULL_SCREEN") {
                        Modifier
                            .fillMaxSize()
                            .background(getColorValue(bgSystemColor))
                            .padding(overlayPadding.intValue.dp)
                    } else {
                        Modifier
                            .fillMaxSize()
                            .padding(overlayPadding.intValue.dp)
                    },
                    contentAlignment = when (imageLayoutWidth.value) {
                        "SMALL" -> if (zIndex.value == "LEFT") Alignment.BottomStart else Alignment.BottomEnd
                        "FULL_WIDTH" -> Alignment.BottomCenter
                        else -> Alignment.Center
                    }
                ) {
                    Box(
                        modifier = containerModifier.value!!.pointerInput(Unit) {
                            detectTapGestures {
                                imageMessage.value?.content?.link?.let { link -> webView.loadUrl(link) }
                                bundle?.setOverlayShown(false)
                                updateState(isLayoutVisible1, false)
                            }
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        if (layoutType.value == "IMAGE") {
                            // Draws the visible image with Coil's compose painter; FillBounds
                            // stretches it to exactly the size in the modifier from the sizing
                            // callback.
                            Image(
                                painter = rememberAsyncImagePainter(imageMessage.value?.content?.media?.url!!),
                                contentDescription = null,
                                modifier = imageModifier.value,
                                contentScale = ContentScale.FillBounds
                            )
                        } else {
                            // videoUrl comes from content.media.url, and the !! throws if a
                            // non-image message has none. The callback resizes only the container.
                            showVideo(
                                invoker,
                                videoUrl.value!!,
                                imageLayoutWidth.value,
                                getColorValue(bgSystemColor),
                                bundle
                            ) { modifier ->
                                containerModifier.value = modifier
                            }
                        }

                        // Drawn after the media so it lies on top of it; tapping it acts like
                        // tapping the content.
                        renderBanner(bundle = imageMessage.value?.banner?.style, onClick = {
                            imageMessage.value?.content?.link?.let { link -> webView.loadUrl(link) }
                            bundle?.setOverlayShown(false)
                            updateState(isLayoutVisible1, false)
                        })

                        // In layouts other than full screen, the close button sits in the corner
                        // of the media box itself.
                        if (imageLayoutWidth.value != "FULL_SCREEN") {
                            renderHeader(header = imageMessage.value, onClose = {
                                bundle?.setOverlayShown(false)
                                updateState(isLayoutVisible1, false)
                            })
                        }
                    }

                    // Full screen layouts keep the close button in the screen corner
                    if (imageLayoutWidth.value == "FULL_SCREEN") {
                        // Placed in the screen-filling box, so renderHeader's fillMaxSize puts the
                        // button at the padded top-right of the screen rather than of the media.
                        Box {
                            renderHeader(header = imageMessage.value, onClose = {
                                bundle?.setOverlayShown(false)
                                updateState(isLayoutVisible1, false)
                            })
                        }
                    }
                }
            }
        }
    }
}

////////////////////////////////////////////////////////// FUNCTIONS ////////////////////////////////////////////////////////

fun updateState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getColorValue(bgSystemColor: MutableState<Color>): Color {
    return bgSystemColor.value
}

@Composable
fun showVideo(
    invoker: MainActivity,
    videoUrl: String,
    imageLayoutWidth: String,
    bgSystemColor: Color,
    bundle: OverlayController?,
    onVideoLoaded: (Modifier) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current
    val screenWidth = (configuration.screenWidthDp / 2).toFloat()
    val screenHeight = (configuration.screenHeightDp / 2).toFloat()
    val density = LocalDensity.current
    val reloadKey = remember { mutableIntStateOf(0) }

    // Keyed on the owner, so the observer is registered again if the lifecycle owner changes, and
    // removed when showVideo leaves composition.
    DisposableEffect(lifecycleOwner) {
        // Recreate the player whenever the screen is resumed
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Bumping the key makes the remember below build a new VideoView. addObserver
                // replays events up to the current state, so registering while the screen is
                // already resumed increments the key once right away.
                reloadKey.intValue += 1
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Builds one VideoView for each reloadKey value; its listeners capture the parameters of the
    // composition that built it.
    val videoView = remember(reloadKey.intValue) {
        VideoView(invoker).apply {
            id = View.generateViewId()
            setVideoURI(Uri.parse(videoUrl))
            setOnPreparedListener { player ->
                // Size the player from the video's natural dimensions and the chosen layout
                val naturalWidth = with(density) { player.videoWidth.toDp() }
                val ratio = player.videoHeight.toFloat() / player.videoWidth.coerceAtLeast(1)
                // Same sizing as showImage, from the video's pixel size: a 1280x720 video at
                // density 2 is 640dp wide with a ratio of 0.5625, so on a 400dp-wide screen SMALL
                // gives min(640, 200)=200 by 112.5dp.
                val width = if (imageLayoutWidth == "SMALL") minOf(naturalWidth.value, screenWidth) else screenWidth * 2
                onVideoLoaded(
                    Modifier
                        .width(width.dp)
                        .height(minOf(width * ratio, screenHeight * 2).dp)
                        .background(bgSystemColor)
                )
                // Playback starts only after the size has been reported.
                start()
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog; the
            // overlay is hidden through the controller only, and isLayoutVisible1 keeps its value.
            setOnErrorListener { _, _, _ ->
                bundle?.setOverlayShown(false)
                true
            }
            // Restarting on completion makes the video loop.
            setOnCompletionListener {
                start()
            }
        }
    }

    // A recreated player replaces the one shown.
    key(videoView) {
        // AndroidView calls its factory only once per composition instance; the enclosing key on
        // videoView drops that instance when a new player is built, so the new view is inserted.
        AndroidView(factory = { videoView })
    }
}
