/*
 * Describes a template ad's look: the template size, the main background and an optional style for
 * each text slot. A null value leaves the template's own look in place.
 */
package nativeplugin

import android.graphics.drawable.ColorDrawable

class NativeTemplateStyle(
    @JvmField val templateType: TemplateType,
    @JvmField val mainBackground: ColorDrawable?,
    @JvmField val callToActionStyle: NativeTextStyle?,
    @JvmField val primaryTextStyle: NativeTextStyle?,
    @JvmField val secondaryTextStyle: NativeTextStyle?,
    @JvmField val tertiaryTextStyle: NativeTextStyle?,
)
