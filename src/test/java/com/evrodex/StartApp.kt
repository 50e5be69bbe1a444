/*
 * Runs as a test but is a launcher whose only assertion is that the activity has a WebView;
 * everything else is console output and a file. The view tree is printed depth-first with class
 * name and size, adding the last loaded URL for a WebView. Each Compose root found in that tree
 * prints its unmerged semantics tree with bounds and properties. The helpers indent two spaces per
 * level.
 */
package com.evrodex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Start command: launches MainActivity with the shipped config (or -Dapp.url=URL), lets it settle,
 * prints the view tree, the composed semantics and the WebView's URL, and saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // A blank or missing property leaves the intent with no data.
        System.getProperty("app.url")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Advances the main looper's clock by one second, running delayed work that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = activity.window.decorView
        println("== views")
        printViews(root, "")
        println("== screen (semantics)")
        // Unmerged nodes show each semantics node as declared, not folded into its parent.
        findComposeRoots(root).forEach { printSemantics(it.semanticsOwner.unmergedRootSemanticsNode, "") }
        val webView = activity.state.webView
        assertNotNull(webView)
        println("== WebView URL: " + shadowOf(webView).lastLoadedUrl)

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // Creates the target folder when missing so the output stream can open.
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: " + png.absolutePath)
    }

    private fun printViews(view: View, indent: String) {
        val extra = if (view is WebView) " url=" + shadowOf(view).lastLoadedUrl else ""
        println("$indent${view.javaClass.name} ${view.width}x${view.height}$extra")
        if (view is ViewGroup) (0 until view.childCount).forEach { printViews(view.getChildAt(it), "$indent  ") }
    }

    /**
     * Stops at a Compose root instead of descending into it, since composed content is printed
     * through semantics.
     */
    private fun findComposeRoots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findComposeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun printSemantics(node: SemanticsNode, indent: String) {
        // Actions are left out: they print as lambdas.
        val props = node.config.filter { it.value !is AccessibilityAction<*> }.joinToString(", ") { "${it.key.name}=${it.value}" }
        println("$indent[${node.boundsInRoot}] $props")
        node.children.forEach { printSemantics(it, "$indent  ") }
    }
}
