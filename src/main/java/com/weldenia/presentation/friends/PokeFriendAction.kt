/*
 * Remembers a callback that pokes the friend by id, rebuilt only when viewModel or friend changes.
 */
package com.weldenia.presentation.friends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldenia.domain.model.Friend

@Composable
internal fun PokeFriendAction(viewModel: FriendsViewModel, friend: Friend): () -> Unit = remember(viewModel, friend) {
    { viewModel.pokeFriend(friend.id) }
}
