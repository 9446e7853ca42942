/*
 * Keeps the chosen UI language in preferences and applies it. setLanguage records a code and sets
 * the process default locale, and localized wraps a context so that its resources resolve in the
 * stored language.
 */
package za.co.zaldetec.finbond

import android.app.Application
import android.content.Context
import core.ApplicationProvider
import za.co.zaldetec.finbond.utilities.PreferencesHelper
import java.util.Locale

class FinbondApplication : Application(), ApplicationProvider {

    /** Stores the language ("en" or "af"); activities started from now on use it. */
    fun setLanguage(code: String) {
        PreferencesHelper(this).setLanguage(code)
        Locale.setDefault(Locale(code))
    }

    companion object {
        /** The context an activity is built on, in the stored language. */
        @JvmStatic
        fun localized(base: Context): Context {
            // With no stored language, the base context is returned as it is, so the device
            // language applies.
            val code = PreferencesHelper(base).language ?: return base
            val configuration = base.resources.configuration
            configuration.setLocale(Locale(code))
            return base.createConfigurationContext(configuration)
        }
    }
}
