// Stand-in for AppCompat's ActionMenuView, with the members the callbacks read.
package androidx.appcompat.widget

import widget.ToolbarMenuCallback

class ActionMenuView {
    // Item click listener.
    @JvmField
    var M: Any? = null

    // Menu callback.
    @JvmField
    var H: ToolbarMenuCallback? = null

    // Overflow presenter.
    @JvmField
    var F: ActionMenuPresenter? = null
}
