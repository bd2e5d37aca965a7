/*
 * Keeps a reference to the Window.Callback it wraps and adds no behavior of its own.
 */
package appbar

import android.view.Window

class WindowCallbackWrapper(@JvmField val wrapped: Window.Callback)
