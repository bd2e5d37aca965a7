/*
 * A Runnable whose action is chosen by kind from four untyped slots; kinds other than 24 do
 * nothing. For kind 24, b may be null, in which case nothing is closed. The close runs before the
 * item action, so listeners hear of the close first, as MenuTest expects.
 */
package runnables

import menu.MenuEntry
import menu.MenuModel
import menu.PopupInfo

class DispatchRunnable(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Hover delay: the next shown menu, if any, is closed, then menu `d` performs item `c`.
            24 -> {
                (b as PopupInfo?)?.menu?.close()
                (d as MenuModel).performItemAction(c as MenuEntry)
            }
        }
    }
}
