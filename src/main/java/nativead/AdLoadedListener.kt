/*
 * Receives each native ad once it has loaded.
 */
package nativead

import com.google.android.gms.ads.nativead.NativeAd

interface AdLoadedListener {
    fun onNativeAdLoaded(nativeAd: NativeAd)
}
