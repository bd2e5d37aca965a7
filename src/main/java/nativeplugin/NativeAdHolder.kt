/*
 * Holds what a native ad load needs: the context, the ad id that is reported back, the layout
 * factory, the optional template style and the reporter that hears about the load.
 */
package nativeplugin

import adfactory.NativeAdFactory
import android.content.Context
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAdView

// A native ad slot: a template style picks the TemplateView, else the factory's layout is filled.
class NativeAdHolder(
    @JvmField val context: Context,
    @JvmField val adId: Int,
    @JvmField val adFactory: NativeAdFactory,
    @JvmField val templateStyle: NativeTemplateStyle?,
    @JvmField val eventReporter: AdEventReporter,
) {
    /**
     * Set when the ad loads with a template style.
     */
    @JvmField
    var templateView: TemplateView? = null

    /**
     * Set when the ad loads without a template style, using the factory's layout.
     */
    @JvmField
    var nativeAdView: NativeAdView? = null
}
