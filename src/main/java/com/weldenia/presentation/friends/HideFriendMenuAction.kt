/*
 * Remembers a callback that hides the friend menu, rebuilt only when viewModel changes.
 */
package com.weldenia.presentation.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun HideFriendMenuAction(viewModel: FriendsViewModel): () -> Unit = remember(viewModel) {
    { viewModel.hideFriendMenu() }
}
