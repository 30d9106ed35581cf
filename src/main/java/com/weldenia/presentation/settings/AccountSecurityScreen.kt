/*
 * Shows an account-and-security screen whose single action row asks for confirmation before
 * account deletion. A local showDialog flag is set by the row's click and cleared by confirm,
 * cancel or outside dismissal. The caller's onDeleteAccount runs only from the confirm button, so
 * deletion always passes through the dialog. Back navigation goes to the caller through onBack on
 * the top bar.
 */
package com.weldenia.presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldenia.R
import com.weldenia.presentation.components.DarkCard
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.components.MenuRowItem
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * Account and security actions.
 */
@Composable
fun AccountSecurityScreen(
    onBack:          () -> Unit,
    onDeleteAccount: () -> Unit,
) {
    // Held with plain remember rather than rememberSaveable, so an open dialog does not survive
    // activity recreation.
    var showDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background, RectangleShape),
    ) {
        WeldeniaTopBar(
            stringResource(R.string.settings_security),
            onBack,
        )

        DarkCard(Modifier.padding(horizontal = 16.dp)) {
            // The click only opens the dialog and never deletes anything directly.
            MenuRowItem(
                Icons.Outlined.DeleteOutline,
                stringResource(R.string.settings_delete_account_title),
                { showDialog = true },
            )
        }

        Spacer(Modifier.height(80.dp))
    }

    // The dialog is composed only while the flag is true, so clearing the flag removes it.
    if (showDialog) {
        // On confirm the flag is cleared before onDeleteAccount runs, so the dialog closes
        // whatever the callback does next.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDialog = false
                    onDeleteAccount()
                }) {
                    Text(stringResource(R.string.settings_delete_account_confirm), color = WeldeniaColors.orange)
                }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) {
                    // Cancel only clears the flag, the same as tapping outside through
                    // onDismissRequest.
                    Text(stringResource(R.string.common_cancel))
                }
            },
            title = { Text(stringResource(R.string.settings_delete_account_title)) },
            text  = { Text(stringResource(R.string.settings_delete_account_text)) },
        )
    }
}
