/*
 * Starts an animated scroll of the contacts list in the receiver scope and returns at once without
 * waiting.
 */
package com.weldenia.presentation.friends

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.scrollContactsToIndex(
    listState: LazyListState,
    index: Int
) {
    launch { listState.animateScrollToItem(index) }
}
