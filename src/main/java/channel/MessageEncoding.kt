/*
 * A stateless codec type, shared through its companion instance and taken by MessageChannel.
 */
package channel

// JSON message codec of the system channel.
class MessageEncoding {
    companion object {
        @JvmField
        val instance = MessageEncoding()
    }
}
