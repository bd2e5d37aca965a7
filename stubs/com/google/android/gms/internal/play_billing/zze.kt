// Stand-in for the billing library's helpers: reads the response code an intent carries, logs warnings.
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingResult

object zze {
    // 6 is the billing ERROR code, given when the intent or its code is missing.
    @JvmStatic
    fun zzf(intent: Intent?, tag: String): BillingResult = BillingResult(intent?.getIntExtra("RESPONSE_CODE", 6) ?: 6)

    @JvmStatic
    fun zzl(tag: String, message: String) {
        Log.w(tag, message)
    }
}
