/*
 * Shows a static logo, the app name and a spinner while watching SplashViewModel.sessionValid, and
 * navigates once that three-way value settles. A null value means the check is still running, and
 * nothing happens. True leads to Main and false to Welcome. The navigation call sits in a
 * LaunchedEffect keyed on the value, so it runs when the value changes rather than on every
 * recomposition.
 */
package com.weldenia.presentation.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldenia.R

/**
 * Logo and name while SplashViewModel checks the stored session; then hands over to Main for a
 * valid session, or to Welcome.
 */
@Composable
fun SplashScreen(
    onNavigateToWelcome: () -> Unit,
    onNavigateToMain: () -> Unit,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    // collectAsState starts from the StateFlow's current value, which is null until the view
    // model's check completes.
    val sessionValid by viewModel.sessionValid.collectAsState()

    // The effect restarts only when sessionValid changes. For example, a change from null to true
    // calls onNavigateToMain once, and later recompositions with true do not navigate again.
    LaunchedEffect(sessionValid) {
        when (sessionValid) {
            true -> onNavigateToMain()
            false -> onNavigateToWelcome()
            // No navigation happens here, and the spinner below keeps turning.
            null -> Unit
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Image(
                painter = painterResource(R.drawable.weldenia_logo),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
            )
            Text(
                text = stringResource(R.string.app_name),
                style = MaterialTheme.typography.headlineLarge,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onBackground,
            )
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 3.dp,
            )
        }
    }
}
