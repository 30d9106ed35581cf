/*
 * Wraps the view model's clearLogs call as a no-argument callback.
 */
package com.weldenia.presentation.walkie

internal class WalkieClearLogsAction(
    private val viewModel: WalkieTalkieViewModel,
) : () -> Unit {
    override fun invoke() { viewModel.clearLogs() }
}
