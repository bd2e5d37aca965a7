/*
 * Names a channel on the bus together with its codec and task queue; it registers nothing itself.
 */
package messaging

import channel.MessageEncoding
import engine.MessageBus

class MessageChannel(
    @JvmField val messenger: MessageBus,
    @JvmField val codec: MessageEncoding,
    @JvmField val taskQueue: Any?,
    @JvmField val name: String,
)
