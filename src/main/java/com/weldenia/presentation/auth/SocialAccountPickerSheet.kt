/*
 * Shows a full-height modal bottom sheet where the user picks one of the social accounts offered
 * for a sign-in provider, or chooses to add another. SocialAccountPickerSheet builds the header,
 * one SocialAccountRow per account, the add-account row and the legal text. Each row gets its
 * avatar colour from avatarColorFor and its letter from the first character of the display name.
 * displayLabel turns the provider into the name shown in the "via" line. The sheet keeps no state
 * beyond its expand state, and every tap or dismissal goes back out through the caller's
 * callbacks.
 */
package com.weldenia.presentation.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.weldenia.R
import com.weldenia.core.auth.SocialAccountOption
import com.weldenia.domain.model.AuthMethod
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * Bottom-sheet picker listing the accounts available for a social provider:
 * a logo on an orange gradient, title + subtitle, divider-separated account
 * rows, then "Add another account" and the legal footnote.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SocialAccountPickerSheet(
    provider: AuthMethod,
    accounts: List<SocialAccountOption>,
    onDismiss: () -> Unit,
    onAccountSelected: (SocialAccountOption) -> Unit,
    onAddAccount: () -> Unit,
) {
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no half-open
    // resting point.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isGoogle = provider == AuthMethod.GOOGLE
    // This is resolved on every composition, even for Google where it is not shown, and it must
    // stay in composable scope because the PHONE branch reads a string resource.
    val providerLabel = displayLabel(provider)

    // Swipe-down and scrim taps are forwarded to onDismiss, so the caller decides when the sheet
    // leaves the composition.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color(0xFF1C1428),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Logo halo on an orange gradient.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(WeldeniaColors.Orange, WeldeniaColors.OrangeDark),
                        ),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The null contentDescription marks the logo as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.weldenia_logo),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                )
            }

            Spacer(Modifier.height(18.dp))

            Text(
                text = stringResource(R.string.auth_select_account),
                color = WeldeniaColors.TextPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.auth_to_work_with),
                color = WeldeniaColors.TextSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // The provider line appears only for non-Google providers, so a Google sheet shows
            // just the title and subtitle.
            if (!isGoogle) {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.auth_via) + providerLabel,
                    color = WeldeniaColors.Orange,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.height(22.dp))

            // A divider follows every account row, including the last, which also separates the
            // list from the add-account row. With an empty list only the add-account row and the
            // footnote remain. Each click lambda captures its own acct, so a tap reports exactly
            // that account.
            accounts.forEach { acct ->
                SocialAccountRow(
                    option = acct,
                    onClick = { onAccountSelected(acct) },
                )
                Divider(color = WeldeniaColors.Divider)
            }

            // Clipping comes before clickable so the ripple stays inside the rounded corners.
            // Padding comes after it, so the vertical padding is part of the touch target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .clickable(onClick = onAddAccount)
                    .padding(vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                    tint = WeldeniaColors.TextPrimary,
                    modifier = Modifier.size(22.dp),
                )
                Spacer(Modifier.size(14.dp))
                Text(
                    text = stringResource(R.string.auth_add_account),
                    color = WeldeniaColors.TextPrimary,
                    fontSize = 16.sp,
                )
            }

            Spacer(Modifier.height(18.dp))

            Text(
                text = stringResource(R.string.auth_social_legal_desc),
                color = WeldeniaColors.TextSecondary.copy(alpha = 0.8f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
            )

            Spacer(Modifier.height(12.dp))
        }
    }
}

@Composable
private fun SocialAccountRow(
    option: SocialAccountOption,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 0.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Avatar circle with the first letter of display name.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(avatarColorFor(option.displayName)),
            contentAlignment = Alignment.Center,
        ) {
            // A blank display name shows an empty avatar instead of failing. Char.uppercase()
            // returns a String, so some characters can expand to more than one letter.
            Text(
                text = option.displayName.firstOrNull()?.uppercase() ?: "",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.size(14.dp))
        Column {
            Text(
                text = option.displayName,
                color = WeldeniaColors.TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text = option.email,
                color = WeldeniaColors.TextSecondary,
                fontSize = 13.sp,
            )
        }
    }
}

/** Deterministic palette so the same account always renders the same colour. */
private fun avatarColorFor(displayName: String): Color {
    val palette = listOf(
        Color(0xFF7C3AED), Color(0xFF2563EB), Color(0xFF059669),
        Color(0xFFDB2777), Color(0xFFD97706),
    )
    // hashCode can be negative, and the index has to land in 0 until palette.size. For example, a
    // hash of -7 gives -7.mod(5) = 3, then (3 + 5) % 5 = 3, which picks the pink entry. A hash of
    // 12 gives 2. Because String.hashCode depends only on the characters, equal names always get
    // equal colours.
    val idx = (displayName.hashCode().mod(palette.size) + palette.size) % palette.size
    return palette[idx]
}

@Composable
private fun displayLabel(method: AuthMethod): String = when (method) {
    AuthMethod.GOOGLE -> "Google"
    AuthMethod.FACEBOOK -> "Facebook"
    AuthMethod.VK -> "VK"
    AuthMethod.TIKTOK -> "TikTok"
    AuthMethod.EMAIL -> "Email"
    AuthMethod.PHONE -> stringResource(R.string.auth_method_phone)
}
