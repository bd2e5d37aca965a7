/*
 * Turns raw channel bytes into a ChannelCall, and turns results and errors into reply bytes, all
 * as org.json text. Channel decodes each incoming message with decodeMethodCall, and ReplyResult
 * encodes the answer with one of the two envelope methods.
 */
package channel

import org.json.JSONArray
import org.json.JSONObject

// JSON method codec: a call is {"method": name, "args": arguments}, a success reply [result] and an
// error reply [code, message, details].
class CallEncoding {
    fun decodeMethodCall(message: ByteArray): ChannelCall {
        val json = JSONObject(String(message))
        // A message without "method" throws JSONException; a missing "args" gives null arguments.
        return ChannelCall(json.getString("method"), unwrap(json.opt("args")))
    }

    fun encodeSuccessEnvelope(result: Any?): ByteArray = JSONArray().put(JSONObject.wrap(result)).toString().toByteArray()

    fun encodeErrorEnvelope(code: String?, message: String?, details: Any?): ByteArray =
        JSONArray().put(code).put(message).put(JSONObject.wrap(details)).toString().toByteArray()

    // Objects stay JSONObject; arrays become lists, as handlers read them.
    private fun unwrap(value: Any?): Any? = when (value) {
        // JSON null becomes Kotlin null, also inside arrays: ["a", null] unwraps to a list holding
        // "a" and null.
        JSONObject.NULL -> null
        is JSONArray -> ArrayList((0 until value.length()).map { unwrap(value.get(it)) })
        else -> value
    }

    companion object {
        @JvmField
        val instance = CallEncoding()
    }
}
