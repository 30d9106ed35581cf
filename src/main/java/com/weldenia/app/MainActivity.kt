/*
 * Hosts the app's Compose UI and prepares it on start: the base context is wrapped with the stored
 * locale, launch data from notifications and widgets is captured, notification permission is
 * requested on Android 13 and later, and the walkie-talkie service is started. Settings are read
 * once synchronously to seed a settings flow that drives appearance and language. A language that
 * changes after the first one applied updates resources and recreates the activity. Intents
 * delivered through onNewIntent go through the same launch handling as the first intent.
 */
package com.weldenia.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldenia.core.locale.LocaleHelper
import com.weldenia.core.notifications.NotificationLaunchHandler
import com.weldenia.data.local.SettingsDataStore
import com.weldenia.walkie.WalkieTalkieService
import com.weldenia.widget.WidgetLaunchHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var settingsDataStore: SettingsDataStore

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED; the result is ignored, so a denial just leaves
     * notifications off.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { /* ignore */ }

    /**
     * The locale wrapper is applied before super, so every resource lookup from the start of the
     * activity uses LocaleHelper's language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Runs before setContent, so the notification data and widget tab are recorded before the
        // UI first composes.
        handleLaunchIntent(intent)
        requestNotificationPermissionIfNeeded()
        // Запускаем сервис walkie-talkie; ошибки игнорируются.
        runCatching { WalkieTalkieService.start(this) }
        enableEdgeToEdge()
        // This blocking read is the flow's initial value, so the first frame already has the
        // stored appearance and language.
        val initialSettings = settingsDataStore.readSettings()
        LocaleHelper.updateResources(this, initialSettings.language)
        setContent {
            val settingsState = settingsDataStore
                .observe()
                .collectAsStateWithLifecycle(initialValue = initialSettings)
            // Null marks "nothing applied yet in this activity instance"; remember keeps it across
            // recompositions, and a recreated activity starts again from null.
            var appliedLanguage by remember { mutableStateOf<String?>(null) }
            val currentLanguage = settingsState.value.language

            // Example: on first composition the language is "en", so appliedLanguage goes from
            // null to "en" with no recreate; switching to "ru" restarts the effect, "en" != "ru"
            // triggers updateResources and recreate, and the new instance starts from null, so it
            // does not recreate again.
            LaunchedEffect(currentLanguage) {
                val language = settingsState.value.language
                // Пересоздаём активити только при смене уже применённого языка.
                if (appliedLanguage != null && appliedLanguage != language) {
                    LocaleHelper.updateResources(this@MainActivity, language)
                    recreate()
                }
                appliedLanguage = language
            }
            // Recomposes with the latest appearance each time the settings flow emits.
            WeldeniaAppKt.WeldeniaApp(settingsState.value.appearance, currentComposer, 0, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of the activity's intent see this one rather
        // than the original launch intent.
        setIntent(intent)
        handleLaunchIntent(intent)
    }

    /**
     * A null intent or a missing "widget_action" extra leaves the widget tab unchanged.
     */
    private fun handleLaunchIntent(intent: Intent?) {
        NotificationLaunchHandler.captureFromIntent(intent)
        intent?.getStringExtra("widget_action")?.let {
            WidgetLaunchHandler.setTabForAction(it)
        }
    }

    private fun requestNotificationPermissionIfNeeded() {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU); older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
