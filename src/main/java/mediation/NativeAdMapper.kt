/*
 * Holds the mediation callback that native ad video events are passed to, once it is set.
 */
package mediation

import com.google.android.gms.ads.mediation.MediationNativeAdCallback

class NativeAdMapper {
    @JvmField
    var eventListener: MediationNativeAdCallback? = null
}
