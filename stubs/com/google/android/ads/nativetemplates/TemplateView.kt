// Stand-in for the native templates' TemplateView: a FrameLayout keeping its styles and ad.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import templates.TemplateStyleSettings

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    var styleSettings: TemplateStyleSettings? = null

    @JvmField
    var ad: NativeAd? = null

    /**
     * Only stores the styles; the library's TemplateView also applies them to its child views.
     */
    fun setStyles(styles: TemplateStyleSettings) {
        styleSettings = styles
    }

    /**
     * Only stores the ad; the library's TemplateView fills its headline, body and other views from
     * the ad and binds it to its NativeAdView.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }
}
