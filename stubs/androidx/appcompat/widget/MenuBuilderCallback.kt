// Stand-in for AppCompat's menu builder callback of a Toolbar.
package androidx.appcompat.widget

import android.view.MenuItem
import menu.MenuModel

interface MenuBuilderCallback {
    fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean

    fun g(menu: MenuModel?)
}
