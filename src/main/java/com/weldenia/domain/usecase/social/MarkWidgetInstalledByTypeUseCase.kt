/*
 * Marks a widget as installed by its WidgetType rather than by id, through the widgets repository,
 * and returns its Result of an AppWidget.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.WidgetType
import com.weldenia.domain.repository.WidgetsRepository

class MarkWidgetInstalledByTypeUseCase(private val repo: WidgetsRepository) {
    suspend operator fun invoke(type: WidgetType): Result<AppWidget> =
        repo.markWidgetInstalledByType(type)
}
