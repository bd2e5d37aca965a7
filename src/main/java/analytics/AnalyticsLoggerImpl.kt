/*
 * Hands each logged event to the AnalyticsService's onEvent, with the same origin, name and
 * parameters.
 */
package analytics

import analyticsservice.AnalyticsService
import android.os.Bundle

class AnalyticsLoggerImpl(@JvmField val service: AnalyticsService) {
    fun logEvent(origin: String, name: String, params: Bundle) {
        service.onEvent(origin, name, params)
    }
}
