/*
 * Renders the settings list as a top bar over a lazy column of rows, all driven by state collected
 * from SettingsViewModel. Toggle rows call view model methods, navigation rows call the screen's
 * callbacks, and the language row opens a picker dialog whose visibility is held locally. The
 * dialog writes the chosen language back through setLanguage and then closes. Two private mappers
 * turn the stored language and appearance strings into localized labels.
 */
package com.weldenia.presentation.settings

import androidx.compose.material.icons.outlined.Mic
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Translate
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldenia.R
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.components.MenuRowItem
import com.weldenia.presentation.components.SettingToggleRow
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * Settings screen with account security, persistent panel toggle, walkie-talkie,
 * language picker, appearance picker, and version info.
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    onAccountSecurity: () -> Unit,
    onAppearance: () -> Unit,
    onWalkieTalkie: () -> Unit,
    viewModel: SettingsViewModel
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen, so every row reads one consistent snapshot.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Dialog visibility lives only in this composition, not in the view model; because it uses
    // remember rather than rememberSaveable, it resets to false whenever the composition is
    // recreated.
    var showLanguageDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
    ) {
        WeldeniaTopBar(
            title = stringResource(R.string.settings_title),
            onBack = onBack
        )

        LazyColumn(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            // Account & security
            item {
                MenuRowItem(
                    icon = Icons.Outlined.Lock,
                    title = stringResource(R.string.settings_security),
                    onClick = onAccountSecurity
                )
                HorizontalDivider(color = WeldeniaColors.surface)
            }

            // Persistent Panel Toggle
            item {
                // The switch shows the view model value and leaves flipping it to
                // togglePersistentPanel, so the row only changes once the updated state is
                // collected back.
                SettingToggleRow(
                    title = stringResource(R.string.settings_persistent_panel),
                    subtitle = stringResource(R.string.settings_persistent_panel_desc),
                    checked = uiState.persistentNotificationPanel,
                    onToggle = { viewModel.togglePersistentPanel() }
                )
                HorizontalDivider(color = WeldeniaColors.surface)
            }

            // Walkie-talkie
            item {
                SettingToggleRow(
                    title = stringResource(R.string.settings_walkie_talkie),
                    subtitle = stringResource(R.string.settings_walkie_talkie_desc),
                    checked = uiState.walkieTalkieEnabled,
                    onToggle = { viewModel.toggleWalkieTalkie() }
                )
                // The open-walkie row exists only while the toggle is on, and it sits in the same
                // item so the divider always stays below whichever rows are shown.
                if (uiState.walkieTalkieEnabled) {
                    MenuRowItem(
                        icon = Icons.Outlined.Mic,
                        title = stringResource(R.string.settings_open_walkie),
                        onClick = onWalkieTalkie
                    )
                }
                HorizontalDivider(color = WeldeniaColors.surface)
            }

            // Language
            item {
                // Tapping only sets the local flag; the dialog itself is composed after the
                // Column, at the bottom of this function.
                MenuRowItem(
                    icon = Icons.Outlined.Translate,
                    title = stringResource(R.string.settings_language),
                    onClick = { showLanguageDialog = true },
                    label = languageLabel(uiState.language)
                )
                HorizontalDivider(color = WeldeniaColors.surface)
            }

            // Appearance
            item {
                MenuRowItem(
                    icon = Icons.Outlined.Palette,
                    title = stringResource(R.string.settings_appearance),
                    onClick = onAppearance,
                    label = appearanceLabel(uiState.appearance)
                )
                HorizontalDivider(color = WeldeniaColors.surface)
            }

            // Version
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the caption take all spare width, which pushes the version
                    // text to the right edge.
                    Text(
                        text = stringResource(R.string.settings_version),
                        modifier = Modifier.weight(1f),
                        color = WeldeniaColors.textPrimary
                    )
                    Text(
                        text = uiState.version,
                        color = WeldeniaColors.textSecondary
                    )
                }
            }

            // Bottom spacing
            item {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    // Choosing a language saves it and hides the dialog, while dismissing hides it without saving;
    // current preselects the stored value.
    if (showLanguageDialog) {
        LanguagePickerDialog(
            current = uiState.language,
            onSelect = {
                viewModel.setLanguage(it)
                showLanguageDialog = false
            },
            onDismiss = { showLanguageDialog = false }
        )
    }

}

/**
 * Matching is exact, so only the stored string "Русский" gives the Russian label and any other
 * value, including one in different case, falls back to English.
 */
@Composable
private fun languageLabel(lang: String): String = when (lang) {
    "Русский" -> stringResource(R.string.settings_language_russian)
    else -> stringResource(R.string.settings_language_english)
}

/**
 * "Light" and "Dark" must match exactly and case-sensitively; for example "light" or any other
 * value falls through to the auto label.
 */
@Composable
private fun appearanceLabel(appearance: String): String = when (appearance) {
    "Light" -> stringResource(R.string.settings_appearance_light)
    "Dark" -> stringResource(R.string.settings_appearance_dark)
    else -> stringResource(R.string.settings_appearance_auto)
}
