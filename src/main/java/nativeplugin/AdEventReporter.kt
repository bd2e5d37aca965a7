/*
 * Reports that the ad with this id has loaded, together with its response info.
 */
package nativeplugin

import com.google.android.gms.ads.ResponseInfo

interface AdEventReporter {
    fun onAdLoaded(adId: Int, responseInfo: ResponseInfo?)
}
