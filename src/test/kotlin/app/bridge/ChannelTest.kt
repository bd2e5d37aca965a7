/*
 * Drives Channel, CallEncoding and ReplyResult end to end over an EngineMessenger bus. Each test
 * registers handlers, sends a JSON method call and compares the decoded reply text. A null result
 * from send means a null reply, the one notImplemented sends, which differs from no reply.
 * Handlers built by DispatchHolder are checked by kind against this contract.
 */
package app.bridge

import channel.CallEncoding
import channel.CallHandler
import channel.CallResult
import channel.Channel
import channel.ChannelCall
import com.google.gson.internal.h_2
import engine.EngineMessenger
import messaging.MessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import plugin.ChannelPluginState
import processtext.ProcessTextHandler
import reply.ReplyResult

@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    private val bus = EngineMessenger()

    // The decoded reply; "none" when no reply came.
    private fun send(channel: String, method: String, args: String = "null"): String? {
        var reply: String? = "none"
        // reply is read as soon as send returns, so these tests rely on the bus answering before
        // it returns.
        bus.send(channel, """{"method": "$method", "args": $args}""".toByteArray()) { reply = it?.let { b -> String(b) } }
        return reply
    }

    private fun register(channel: String, handler: CallHandler) {
        // A new Channel for each registration is enough, because setHandler stores the handler on
        // the bus under the channel name and the Channel keeps none.
        Channel(bus, channel, CallEncoding.instance, null).setHandler(handler)
    }

    @Test
    fun busKindsRegisterScribeNavigationAndSystemChannels() {
        assertNull(DispatchHolder(bus, 5).target)
        // Kind 5 leaves the target null, yet the scribe channel now answers with a null reply.
        assertNull(send("flutter/scribe", "Scribe.isFeatureAvailable"))
        assertEquals("flutter/system", (DispatchHolder(bus, 6).target as MessageChannel).name)
        assertTrue(DispatchHolder(bus, 0).target is Channel)
        // pushRoute is acknowledged with success(null), which encodes as [null].
        assertEquals("[null]", send("flutter/navigation", "pushRoute", "\"/home\""))
        // Setting a null handler removes the navigation handler, so the same call then gets no
        // reply at all.
        Channel(bus, "flutter/navigation", CallEncoding.instance, null).setHandler(null)
        assertEquals("none", send("flutter/navigation", "pushRoute"))
    }

    @Test
    fun localizationAnswersStringsByNameAndErrorsWithoutKey() {
        register("loc", DispatchHolder(ChannelPluginState(h_2(RuntimeEnvironment.getApplication())), 2))
        val get = "Localization.getStringResource"
        // The string comes back as a one-element success array.
        assertEquals("[\"Dispatch Bridge\"]", send("loc", get, """{"key": "app_name", "locale": "fr-FR"}"""))
        // An unknown resource name gives a null result, not an error.
        assertEquals("[null]", send("loc", get, """{"key": "no_such_string"}"""))
        // The args have no "key", so the call fails and the error envelope carries code "error"
        // and org.json's message for a missing name.
        assertEquals("[\"error\",\"No value for key\",null]", send("loc", get, "{}"))
        // Any other method gets the null notImplemented reply.
        assertNull(send("loc", "Localization.other", "{}"))
        register("none", DispatchHolder(ChannelPluginState(null), 2))
        // With no localization handler held, the call gets no reply at all.
        assertEquals("none", send("none", get, """{"key": "app_name"}"""))
    }

    @Test
    fun processTextQueriesAndRunsActionsOfTheHandler() {
        val seen = ArrayList<Any?>()
        val handler = object : ProcessTextHandler {
            override fun queryTextActions() = mapOf("upper" to "Uppercase")

            override fun processTextAction(id: String?, text: String?, readOnly: Boolean, result: ReplyResult) {
                if (text == null) throw IllegalStateException("no text")
                seen.addAll(listOf(id, text, readOnly))
                result.success(text.uppercase())
            }
        }
        register("text", DispatchHolder(ChannelPluginState(handler), 3))
        assertEquals("[{\"upper\":\"Uppercase\"}]", send("text", "ProcessText.queryTextActions"))
        // The args array arrives as a list, so the handler receives the id, the text and readOnly
        // in that order.
        assertEquals("[\"ABC\"]", send("text", "ProcessText.processTextAction", """["upper", "abc", true]"""))
        assertEquals(listOf("upper", "abc", true), seen)
        // A JSON null text reaches the handler as null; the exception it throws comes back as an
        // error envelope with code "error" and the exception's message.
        assertEquals("[\"error\",\"no text\",null]", send("text", "ProcessText.processTextAction", """["upper", null, false]"""))
        assertNull(send("text", "ProcessText.other"))
    }

    @Test
    fun consentUpdateAnswersTheHeldReplyOnTheBus() {
        register("consent", object : CallHandler {
            override fun onMethodCall(methodCall: ChannelCall, status: CallResult) {
                // The ReplyResult is held by the DispatchHolder and answered only when the consent
                // update succeeds, which here happens straight away.
                DispatchHolder(status, 0).onConsentInfoUpdateSuccess()
            }
        })
        assertEquals("[null]", send("consent", "ConsentInformation.requestConsentInfoUpdate"))
    }
}
