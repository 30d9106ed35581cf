/*
 * Renders a username-editing dialog driven by a UsernameEditState and three callbacks. The caller
 * owns all state: the dialog reads visibility, the draft, the saving flag and availability, and
 * reports typing through onDraftChange, confirmation through onConfirm and closing through
 * onDismiss. Availability is checked elsewhere; this code only shows the result under the text
 * field and uses it to enable or disable confirmation. Nothing is remembered locally, so every
 * change reaches the screen only once the caller passes in a new state.
 */
package com.weldenia.presentation.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors

/** Dialog for editing the username; confirming is only possible once the draft is available and not being saved. */
@Composable
fun ChangeUsernameDialog(
    state: UsernameEditState,
    onDismiss: () -> Unit,
    onDraftChange: (String) -> Unit,
    onConfirm: () -> Unit,
) {
    // Returning early emits nothing, so the caller hides the dialog by clearing isVisible rather
    // than by removing the call.
    if (!state.isVisible) return

    // All three checks must pass. A whitespace-only draft stays unconfirmable even if availability
    // says Available, and while isSaving is true onConfirm cannot fire again.
    val canConfirm = state.availability is UsernameAvailability.Available &&
        state.draft.isNotBlank() && !state.isSaving

    // onDismissRequest gets onDismiss unconditionally, so a back press or outside tap still
    // reaches the caller while isSaving disables the Cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = WeldeniaColors.surfaceElevated,
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = canConfirm) {
                // The explicit colour overrides the disabled button's own content colour, so it
                // has to follow canConfirm by hand.
                Text(
                    stringResource(R.string.profile_username_confirm),
                    color = if (canConfirm) WeldeniaColors.orange else WeldeniaColors.textSecondary,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !state.isSaving) {
                Text(stringResource(R.string.common_cancel), color = WeldeniaColors.textSecondary)
            }
        },
        title = { Text(stringResource(R.string.profile_change_username), color = WeldeniaColors.textPrimary) },
        text = {
            Column {
                // The field shows state.draft, so a keystroke appears only after the caller feeds
                // the new value back in through the state.
                OutlinedTextField(
                    value = state.draft,
                    onValueChange = onDraftChange,
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        // Clear button, shown only while there is text to clear
                        if (state.draft.isNotEmpty()) {
                            // Clearing takes the same onDraftChange path as typing. The caller
                            // sees it as an ordinary edit, and the button disappears once the
                            // empty draft comes back.
                            IconButton(onClick = { onDraftChange("") }) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                    singleLine = true,
                    shape = RoundedCornerShape(14.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = WeldeniaColors.textPrimary,
                        unfocusedTextColor = WeldeniaColors.textPrimary,
                        cursorColor = WeldeniaColors.orange,
                        focusedBorderColor = WeldeniaColors.orange,
                        unfocusedBorderColor = WeldeniaColors.divider,
                    ),
                )
                // Binding availability to a local value lets the Invalid branch read its message
                // after the smart cast.
                when (val availability = state.availability) {
                    // Idle shows nothing below the field.
                    UsernameAvailability.Idle -> Unit
                    UsernameAvailability.Checking ->
                        CircularProgressIndicator(
                            modifier = Modifier.padding(top = 10.dp),
                            color = WeldeniaColors.orange,
                            strokeWidth = 2.dp,
                        )
                    UsernameAvailability.Available -> Text(stringResource(R.string.profile_username_available), modifier = Modifier.padding(top = 8.dp), color = Color(0xFF34C759), fontSize = 13.sp)
                    // Taken and Invalid share the same styling. Only Invalid takes its text from
                    // the state rather than from a string resource.
                    UsernameAvailability.Taken -> Text(stringResource(R.string.profile_username_taken), modifier = Modifier.padding(top = 8.dp), color = Color(0xFFFF453A), fontSize = 13.sp)
                    is UsernameAvailability.Invalid -> Text(availability.message, modifier = Modifier.padding(top = 8.dp), color = Color(0xFFFF453A), fontSize = 13.sp)
                }
            }
        },
    )
}
