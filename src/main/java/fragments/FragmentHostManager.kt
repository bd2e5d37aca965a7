/*
 * Keeps the queue of requests launched for a result together with the store of active fragments.
 */
package fragments

import java.util.ArrayDeque

class FragmentHostManager {
    // Requests launched for a result, oldest first.
    @JvmField
    val launchedRequests = ArrayDeque<LaunchedRequest>()

    @JvmField
    val fragmentStore = FragmentStore()
}
