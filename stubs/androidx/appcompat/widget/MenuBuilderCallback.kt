// Stand-in for AppCompat's menu builder callback of a Toolbar.
package androidx.appcompat.widget

import menu.MenuModel

interface MenuBuilderCallback {
    fun g(menu: MenuModel?)
}
