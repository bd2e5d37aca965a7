/*
 * Receives one event, with its data carried in a Bundle.
 */
package events

import android.os.Bundle

interface EventListener {
    fun onEvent(bundle: Bundle)
}
