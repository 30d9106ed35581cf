/*
 * Builds the language picker dialog and the appearance screen, and both list their choices as
 * radio rows built by OptionRow. The language dialog receives the current value and its callbacks
 * from the caller. The appearance screen reads SettingsViewModel.uiState and writes through
 * setAppearance, so its check mark follows the state the view model emits. The cancel label is a
 * prebuilt composable lambda that the dismiss button calls with the current composer.
 */
package com.weldenia.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldenia.AppResources
import com.weldenia.R
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.theme.WeldeniaColors
import s0.K2_2

// Skips to the group end when nothing changed and the composer is skipping.
internal val pickerCancelLabel: ComposableLambda = E0.c_2(-940212254, { textButton: RowScope, composer: Composer, changed: Int ->
    if ((changed and 17) != 16 || !composer.skipping) {
        K2_2.b(
            Z0.c_2.H(composer, AppResources.string.common_cancel),
            null, WeldeniaColors.getTextSecondary(composer, 6), 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
        )
    } else {
        composer.skipToGroupEnd()
    }
}, false)

/**
 * The languages the app offers, each by its own name; picking one hands it to [onSelect], which
 * saves it (MainActivity then applies it and recreates itself).
 */
@Composable
fun LanguagePickerDialog(
    current: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm slot is empty, so a choice goes out through onSelect, and Cancel or a tap
    // outside the dialog goes to onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = WeldeniaColors.surfaceElevated,
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { pickerCancelLabel(this, currentComposer, 0) } },
        title = { Text(stringResource(R.string.settings_language), color = WeldeniaColors.textPrimary) },
        text = {
            Column {
                // A row is marked by plain string equality with current, so if current matches
                // none of the languages, no row is marked.
                SettingsOptions.INSTANCE.languages.forEach { language ->
                    OptionRow(language, selected = language == current) { onSelect(language) }
                }
            }
        },
    )
}

/** Automatic (follow the system), light or dark; WeldeniaTheme applies the saved choice. */
@Composable
fun AppearanceScreen(
    onBack: () -> Unit,
    viewModel: SettingsViewModel,
) {
    // Collection follows the lifecycle, and each new state recomposes this screen and moves the
    // selection mark.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background),
    ) {
        WeldeniaTopBar(stringResource(R.string.settings_appearance), onBack)
        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Only "Light" and "Dark" get their own labels, and every other value, "Automatic"
            // included, shows the automatic label. Selection compares the raw value and not the
            // label, so uiState.appearance "Dark" marks the row labelled with appearance_dark.
            items(SettingsOptions.INSTANCE.appearances) { appearance ->
                val label = when (appearance) {
                    "Light" -> stringResource(R.string.appearance_light)
                    "Dark" -> stringResource(R.string.appearance_dark)
                    else -> stringResource(R.string.appearance_auto)
                }
                // The mark moves only once the view model emits a state with the new appearance.
                OptionRow(label, selected = appearance == uiState.appearance) { viewModel.setAppearance(appearance) }
            }
        }
    }
}

/** A label with a radio button; the whole row takes the tap. */
@Composable
private fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // The row's clickable and the RadioButton share one onClick, so a tap on either runs the same
    // callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight takes all free width, which pushes the radio button to the row's end.
        Text(label, modifier = Modifier.weight(1f), color = WeldeniaColors.textPrimary, fontSize = 16.sp)
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(selectedColor = WeldeniaColors.orange),
        )
    }
}
