/*
 * Handles a menu item selection, returning true when it took the item, and handles menu closes.
 */
package fragments

interface MenuProviderOwner {
    fun handleItemSelected(): Boolean

    fun handleMenuClosed()
}
