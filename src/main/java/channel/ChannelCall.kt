/*
 * A decoded call: the method name and its unwrapped arguments, which may be null.
 */
package channel

class ChannelCall(@JvmField val method: String, @JvmField val arguments: Any?)
