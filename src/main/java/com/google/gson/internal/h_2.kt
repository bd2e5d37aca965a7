/*
 * Resolves an app string resource by name, optionally in another locale; getStringResource casts
 * the held value b to a Context.
 */
package com.google.gson.internal

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class h_2(@JvmField val b: Any?) {
    // The app's string resource named `key`, in `locale` (a tag such as "en-US") when given; null
    // when the app has no such string.
    fun getStringResource(key: String, locale: String?): String? {
        var context = b as Context
        // getIdentifier returns 0 when the app has no string of that name, which leads to the null
        // result.
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        if (id == 0) {
            return null
        }
        if (locale != null) {
            // Only a copy of the configuration is changed, so the app's own resources keep their
            // locale.
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.forLanguageTag(locale))
            // The new locale applies only through this derived context; with locale null, the
            // app's current locale is used.
            context = context.createConfigurationContext(config)
        }
        return context.getString(id)
    }
}
