/*
 * Draws one friends-list row for items[index], reading the shared FriendsUiState through
 * stateDelegate to decide whether this row's dropdown is open. Taps go to handler objects built
 * from the view model and the friend: PokeFriendAction for the orange button, ShowFriendMenuAction
 * for the menu icon, and HideFriendMenuAction for dismissal. The menu's items come from
 * FriendMenuContent.
 */
package com.weldenia.presentation.friends

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.domain.model.Friend
import com.weldenia.presentation.theme.WeldeniaColors
import image.AvatarImage

/**
 * Row of the friends list: avatar with online dot, name and invite code,
 * an action button and a menu button with its dropdown.
 */
@Composable
internal fun FriendRowContent(
    items: List<Friend>,
    index: Int,
    viewModel: FriendsViewModel,
    stateDelegate: State<FriendsUiState>
) {
    // index must lie in 0 until items.size, or this throws IndexOutOfBoundsException.
    val friend = items[index]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            AvatarImage(
                friend.avatarUrl,
                friend.name,
                Modifier
                    .size(52.dp)
                    .clip(CircleShape)
            )
            // The dot is declared after the avatar in the same Box, so it draws on top, at the
            // avatar's bottom-right corner.
            if (friend.isOnline) {
                Box(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .size(14.dp)
                        .clip(CircleShape)
                        .background(WeldeniaColors.online)
                )
            }
        }
        // weight(1f) gives the text column all width left after the fixed-size avatar and buttons,
        // so the two buttons stay at the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 14.dp)
        ) {
            Text(
                text = friend.name,
                color = WeldeniaColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            // A code that is empty or only whitespace hides the second line, leaving just the
            // name.
            if (friend.inviteCode.isNotBlank()) {
                Text(
                    text = friend.inviteCode,
                    color = WeldeniaColors.textSecondary,
                    fontSize = 12.sp
                )
            }
        }
        // Clip and background come before clickable, so the touch ripple is clipped to the rounded
        // shape. Padding comes after it, so the padded area also takes taps.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .background(WeldeniaColors.orange)
                .clickable(onClick = PokeFriendAction(viewModel, friend))
                .padding(horizontal = 14.dp, vertical = 8.dp)
        ) {
            Text(text = "👆", fontSize = 18.sp)
        }
        Box {
            val onMenuClick = ShowFriendMenuAction(viewModel, friend)
            IconButton(onClick = onMenuClick) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            // Reading stateDelegate.value here recomposes the row when the state changes. With
            // friendMenuId "42", only the row whose friend.id is "42" is expanded. With null,
            // every row's menu is closed.
            val menuExpanded = stateDelegate.value.friendMenuId == friend.id
            val onDismissMenu = HideFriendMenuAction(viewModel)
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = onDismissMenu
            ) {
                // The value FriendMenuContent returns is called with the dropdown's ColumnScope as
                // this, so its items are laid out in the menu column.
                FriendMenuContent(viewModel, friend)(this)
            }
        }
    }
}
