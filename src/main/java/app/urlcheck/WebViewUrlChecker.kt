package app.urlcheck

import app.evrodex.UpdateState
import java.util.regex.PatternSyntaxException

/**
 * Decides which links the WebView opens itself, from the app config's internal/external rules: a
 * web (http or https) link is internal when it matches one of the rules, or when there are no rules.
 * Anything else (external sites, mailto:, tel:, intent: ...) is not loaded in the WebView.
 */
object WebViewUrlChecker {
    /** Whether the screen's WebView should open url itself, by the config's rules. */
    @JvmStatic
    fun shouldLoad(state: UpdateState, url: String): Boolean {
        val scheme = url.substringBefore(':', "").lowercase()
        if (scheme != "http" && scheme != "https") return false
        val patterns = state.config?.regexInternalExternal?.rules.orEmpty().filter { it.isNotBlank() }
        if (patterns.isEmpty()) return true
        return patterns.any { pattern ->
            // An invalid rule matches nothing.
            try {
                Regex(pattern).containsMatchIn(url)
            } catch (invalid: PatternSyntaxException) {
                false
            }
        }
    }
}
