/*
 * Stores the given user, or null, as the current user state.
 */
package com.weldenia.presentation.upload

import com.weldenia.domain.model.User

fun UploadViewModel.onCurrentUserChanged(user: User?) {
    _currentUser.value = user
}
