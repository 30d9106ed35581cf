package com.weldenia.presentation.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.weldenia.presentation.components.WeldeniaSnackbarHost

/**
 * Shows snackbars posted to the caller's snackbarHostState through the app's own host.
 */
internal class MainScreenSnackbarHost(private val snackbarHostState: SnackbarHostState) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) = WeldeniaSnackbarHost(snackbarHostState)
}
