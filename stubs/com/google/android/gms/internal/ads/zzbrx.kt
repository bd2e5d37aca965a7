// Stand-in for the ads SDK's internal native ad: holds the assets it was given.
package com.google.android.gms.internal.ads

import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd

class zzbrx(
    private val headline: String?,
    private val body: String?,
    private val callToAction: String?,
    private val icon: NativeAd.Image?,
    private val mediaContent: MediaContent?,
    private val responseInfo: ResponseInfo?,
) : NativeAd() {
    @JvmField
    var paidEventListener: OnPaidEventListener? = null

    fun getHeadline(): String? = headline
    fun getBody(): String? = body
    fun getCallToAction(): String? = callToAction
    fun getIcon(): NativeAd.Image? = icon
    fun getMediaContent(): MediaContent? = mediaContent

    override fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidEventListener = listener
    }

    override fun getResponseInfo(): ResponseInfo? = responseInfo
}
