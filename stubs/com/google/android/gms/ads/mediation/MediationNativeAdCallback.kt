// Stand-in for the ads SDK's mediation native ad callback.
package com.google.android.gms.ads.mediation

interface MediationNativeAdCallback {
    fun onVideoComplete()
}
