/*
 * Immutable bundle of app preferences whose defaults apply to any field left unset.
 */
package com.weldenia.data.local

data class AppSettings(
    val persistentNotificationPanel: Boolean = true,
    val walkieTalkieEnabled: Boolean = true,
    val language: String = "English",
    val appearance: String = "Automatic",
)
