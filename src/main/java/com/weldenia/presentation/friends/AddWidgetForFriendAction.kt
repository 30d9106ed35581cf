/*
 * Wraps adding a widget for a friend in a remembered callback, rebuilt only when viewModel or
 * friend changes.
 */
package com.weldenia.presentation.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldenia.domain.model.Friend

@Composable
internal fun AddWidgetForFriendAction(viewModel: FriendsViewModel, friend: Friend): () -> Unit = remember(viewModel, friend) {
    { viewModel.addWidgetForFriend(friend.id) }
}
