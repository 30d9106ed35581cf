/*
 * Returns the widgets repository's observeWidgets stream to callers unchanged.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.domain.repository.WidgetsRepository

class ObserveWidgetsUseCase(private val repo: WidgetsRepository) {
    operator fun invoke() = repo.observeWidgets()
}
