/*
 * Prints each call next to its decoded reply instead of asserting. The first call should print the
 * app_name string in a one-element array. The second should print an error envelope with code
 * "error", because its args have no key.
 */
package app.bridge

import channel.CallEncoding
import channel.Channel
import com.google.gson.internal.h_2
import engine.EngineMessenger
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plugin.ChannelPluginState

// The README's example: the localization handler answering calls sent on the engine's message bus.
@RunWith(RobolectricTestRunner::class)
class LocalizationExample {
    @Test
    fun run() {
        val bus = EngineMessenger()
        val handler = DispatchHolder(ChannelPluginState(h_2(RuntimeEnvironment.getApplication())), 2)
        Channel(bus, "flutter/localization", CallEncoding.instance, null).setHandler(handler)
        for (call in listOf(
            """{"method": "Localization.getStringResource", "args": {"key": "app_name"}}""",
            """{"method": "Localization.getStringResource", "args": {}}""",
        )) {
            // A null reply, the notImplemented answer, would print as "null"; otherwise the JSON
            // envelope text is printed.
            bus.send("flutter/localization", call.toByteArray()) { reply -> println("$call -> ${reply?.let { String(it) }}") }
        }
    }
}
