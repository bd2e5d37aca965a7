/*
 * Passes item actions and closes on to its callback, and does nothing when no callback is set.
 */
package menu

class MenuModel {
    @JvmField
    var callback: MenuCallback? = null

    fun close() {
        callback?.onMenuClosed(this)
    }

    fun performItemAction(entry: MenuEntry) {
        callback?.onMenuItemSelected(this, entry.menuItem)
    }
}
