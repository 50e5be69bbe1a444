/*
 * Decodes one JSON config with AppConfig's generated serializer. Keys the JSON omits must take
 * their defaults, and an explicit null must stay null. Nested objects and lists must decode, and
 * RegexRulesSerializer must map an absent or null rules field to null and write a list back under
 * rules.
 */
package app.evrodex

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class AppConfigDecodeTest {
    @Test
    fun configDecodesWithDefaultsForAbsentKeysAndKeepsNulls() {
        val config = Json.decodeFromString(
            AppConfig.serializer(),
            """{"splashTiming":3,"cssValue":null,"onboarding":{"pages":2},"appShortcuts":[{"id":"a"}],
               "biometricAuth":{"enable":true,"whiteListDomains":["example.org"]},
               "regexInternalExternal":{"rules":["^https://example\\.org/"]},"urlRedirecting":[]}"""
        )
        assertEquals(3, config.splashTiming)
        assertNull(config.cssValue) // explicit null kept, not the default ""
        assertEquals(false, config.allowWithoutBiometric) // absent: default
        assertNull(config.navigationLoader)
        assertNotNull(config.onboarding)
        // The shortcut gives only an id, so decoding succeeds only if every other shortcut field
        // is optional.
        assertEquals(1, config.appShortcuts!!.size)
        assertEquals(BiometricAuth(enable = true, whiteListDomains = listOf("example.org")), config.biometricAuth)
        assertEquals(listOf("^https://example\\.org/"), config.regexInternalExternal!!.rules)

        // RegexRulesSerializer: an absent and a null rules both decode as null; rules encode back.
        val rules = AppConfig.serializer()
        assertNull(Json.decodeFromString(rules, """{"regexInternalExternal":{}}""").regexInternalExternal!!.rules)
        assertNull(Json.decodeFromString(rules, """{"regexInternalExternal":{"rules":null}}""").regexInternalExternal!!.rules)
        assertEquals("""{"rules":["x"]}""", Json.encodeToString(RegexRulesSerializer, RegexInternalExternal(listOf("x"))))
        // Fields missing from the JSON take their defaults, so a type alone equals a PageIndicator
        // built with only that type.
        assertEquals(PageIndicator(type = "dots"), Json.decodeFromString(PageIndicator.serializer(), """{"type":"dots"}"""))
    }
}
