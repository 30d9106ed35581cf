/*
 * Wraps a shared SnackbarHostState so that invoking this object as a composable draws
 * WeldeniaSnackbarHost for it.
 */
package com.weldenia.presentation.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.weldenia.presentation.components.WeldeniaSnackbarHost

internal class MainScreenSnackbarHost(private val snackbarHostState: SnackbarHostState) {
    @Composable
    operator fun invoke() = WeldeniaSnackbarHost(snackbarHostState)
}
