package com.weldenia.core.locale

import android.content.Context
import android.content.res.Configuration
import com.weldenia.data.local.settingsDataStore
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Applies the language chosen in settings ("English" or "Русский") to a context's resources.
 * Any other value, or none saved, means English.
 */
object LocaleHelper {
    /**
     * Called from attachBaseContext, before Hilt injects, so the saved language is read here,
     * synchronously, from the settings store.
     */
    fun wrapContext(base: Context): Context {
        val language = runCatching {
            runBlocking { base.settingsDataStore.data.first()[LocaleHelperKt.languageKey] }
        }.getOrNull()
        val config = Configuration(base.resources.configuration)
        config.setLocale(localeFor(language))
        return base.createConfigurationContext(config)
    }

    /** Switches the given context's resources, and the default locale, to the language. */
    fun updateResources(context: Context, language: String) {
        val locale = localeFor(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    private fun localeFor(language: String?): Locale =
        if (language == "Русский") Locale("ru") else Locale("en")
}
