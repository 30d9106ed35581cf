package com.weldenia.domain.model

/**
 * A widget offered on the widgets screen. Stored as JSON, so the field names are the stored keys.
 */
data class AppWidget(
    val id: String,
    val title: String,
    val subtitle: String,
    val type: WidgetType,
    val emoji: String,
    val isInstalled: Boolean = false
)
