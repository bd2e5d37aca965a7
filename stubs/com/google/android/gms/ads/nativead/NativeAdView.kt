// Stand-in for the ads SDK's native ad view: a FrameLayout keeping its asset views and ad.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var headline: View? = null
    private var body: View? = null
    private var callToAction: View? = null
    private var icon: View? = null

    @JvmField
    var media: MediaView? = null

    @JvmField
    var ad: NativeAd? = null

    fun setHeadlineView(view: View?) { headline = view }
    fun getHeadlineView(): View? = headline
    fun setBodyView(view: View?) { body = view }
    fun getBodyView(): View? = body
    fun setCallToActionView(view: View?) { callToAction = view }
    fun getCallToActionView(): View? = callToAction
    fun setIconView(view: View?) { icon = view }
    fun getIconView(): View? = icon

    fun setMediaView(view: MediaView?) {
        media = view
    }

    /**
     * Only stores the ad; the SDK's NativeAdView registers it with the view to track impressions
     * and clicks.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }
}
