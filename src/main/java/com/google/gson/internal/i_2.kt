/*
 * Answers calls by the kind given at construction: kind 6 replies with notImplemented, and any
 * other kind sends no reply.
 */
package com.google.gson.internal

import channel.CallHandler
import channel.CallResult
import channel.ChannelCall
import reply.ReplyResult

class i_2(@JvmField val b: Any?, @JvmField val kind: Int) : CallHandler {
    override fun onMethodCall(methodCall: ChannelCall, status: CallResult) {
        when (kind) {
            // Scribe: no scribe handler exists, so no call is implemented.
            6 -> (status as ReplyResult).notImplemented()
        }
    }
}
