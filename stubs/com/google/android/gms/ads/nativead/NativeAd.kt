// Stand-in for the ads SDK's native ad.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

/**
 * Image here only holds the drawable it is given; the SDK's NativeAd.Image is abstract and also
 * gives a URI and scale.
 */
abstract class NativeAd {
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)

    abstract fun getResponseInfo(): ResponseInfo?

    class Image(val drawable: Drawable?)
}
