/*
 * Picks its reply by the kind given at construction, and expects status to be the ReplyResult that
 * Channel passes; every kind other than 4 leaves the call without a reply.
 */
package com.google.gson.internal

import channel.CallHandler
import channel.CallResult
import channel.ChannelCall
import reply.ReplyResult

class e_2(@JvmField val kind: Int) : CallHandler {
    override fun onMethodCall(methodCall: ChannelCall, status: CallResult) {
        when (kind) {
            // Navigation: every call is acknowledged.
            4 -> (status as ReplyResult).success(null)
        }
    }
}
