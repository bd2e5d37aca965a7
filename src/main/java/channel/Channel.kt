/*
 * Registers a CallHandler on the bus under this channel's name and decodes each message with the
 * codec.
 */
package channel

import engine.MessageBus
import reply.ReplyResult

class Channel(
    @JvmField val messenger: MessageBus,
    @JvmField val name: String,
    @JvmField val codec: CallEncoding,
    @JvmField val taskQueue: Any?,
) {
    fun setHandler(handler: CallHandler?) {
        // A null handler is passed on as null, which clears the registration; each message gets a
        // new ReplyResult.
        messenger.setMessageHandler(name, handler?.let { h ->
            { message, reply -> h.onMethodCall(codec.decodeMethodCall(message), ReplyResult(codec, reply)) }
        })
    }
}
