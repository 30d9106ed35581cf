/*
 * Checks that a language saved in SettingsDataStore changes the strings a wrapped context
 * resolves, and that updateResources switches the application's configuration to Russian and back;
 * settings are reset after each test so others start from defaults.
 */
package com.weldenia.core.locale

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.R
import com.weldenia.data.local.AppSettings
import com.weldenia.data.local.SettingsDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The saved language, as MainActivity applies it: wrapped base context and updated resources. */
@RunWith(AndroidJUnit4::class)
class LocaleHelperTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    @After
    fun restoreDefaults() = runBlocking { SettingsDataStore(app).update { AppSettings() } }

    @Test
    fun savedRussian_givesRussianStrings_andEnglishSwitchesBack() {
        // Nothing saved yet, so the defaults resolve English.
        assertEquals("Settings", LocaleHelper.wrapContext(app).getString(R.string.settings_title))
        runBlocking { SettingsDataStore(app).update { it.copy(language = "Русский") } }
        assertEquals("Настройки", LocaleHelper.wrapContext(app).getString(R.string.settings_title))
        LocaleHelper.updateResources(app, "Русский")
        assertEquals("ru", app.resources.configuration.locales[0].language)
        LocaleHelper.updateResources(app, "English")
        assertEquals("Settings", app.getString(R.string.settings_title))
    }
}
