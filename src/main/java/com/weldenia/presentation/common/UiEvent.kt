/*
 * One-off events that screens emit and CollectUiEvents dispatches; Share falls back to a default
 * title.
 */
package com.weldenia.presentation.common

sealed class UiEvent {
    data class Snackbar(val message: String) : UiEvent()
    data class Share(val text: String, val title: String = "Glowbook") : UiEvent()
    data class Navigate(val route: String) : UiEvent()
}
