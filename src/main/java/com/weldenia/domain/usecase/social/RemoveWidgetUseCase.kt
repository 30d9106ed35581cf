/*
 * Removes a widget by id through the widgets repository and returns its Result of Unit.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.WidgetsRepository

class RemoveWidgetUseCase(private val repo: WidgetsRepository) {
    suspend operator fun invoke(widgetId: String): Result<Unit> = repo.removeWidget(widgetId)
}
