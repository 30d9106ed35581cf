/*
 * Syncs the installed status of home-screen widgets through the widgets repository and returns its
 * Result of Unit.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.WidgetsRepository

class SyncHomescreenWidgetStatusUseCase(private val repo: WidgetsRepository) {
    suspend operator fun invoke(): Result<Unit> = repo.syncHomescreenInstalledStatus()
}
