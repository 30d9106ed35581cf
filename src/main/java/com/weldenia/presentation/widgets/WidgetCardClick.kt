/*
 * A zero-argument callback that passes one fixed widget to the view model's onWidgetCardClick.
 */
package com.weldenia.presentation.widgets

import com.weldenia.domain.model.AppWidget

internal class WidgetCardClick(
    private val viewModel: WidgetsViewModel,
    private val widget: AppWidget,
) : () -> Unit {
    override fun invoke() = viewModel.onWidgetCardClick(widget)
}
