/*
 * Remembers a callback that shows the menu for this friend's id, rebuilt only when viewModel or
 * friend changes.
 */
package com.weldenia.presentation.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldenia.domain.model.Friend

@Composable
internal fun ShowFriendMenuAction(viewModel: FriendsViewModel, friend: Friend): () -> Unit = remember(viewModel, friend) {
    { viewModel.showFriendMenu(friend.id) }
}
