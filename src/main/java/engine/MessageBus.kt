/*
 * Lets a channel name be given a message handler, or have it cleared with null.
 */
package engine

// The engine's side of the message bus: a handler gets each message sent on its channel and a
// function that sends the reply back.
interface MessageBus {
    fun setMessageHandler(channel: String, handler: ((ByteArray, (ByteArray?) -> Unit) -> Unit)?)
}
