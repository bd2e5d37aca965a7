/*
 * Logs ad errors and their throwable at error level under the "Ads" tag.
 */
package logging

import android.util.Log

object AdLog {
    @JvmStatic
    fun e(message: String, throwable: Throwable) {
        Log.e("Ads", message, throwable)
    }
}
