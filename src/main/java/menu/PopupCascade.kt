/*
 * Shared state for hover callbacks: the order of shownMenus decides which menu counts as the one
 * after another.
 */
package menu

import android.os.Handler

// Cascading popups: the menus shown, outermost first, and the handler their hover callbacks run on.
class PopupCascade(@JvmField val handler: Handler) {
    @JvmField
    val shownMenus = ArrayList<PopupInfo>()
}
