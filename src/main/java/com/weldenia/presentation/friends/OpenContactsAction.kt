/*
 * Remembers a callback that opens contacts, keeping the same instance until viewModel changes.
 */
package com.weldenia.presentation.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun OpenContactsAction(viewModel: FriendsViewModel): () -> Unit = remember(viewModel) {
    { viewModel.openContacts() }
}
