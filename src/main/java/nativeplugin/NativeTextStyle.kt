/*
 * Styles one text slot; any field may be null, which leaves that property unchanged.
 */
package nativeplugin

import android.graphics.drawable.ColorDrawable

class NativeTextStyle(
    @JvmField val backgroundColor: ColorDrawable?,
    @JvmField val textColor: ColorDrawable?,
    @JvmField val fontStyle: FontStyle?,
    @JvmField val textSize: Float?,
)
