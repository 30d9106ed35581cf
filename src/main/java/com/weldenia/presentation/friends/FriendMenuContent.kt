package com.weldenia.presentation.friends

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.weldenia.domain.model.Friend

/** Contents of the per-friend context menu shown in the DropdownMenu. */
internal fun FriendMenuContent(viewModel: FriendsViewModel, friend: Friend): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = { Text("Add widget") },
        onClick = AddWidgetForFriendAction(viewModel, friend)
    )
    DropdownMenuItem(
        text = { Text("Remove friend") },
        onClick = RemoveFriendAction(viewModel, friend)
    )
}
