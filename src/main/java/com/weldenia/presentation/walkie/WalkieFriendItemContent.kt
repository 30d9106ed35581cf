/*
 * Renders one friend row by list index, selected when its id equals the state's friendId.
 */
package com.weldenia.presentation.walkie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.weldenia.domain.model.Friend
import androidx.compose.runtime.State

/** Элемент выбора друга; выделен, если он выбран в текущем состоянии экрана. */
@Composable
internal fun WalkieFriendItemContent(
    items: List<Friend>,
    index: Int,
    viewModel: WalkieTalkieViewModel,
    state: State<WalkieTalkieUiState>,
) {
    // Throws if index is outside items.
    val friend = items[index]
    val isSelected = friend.id == readWalkieState(state).friendId
    // Keying on view model and friend reuses one callback until either changes.
    val rowClick = remember(viewModel, friend) {
        WalkieFriendSelectAction(viewModel, friend)
    }
    FriendSelectorItem(
        friend,
        isSelected,
        rowClick,
    )
}
