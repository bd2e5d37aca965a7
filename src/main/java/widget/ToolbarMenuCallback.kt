/*
 * Told when a toolbar's menu has closed.
 */
package widget

import menu.MenuModel

interface ToolbarMenuCallback {
    fun onMenuClosed(menu: MenuModel?)
}
