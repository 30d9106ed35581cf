/*
 * Marks one widget as installed by its id through the widgets repository and returns a Result of
 * Unit.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.WidgetsRepository

class MarkWidgetInstalledUseCase(private val repo: WidgetsRepository) {
    suspend operator fun invoke(widgetId: String): Result<Unit> =
        repo.markWidgetInstalled(widgetId)
}
