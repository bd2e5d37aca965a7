/*
 * Told when a consent information update has succeeded.
 */
package consent

interface ConsentUpdateListener {
    fun onConsentInfoUpdateSuccess()
}
