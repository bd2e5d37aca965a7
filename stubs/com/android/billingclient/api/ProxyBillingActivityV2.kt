// Stand-in for the billing library's proxy activity: an Activity with the receiver of its result.
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver

class ProxyBillingActivityV2 : Activity() {
    @JvmField
    var H: ResultReceiver? = null
}
