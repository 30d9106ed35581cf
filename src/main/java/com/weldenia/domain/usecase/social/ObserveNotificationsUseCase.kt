/*
 * Returns the notifications repository's observeNotifications stream to callers unchanged.
 */
package com.weldenia.domain.usecase.social

import com.weldenia.domain.repository.NotificationsRepository

class ObserveNotificationsUseCase(private val repo: NotificationsRepository) {
    operator fun invoke() = repo.observeNotifications()
}
