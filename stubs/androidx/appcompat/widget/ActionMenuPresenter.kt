// Stand-in for AppCompat's ActionMenuPresenter: tells whether its overflow menu is showing.
package androidx.appcompat.widget

class ActionMenuPresenter(private val overflowShowing: Boolean) {
    /**
     * Returns the flag fixed at construction, whereas AppCompat's presenter reports whether its
     * overflow popup is actually showing.
     */
    fun isOverflowShowing(): Boolean = overflowShowing
}
