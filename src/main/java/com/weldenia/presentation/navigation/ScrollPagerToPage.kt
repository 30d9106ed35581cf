/*
 * Suspends until the pager jumps to the given page without animating.
 */
package com.weldenia.presentation.navigation

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToPage(pagerState: PagerState, page: Int) = pagerState.scrollToPage(page)
