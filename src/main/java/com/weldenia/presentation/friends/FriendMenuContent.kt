package com.weldenia.presentation.friends

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldenia.R
import com.weldenia.domain.model.Friend

/** Contents of the per-friend context menu shown in the DropdownMenu. */
internal fun FriendMenuContent(viewModel: FriendsViewModel, friend: Friend): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = { Text(stringResource(R.string.friends_add_widget)) },
        onClick = AddWidgetForFriendAction(viewModel, friend)
    )
    DropdownMenuItem(
        text = { Text(stringResource(R.string.friends_remove_friend)) },
        onClick = RemoveFriendAction(viewModel, friend)
    )
}
