/*
 * Wraps the view model's closeLogs call as a no-argument callback.
 */
package com.weldenia.presentation.walkie

internal class WalkieCloseLogsAction(
    private val viewModel: WalkieTalkieViewModel,
) : () -> Unit {
    override fun invoke() { viewModel.closeLogs() }
}
