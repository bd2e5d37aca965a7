// Stand-in for the Flutter engine's side of the message bus: keeps handlers by channel name and delivers sent messages.
package engine

class EngineMessenger : MessageBus {
    private val handlers = HashMap<String, (ByteArray, (ByteArray?) -> Unit) -> Unit>()

    override fun setMessageHandler(channel: String, handler: ((ByteArray, (ByteArray?) -> Unit) -> Unit)?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    // Delivers `message` to the channel's handler; a channel without one drops it.
    fun send(channel: String, message: ByteArray, reply: (ByteArray?) -> Unit) {
        // The reply is never called when no handler is set, whereas Flutter's messenger answers an
        // unhandled message with an empty reply.
        handlers[channel]?.invoke(message, reply)
    }
}
