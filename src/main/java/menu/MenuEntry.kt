/*
 * Wraps one MenuItem, which may be null, for MenuModel actions.
 */
package menu

import android.view.MenuItem

class MenuEntry(@JvmField val menuItem: MenuItem?)
