/*
 * Shows a full-screen information page chosen by a page-type string. infoContent turns the type
 * into a title and body pair. InfoScreen lays that out as a back button and title above the
 * scrollable body text. Unknown types get a generic title and an "Information unavailable." body
 * instead of failing. The screen calls onBack when the back icon is tapped.
 */
package com.weldenia.presentation.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors

@Composable
fun InfoScreen(
    pageType: String,
    onBack: () -> Unit
) {
    // infoContent reads string resources, so it is composable and must be called here inside
    // composition; first is the title and second is the body.
    val content = infoContent(pageType)
    val title = content.first
    val text = content.second

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
    ) {
        // The 12dp top padding on the title pushes it down relative to the icon button beside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            IconButton(onClick = onBack) {
                // With a null contentDescription, accessibility services get no label for this
                // button.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }

            Text(
                text = title,
                color = WeldeniaColors.textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 12.dp)
            )
        }

        // The two padding calls add up to 8dp on top and 8 + 32 = 40dp at the bottom. Because
        // verticalScroll comes after the padding, long legal texts scroll inside the padded area.
        Text(
            text = text,
            color = WeldeniaColors.textSecondary,
            fontSize = 14.sp,
            lineHeight = 21.sp,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 8.dp)
                .padding(bottom = 32.dp)
                .verticalScroll(rememberScrollState())
        )
    }
}

/**
 * Matches the exact keys "privacy", "terms" and "widget_help". The legal pages pair a localized
 * title with fixed text from LegalTexts.
 */
@Composable
private fun infoContent(pageType: String): Pair<String, String> {
    return when (pageType) {
        "privacy" -> stringResource(R.string.profile_privacy_policy) to LegalTexts.PRIVACY_POLICY
        "terms" -> stringResource(R.string.profile_terms_of_service) to LegalTexts.TERMS_OF_SERVICE
        "widget_help" -> {
            val title = stringResource(R.string.profile_widget_help)
            val step1Title = stringResource(R.string.widgets_help_step1_title)
            val step2Title = stringResource(R.string.widgets_help_step2_title)
            val step3Title = stringResource(R.string.widgets_help_step3_title)
            val step4Title = stringResource(R.string.widgets_help_step4_title)
            // Builds "1. <step1>\n2. <step2>\n3. <step3>\n4. <step4>", with no newline after the
            // last step, so the body has no trailing empty line.
            title to buildString {
                append("1. ").append(step1Title).append('\n')
                append("2. ").append(step2Title).append('\n')
                append("3. ").append(step3Title).append('\n')
                append("4. ").append(step4Title)
            }
        }
        else -> "Weldenia" to "Information unavailable."
    }
}
