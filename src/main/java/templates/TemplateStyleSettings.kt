/*
 * Collects the style values for a template's main background and its four text slots, which are
 * the call to action and the primary, secondary and tertiary texts. Each slot has a background, a
 * text color, a typeface and a size; the text colors are plain color ints, and the other colors
 * are drawables.
 */
package templates

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable

// The styles a TemplateView applies; a null field keeps the template's own value.
class TemplateStyleSettings {
    @JvmField var mainBackground: ColorDrawable? = null
    @JvmField var ctaBackground: ColorDrawable? = null
    /**
     * Holds a color int such as Color.WHITE rather than a drawable, as NativeAdTest checks.
     */
    @JvmField var ctaTextColor: Int? = null
    @JvmField var ctaTypeface: Typeface? = null
    /**
     * Sizes are kept as given in the text style, for example 14f.
     */
    @JvmField var ctaTextSize: Float? = null
    @JvmField var primaryBackground: ColorDrawable? = null
    @JvmField var primaryTextColor: Int? = null
    @JvmField var primaryTypeface: Typeface? = null
    @JvmField var primaryTextSize: Float? = null
    @JvmField var secondaryBackground: ColorDrawable? = null
    @JvmField var secondaryTextColor: Int? = null
    @JvmField var secondaryTypeface: Typeface? = null
    @JvmField var secondaryTextSize: Float? = null
    @JvmField var tertiaryBackground: ColorDrawable? = null
    @JvmField var tertiaryTextColor: Int? = null
    @JvmField var tertiaryTypeface: Typeface? = null
    @JvmField var tertiaryTextSize: Float? = null
}
