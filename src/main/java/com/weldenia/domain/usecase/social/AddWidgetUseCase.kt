/*
 * Adds a widget of the given WidgetType through the widgets repository and returns its Result of
 * an AppWidget.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.WidgetType
import com.weldenia.domain.repository.WidgetsRepository

class AddWidgetUseCase(private val repo: WidgetsRepository) {
    suspend operator fun invoke(type: WidgetType): Result<AppWidget> = repo.addWidget(type)
}
