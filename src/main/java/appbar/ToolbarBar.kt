/*
 * Holds the WindowCallbackWrapper through which toolbar menu items reach a window callback.
 */
package appbar

class ToolbarBar(@JvmField val windowCallback: WindowCallbackWrapper)
