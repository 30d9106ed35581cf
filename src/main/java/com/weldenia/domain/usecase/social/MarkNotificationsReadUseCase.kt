/*
 * Marks all notifications as read through the notifications repository and returns its Result of
 * Unit.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.core.utils.Result
import com.weldenia.domain.repository.NotificationsRepository

class MarkNotificationsReadUseCase(private val repo: NotificationsRepository) {
    suspend operator fun invoke(): Result<Unit> = repo.markAllRead()
}
