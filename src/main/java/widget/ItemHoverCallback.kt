/*
 * Schedules or cancels the delayed action for hovering over a menu item.
 */
package widget

import menu.MenuEntry
import menu.MenuModel

interface ItemHoverCallback {
    fun postDelayedCallback(menu: MenuModel?, item: MenuEntry?)

    fun cancelCallbacks(menu: MenuModel?, item: MenuEntry?)
}
