/*
 * Ties each template size to its layout resource id.
 */
package nativeplugin

import app.bridge.R

enum class TemplateType(@JvmField val layoutId: Int) {
    SMALL(R.layout.small_template),
    MEDIUM(R.layout.medium_template),
}
