/*
 * Receives each decoded call, together with the CallResult used to answer it.
 */
package channel

interface CallHandler {
    fun onMethodCall(methodCall: ChannelCall, status: CallResult)
}
