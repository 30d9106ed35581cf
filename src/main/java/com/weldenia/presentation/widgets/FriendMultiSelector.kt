/*
 * Renders a horizontally scrolling row with an "all friends" entry first, then one avatar entry
 * per friend, and every entry can be tapped. The composable keeps no selection state of its own.
 * It reads selectedFriendIds from the caller and reports taps through onSelectAllFriends and
 * onToggleFriend, so the badges change only after the caller updates that set. Each badge's state
 * is worked out again on every recomposition.
 */
package com.weldenia.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.domain.model.Friend
import com.weldenia.presentation.components.SelectionBadge
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * Reusable multi-select friend selector: an "all friends" entry followed by
 * one avatar entry per friend in a horizontally scrolling row.
 */
@Composable
internal fun FriendMultiSelector(
    friends: List<Friend>,
    selectedFriendIds: Set<String>,
    onSelectAllFriends: () -> Unit,
    onToggleFriend: (Friend) -> Unit,
    modifier: Modifier = Modifier
) {
    // True only when every friend's id is in the set, and false for an empty friend list, so the
    // "all" badge shows unselected then. For example, friends a and b with set {a} give false,
    // while set {a, b, c} gives true because extra ids are ignored.
    val allSelected = friends.isNotEmpty() && friends.all { it.id in selectedFriendIds }

    // The scroll state is remembered, so the scroll position survives recomposition.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Column(
            modifier = Modifier.clickable(onClick = onSelectAllFriends),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box stacks its children in order, so the badge drawn last sits on top of the top-end
            // corner of the 64.dp circle.
            Box(modifier = Modifier.size(64.dp)) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .background(Color(0xFF7B5EA7)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.widgets_all_short),
                        color = WeldeniaColors.textPrimary,
                        fontWeight = FontWeight.SemiBold
                    )
                }
                SelectionBadge(allSelected, Modifier.align(Alignment.TopEnd))
            }
            Text(
                stringResource(R.string.widgets_for_all_friends),
                modifier = Modifier.padding(top = 6.dp),
                color = WeldeniaColors.textSecondary,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        }

        // Entries follow list order, and friends sharing an id would show the same selected state.
        for (friend in friends) {
            val isSelected = friend.id in selectedFriendIds

            // A tap only hands the friend to the caller through toggleFriend, and the caller does
            // the actual toggling.
            Column(
                modifier = Modifier.clickable(onClick = { toggleFriend(onToggleFriend, friend) }),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.size(64.dp)) {
                    AsyncImage(
                        model = friend.avatarUrl,
                        contentDescription = friend.name,
                        modifier = Modifier.fillMaxSize().clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    SelectionBadge(isSelected, Modifier.align(Alignment.TopEnd))
                }
                Text(
                    friend.name,
                    modifier = Modifier.padding(top = 6.dp),
                    color = WeldeniaColors.textSecondary,
                    fontSize = 12.sp
                )
            }
        }
    }
}

/**
 * Passes the tapped friend straight to the caller's callback and does nothing else.
 */
private fun toggleFriend(onToggleFriend: (Friend) -> Unit, friend: Friend) {
    onToggleFriend(friend)
}
