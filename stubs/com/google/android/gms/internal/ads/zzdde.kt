// Stand-in for the ads SDK's internal receiver of an ad response: keeps the payload or the error message.
package com.google.android.gms.internal.ads

import app.bridge.ResponsePayload

class zzdde {
    @JvmField
    var payload: ResponsePayload? = null

    @JvmField
    var errorMessage: String? = null

    fun zza(payload: ResponsePayload) {
        this.payload = payload
    }

    fun zzb(message: String?) {
        errorMessage = message
    }
}
