/*
 * Builds the per-index body for the contacts lazy list. Each index looks up its contact, gets a
 * remembered invite callback and renders a ContactRow.
 */
package com.weldenia.presentation.friends

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun contactsItemContent(items: List<ContactItem>, viewModel: ContactsViewModel): @Composable LazyItemScope.(Int) -> Unit {
    // The index must lie within items, or items[index] throws.
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val contact = items[index]
        val onInvite = InviteContactAction(viewModel, contact)
        ContactRow(contact, onInvite)
    }
    return content
}
