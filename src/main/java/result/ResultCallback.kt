/*
 * Receives a result object, which may be null.
 */
package result

interface ResultCallback {
    fun onResultReceived(obj: Any?)
}
