/*
 * Remembers a callback that invites the contact by its id, rebuilt when viewModel or contact
 * changes.
 */
package com.weldenia.presentation.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun InviteContactAction(viewModel: ContactsViewModel, contact: ContactItem): () -> Unit = remember(viewModel, contact) {
    { viewModel.inviteContact(contact.id) }
}
