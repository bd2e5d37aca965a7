// Stand-in for AndroidX's MenuHostHelper: the menu providers added to a host, in order.
package androidx.core.view

import java.util.concurrent.CopyOnWriteArrayList

class MenuHostHelper {
    @JvmField
    val menuProviders = CopyOnWriteArrayList<Any>()
}
