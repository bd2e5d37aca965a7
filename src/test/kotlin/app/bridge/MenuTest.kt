/*
 * Checks how menu selections and closes flow from MenuModel callbacks and hover timing to fragment
 * menu providers, a MenuBuilderCallback and a window callback. Every step is recorded as text in
 * events. The toolbar is wired in its initializer, and tests add providers or a window listener
 * and then compare the event list. Hover timing runs on the main looper, which idle advances.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.Window
import androidx.appcompat.widget.ActionMenuPresenter
import androidx.appcompat.widget.MenuBuilderCallback
import androidx.appcompat.widget.Toolbar
import appbar.ToolbarBar
import appbar.WindowCallbackWrapper
import com.google.gson.internal.i_2
import fragments.FragmentMenuProvider
import fragments.MenuProviderOwner
import menu.MenuEntry
import menu.MenuModel
import menu.PopupCascade
import menu.PopupInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val events = ArrayList<String>()
    private val item = RoboMenuItem(5)
    private val toolbar = Toolbar().apply {
        a.M = i_2(this, 0)
        a.H = DispatchHolder(this, 0)
        d0 = object : MenuBuilderCallback {
            override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
                events += "d0 selected ${item!!.itemId}"
                return true
            }

            override fun g(menu: MenuModel?) {
                events += "d0 closed"
            }
        }
    }

    private fun provider(name: String, handles: Boolean) = FragmentMenuProvider(object : MenuProviderOwner {
        override fun handleItemSelected(): Boolean {
            events += "$name selected"
            return handles
        }

        override fun handleMenuClosed() {
            events += "$name closed"
        }
    })

    // The toolbar's item listener, handing items to a window callback that records them.
    private fun listenOnWindow() {
        // A dynamic proxy implements only onMenuItemSelected, recording the feature id and item id
        // and returning true; every other method returns null.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            if (method.name == "onMenuItemSelected") {
                events += "window ${args[0]} ${(args[1] as MenuItem).itemId}"
                true
            } else {
                null
            }
        } as Window.Callback
        toolbar.U = DispatchHolder(ToolbarBar(WindowCallbackWrapper(callback)), 0)
    }

    /**
     * Advances the main looper's clock and runs whatever falls due, including hover actions.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun hoverPerformsTheItemAfterTheDelayClosingTheNextMenu() {
        listenOnWindow()
        val handler = Handler(Looper.getMainLooper())
        // Item actions on outer go through the kind-22 holder, while closing inner reaches the
        // kind-0 toolbar holder.
        val outer = MenuModel().apply { callback = DispatchHolder(toolbar.a, 22) }
        val inner = MenuModel().apply { callback = DispatchHolder(toolbar, 0) }
        // outer is shown first and inner after it, so inner is the menu after outer.
        val cascade = PopupCascade(handler).apply { shownMenus += listOf(PopupInfo(outer), PopupInfo(inner)) }
        val hover = DispatchHolder(cascade, 0)
        var pending = false
        // An unrelated runnable on the same handler, used to show that the next call clears it.
        handler.postDelayed({ pending = true }, 100)
        // Hovering over a menu that is not shown removes everything queued on the handler and
        // queues nothing, so neither the runnable nor any item action runs.
        hover.postDelayedCallback(MenuModel(), MenuEntry(item))
        idle(300)
        assertFalse(pending)
        assertTrue(events.isEmpty())

        hover.postDelayedCallback(outer, MenuEntry(item))
        // Cancelling for a different menu leaves outer's pending action in place.
        hover.cancelCallbacks(inner, null)
        // The action falls due at exactly 200 ms: nothing has happened at 199 ms, and both events
        // appear one millisecond later.
        idle(199)
        assertTrue(events.isEmpty())
        idle(1)
        // The next menu, inner, is closed first; then the item reaches the window as feature 0
        // with item id 5.
        assertEquals(listOf("d0 closed", "window 0 5"), events)

        hover.postDelayedCallback(outer, MenuEntry(item))
        // Cancelling with the same menu drops the pending action, so no new events appear.
        hover.cancelCallbacks(outer, null)
        idle(300)
        assertEquals(2, events.size)
    }

    @Test
    fun itemsGoToProvidersInOrderThenToTheToolbarListener() {
        val menuView = DispatchHolder(toolbar.a, 22)
        toolbar.S.menuProviders += provider("second", false)
        // The only provider declines and no window listener is set yet, so the selection is
        // unhandled.
        assertFalse(menuView.onMenuItemSelected(null, item))
        listenOnWindow()
        assertTrue(menuView.onMenuItemSelected(null, item))
        // Providers are asked again on the second selection before the window callback takes the
        // item.
        assertEquals(listOf("second selected", "second selected", "window 0 5"), events)
        events.clear()
        toolbar.S.menuProviders.add(0, provider("first", true))
        assertTrue(menuView.onMenuItemSelected(null, item))
        // A provider that returns true ends the search; later providers and the window are not
        // asked.
        assertEquals(listOf("first selected"), events)
        assertTrue(DispatchHolder(toolbar, 0).onMenuItemSelected(null, item))
        // The kind-0 toolbar holder hands the item straight to the MenuBuilderCallback, without
        // asking providers.
        assertEquals(listOf("first selected", "d0 selected 5"), events)
        toolbar.d0 = null
        // With that callback removed, the toolbar holder reports the item as unhandled.
        assertFalse(DispatchHolder(toolbar, 0).onMenuItemSelected(null, item))
    }

    @Test
    fun providersHearOfTheCloseOnlyWhenTheOverflowIsNotShowing() {
        toolbar.S.menuProviders += provider("provider", false)
        DispatchHolder(toolbar.a, 22).onMenuClosed(null)
        toolbar.a.F = ActionMenuPresenter(true)
        DispatchHolder(toolbar, 0).onMenuClosed(null)
        toolbar.a.F = ActionMenuPresenter(false)
        DispatchHolder(toolbar, 0).onMenuClosed(null)
        // The first close reaches the provider and then the callback. With
        // ActionMenuPresenter(true) set as F, only the callback hears the close; with
        // ActionMenuPresenter(false), both do.
        assertEquals(listOf("provider closed", "d0 closed", "d0 closed", "provider closed", "d0 closed"), events)
    }
}
