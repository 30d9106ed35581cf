/*
 * Builds the app's Material 3 theme. WeldeniaTheme reads the system night flag and lets
 * resolveDarkTheme pick light or dark from the appearance setting. It then takes the matching
 * palette from WeldeniaPalettes.INSTANCE and maps it into a Material color scheme. The palette is
 * also provided through a composition local, so content can read roles that the Material scheme
 * has no slot for, such as OrangeGradientEnd or Online.
 */
package com.weldenia.presentation.theme

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Overrides eight text styles, all in the default font family; any style not named here keeps the
 * Material 3 default.
 */
private val WeldeniaTypography = Typography(
    headlineLarge = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default),
    headlineMedium = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default),
    titleLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default),
    titleMedium = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
    bodyLarge = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default),
    bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default),
    labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
    labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default),
)

@Composable
fun WeldeniaTheme(
    appearance: String = "Automatic",
    content: @Composable () -> Unit,
) {
    // Masks uiMode down to its night bits, so any value other than UI_MODE_NIGHT_YES, including an
    // undefined night mode, counts as light.
    val systemDark = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    val useDark = resolveDarkTheme(appearance, systemDark)
    val palette = if (useDark) WeldeniaPalettes.INSTANCE.dark else WeldeniaPalettes.INSTANCE.light
    val colorScheme = if (useDark) darkSchemeFrom(palette) else lightSchemeFrom(palette)
    // The palette and the scheme both come from the same useDark, so content reading
    // LocalWeldeniaPalette and content reading MaterialTheme.colorScheme see the same variant.
    CompositionLocalProvider(WeldeniaColorsKt.getLocalWeldeniaPalette() provides palette) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = WeldeniaTypography,
            content = content
        )
    }
}

/**
 * Orange fills primary, primaryContainer, secondary and tertiary, and onPrimary and onSecondary
 * are white in both modes. Slots not named here keep the darkColorScheme defaults, which is the
 * only difference from lightSchemeFrom.
 */
private fun darkSchemeFrom(p: WeldeniaColorPalette) = darkColorScheme(
    primary = p.Orange,
    onPrimary = Color.White,
    primaryContainer = p.Orange,
    secondary = p.Orange,
    onSecondary = Color.White,
    tertiary = p.Orange,
    background = p.Background,
    onBackground = p.TextPrimary,
    surface = p.Card,
    onSurface = p.TextPrimary,
    surfaceVariant = p.Surface,
    onSurfaceVariant = p.TextSecondary,
    outline = p.Divider,
)

private fun lightSchemeFrom(p: WeldeniaColorPalette) = lightColorScheme(
    primary = p.Orange,
    onPrimary = Color.White,
    primaryContainer = p.Orange,
    secondary = p.Orange,
    onSecondary = Color.White,
    tertiary = p.Orange,
    background = p.Background,
    onBackground = p.TextPrimary,
    surface = p.Card,
    onSurface = p.TextPrimary,
    surfaceVariant = p.Surface,
    onSurfaceVariant = p.TextSecondary,
    outline = p.Divider,
)

/**
 * The match is exact and case-sensitive: "Light" gives false and "Dark" gives true. Any other
 * string, such as the default "Automatic" or "light" in lower case, follows systemDark.
 */
internal fun resolveDarkTheme(appearance: String, systemDark: Boolean): Boolean =
    when (appearance) {
        "Light" -> false
        "Dark" -> true
        else -> systemDark
    }
