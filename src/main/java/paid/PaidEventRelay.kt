/*
 * Set as a loaded ad's paid-event listener; it keeps the reporter and the holder of that ad.
 */
package paid

import com.google.android.gms.ads.OnPaidEventListener
import nativeplugin.AdEventReporter
import nativeplugin.NativeAdHolder

class PaidEventRelay(
    @JvmField val kind: Int,
    @JvmField val reporter: AdEventReporter,
    @JvmField val holder: NativeAdHolder,
) : OnPaidEventListener
