package com.weldenia

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.weldenia.app.MainActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): `mvn -B -o test -Dtest=AppStart`. Starts the backend stand-in,
 * launches MainActivity through the app's own WeldeniaApplication and Hilt component under
 * Robolectric, prints what the first screens show, writes target/screenshots/start.png and ends.
 * With `-Dstart.account=NAME` it first registers NAME on the stand-in and stores that session, so
 * the start goes past the splash to Main instead of Welcome.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = WeldeniaApplication::class, qualifiers = "w411dp-h891dp")
class AppStart {
    @get:Rule(order = 0)
    val settled = StartSupport.settled()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    companion object {
        // Before Robolectric creates the application, whose Hilt graph reads the backend address.
        @BeforeClass
        @JvmStatic
        fun backend() {
            println("Backend stand-in at ${StartSupport.backend().baseUrl()}")
        }
    }

    @Test
    fun start() {
        val account = System.getProperty("start.account")
        if (!account.isNullOrBlank()) {
            StartSupport.storeSessionFor(account)
            println("Stored a session for '$account'")
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        println("Application: ${context.javaClass.name}")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            println("Splash: " + StartSupport.screenTexts(rule))
            val welcome = context.getString(R.string.auth_welcome_desc)
            rule.waitUntil(30_000) {
                rule.onAllNodesWithText(welcome).fetchSemanticsNodes().isNotEmpty() ||
                    rule.onAllNodesWithContentDescription("Moments").fetchSemanticsNodes().isNotEmpty()
            }
            rule.waitForIdle()
            println("Screen: " + StartSupport.screenTexts(rule))
            scenario.onActivity {
                val png = StartSupport.screenshot(it, File("target/screenshots/start.png"))
                println("Screenshot: ${png.absolutePath}")
            }
        }
    }
}
