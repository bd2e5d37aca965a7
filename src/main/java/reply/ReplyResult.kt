/*
 * Answers one call by encoding the result or the error with the codec and passing the bytes to the
 * bus's reply function.
 */
package reply

import channel.CallEncoding
import channel.CallResult

class ReplyResult(@JvmField val codec: CallEncoding, @JvmField val reply: (ByteArray?) -> Unit) : CallResult {
    fun success(result: Any?) {
        reply(codec.encodeSuccessEnvelope(result))
    }

    fun error(code: String?, message: String?, details: Any?) {
        reply(codec.encodeErrorEnvelope(code, message, details))
    }

    /**
     * A null reply is how a call is marked as not implemented; it differs from sending no reply at
     * all.
     */
    fun notImplemented() {
        reply(null)
    }
}
