/*
 * Walks baseContext links from LocalContext until it reaches an Activity or a context that is no
 * ContextWrapper; remember keyed on the context reruns the walk only when the context changes.
 */
package com.weldenia.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The Activity behind LocalContext, unwrapping ContextWrappers; null when there is none.
 */
@Composable
fun rememberActivity(): Activity? {
    val context = LocalContext.current
    return remember(context) {
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        current as? Activity
    }
}
