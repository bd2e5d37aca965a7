// Stand-in for the analytics service that logged events go to: keeps each event it receives.
package analyticsservice

import android.os.Bundle

class AnalyticsService {
    @JvmField
    val events = ArrayList<Triple<String, String, Bundle>>()

    fun onEvent(origin: String, name: String, params: Bundle) {
        events.add(Triple(origin, name, params))
    }
}
