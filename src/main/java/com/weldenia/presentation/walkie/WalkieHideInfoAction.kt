/*
 * Wraps the view model's hideInfo call as a no-argument callback.
 */
package com.weldenia.presentation.walkie

internal class WalkieHideInfoAction(
    private val viewModel: WalkieTalkieViewModel,
) : () -> Unit {
    override fun invoke() { viewModel.hideInfo() }
}
