// Stand-in for AppCompat's Toolbar, with the members the callbacks read.
package androidx.appcompat.widget

import androidx.core.view.MenuHostHelper
import widget.ToolbarItemClickListener

class Toolbar {
    // The toolbar's menu view.
    @JvmField
    var a = ActionMenuView()

    @JvmField
    val S = MenuHostHelper()

    // Item click listener.
    @JvmField
    var U: ToolbarItemClickListener? = null

    // Menu callback, asked to handle selected items and told when the menu closes.
    @JvmField
    var d0: MenuBuilderCallback? = null
}
