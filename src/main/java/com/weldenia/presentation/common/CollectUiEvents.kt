/*
 * Turns a flow of one-off UI events into Compose side effects: snackbars go to the host state,
 * shares to platform actions, and routes to a callback.
 */
package com.weldenia.presentation.common

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.weldenia.core.utils.PlatformActions
import kotlinx.coroutines.flow.Flow

@Composable
fun CollectUiEvents(
    events: Flow<UiEvent>,
    snackbarHostState: SnackbarHostState,
    onNavigate: (String) -> Unit = {},
    actions: PlatformActions? = null,
) {
    val context = LocalContext.current
    // Uses the caller's actions when given, otherwise one built from the application context and
    // kept across recompositions.
    val platformActions = actions ?: rememberPlatformActions(context)

    // Keyed on the flow, so collection restarts only for a different flow; showSnackbar suspends,
    // so later events wait until the snackbar is dismissed.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is UiEvent.Snackbar -> snackbarHostState.showSnackbar(event.message)

                is UiEvent.Share -> platformActions.shareText(
                    event.text,
                    event.title,
                )

                is UiEvent.Navigate -> onNavigate(event.route)
            }
        }
    }
}

@Composable
private fun rememberPlatformActions(context: Context): PlatformActions =
    remember { PlatformActions(context.applicationContext) }
