/*
 * Maps each named font style to a platform Typeface.
 */
package nativeplugin

import android.graphics.Typeface

enum class FontStyle {
    NORMAL,
    BOLD,
    ITALIC,
    MONOSPACE;

    fun toTypeface(): Typeface = when (this) {
        NORMAL -> Typeface.DEFAULT
        BOLD -> Typeface.DEFAULT_BOLD
        // Typeface has no italic constant, so the default family is asked for its italic style.
        ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
        MONOSPACE -> Typeface.MONOSPACE
    }
}
