/*
 * Reusable Compose pieces shared across screens: headers, a top bar, buttons, cards, menu and
 * setting rows, an invite card and a selection badge. None keeps state of its own. Values arrive
 * as parameters and taps leave as callbacks, so the caller owns things like a switch's checked
 * value or the invite card's loading flag. Colors come from WeldeniaColors, and the button and
 * card radii come from WeldeniaDimens. InviteCodeCard is built on DarkCard.
 */
package com.weldenia.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weldenia.R
import com.weldenia.presentation.theme.WeldeniaColors
import com.weldenia.presentation.theme.WeldeniaDimens

/** Title of a main tab, with optional trailing actions. */
@Composable
fun WeldeniaScreenHeader(
    title: String,
    modifier: Modifier = Modifier,
    actions: @Composable () -> Unit = {},
) {
    // The caller's modifier comes first, and the fixed paddings are added after it.
    Row(
        modifier = modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title takes the remaining width through weight, so the actions stay at the right
        // edge and a long title wraps instead of pushing them off.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = WeldeniaColors.textPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        // Actions are emitted inside the Row, so several composables passed here line up
        // horizontally.
        actions()
    }
}

/** Top bar of a pushed screen: back arrow, title, optional trailing actions. */
@Composable
fun WeldeniaTopBar(
    title: String,
    onBack: () -> Unit,
    actions: @Composable () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            // The auto-mirrored arrow flips in right-to-left layouts. Its content description
            // comes from resources, so screen readers announce the button.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.common_back),
                tint = WeldeniaColors.textPrimary,
            )
        }
        // Weighted between the back button and the actions like in WeldeniaScreenHeader, but
        // smaller: 20 sp semibold instead of 28 sp bold.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = WeldeniaColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
        actions()
    }
}

/**
 * fillMaxWidth and the 52 dp height follow the caller's modifier, so by default the button spans
 * its container at a fixed height.
 */
@Composable
fun OrangeButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(WeldeniaDimens.ButtonRadius.dp),
        colors = ButtonDefaults.buttonColors(containerColor = WeldeniaColors.orange, contentColor = Color.White),
    ) {
        Text(text = text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Rounded card in the palette's card color; clickable when [onClick] is given. */
@Composable
fun DarkCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // The click modifier comes after clip, so the ripple stays inside the rounded corners. Without
    // onClick nothing is added and the card takes no clicks.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(WeldeniaDimens.CardRadius.dp))
            .background(WeldeniaColors.card)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    ) {
        // Content is placed in a Column, so several children stack vertically.
        content()
    }
}

/** Menu row: icon, title, an optional value label and a chevron. */
@Composable
fun MenuRowItem(
    icon: ImageVector,
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // clickable comes before padding, so the whole padded row is the touch target, not just its
    // contents.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description. The title text next to it is what screen readers
        // announce.
        Icon(icon, contentDescription = null, tint = WeldeniaColors.textPrimary, modifier = Modifier.size(22.dp))
        Spacer(Modifier.width(14.dp))
        // The weight pushes the optional label and the chevron to the end of the row.
        Text(text = title, modifier = Modifier.weight(1f), color = WeldeniaColors.textPrimary, fontSize = 16.sp)
        if (label != null) {
            Text(text = label, color = WeldeniaColors.textSecondary, fontSize = 14.sp)
        }
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = WeldeniaColors.textSecondary,
        )
    }
}

/** Title, subtitle and a switch. The switch only reports the tap; [checked] decides what it shows. */
@Composable
fun SettingToggleRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the weight, so the switch keeps its natural size at the end.
        Column(Modifier.weight(1f)) {
            Text(text = title, color = WeldeniaColors.textPrimary, fontSize = 16.sp)
            Text(text = subtitle, color = WeldeniaColors.textSecondary, fontSize = 13.sp)
        }
        // onToggle gets no argument, so the caller must flip its stored value itself. If it does
        // not, the next recomposition shows the old position again.
        Switch(
            checked = checked,
            onCheckedChange = { onToggle() },
            colors = SwitchDefaults.colors(checkedTrackColor = WeldeniaColors.orange, checkedThumbColor = Color.White),
        )
    }
}

/** The user's invite code with copy and share buttons; a spinner stands in while it loads. */
@Composable
fun InviteCodeCard(
    code: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onCopy: () -> Unit = {},
    onShare: () -> Unit = {},
) {
    // DarkCard is used without onClick, so only the two icon buttons respond to taps.
    DarkCard(modifier) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.friends_invite_code_title),
                    color = WeldeniaColors.textSecondary,
                    fontSize = 13.sp,
                )
                // The spinner takes the code's place while the title and subtitle stay, so the
                // card keeps much of its layout while loading.
                if (isLoading) {
                    CircularProgressIndicator(Modifier.padding(vertical = 6.dp).size(22.dp), color = WeldeniaColors.orange, strokeWidth = 2.dp)
                } else {
                    Text(text = code, color = WeldeniaColors.orange, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
                Text(text = subtitle, color = WeldeniaColors.textSecondary, fontSize = 13.sp)
            }
            // Both buttons only call back. Copying to the clipboard and opening a share sheet are
            // left to the caller.
            IconButton(onClick = onCopy) {
                Icon(Icons.Outlined.ContentCopy, contentDescription = null, tint = WeldeniaColors.textPrimary)
            }
            IconButton(onClick = onShare) {
                Icon(Icons.Outlined.Share, contentDescription = null, tint = WeldeniaColors.textPrimary)
            }
        }
    }
}

/** Round tick in a corner of a selectable tile: filled orange when selected, an outline otherwise. */
@Composable
fun SelectionBadge(selected: Boolean, modifier: Modifier = Modifier) {
    // Modifier order matters here. Padding first insets the badge from the tile corner, then size,
    // clip and background draw the 22 dp circle, and the white border is drawn over the fill.
    Box(
        modifier = modifier
            .padding(6.dp)
            .size(22.dp)
            .clip(CircleShape)
            .background(if (selected) WeldeniaColors.orange else Color.Black.copy(alpha = 0.3f))
            .border(2.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // An unselected badge stays empty and shows only the translucent fill inside the white
        // ring.
        if (selected) {
            // A 14 dp tick in a 22 dp circle leaves 4 dp on each side, 2 dp of it under the
            // border.
            Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White, modifier = Modifier.size(14.dp))
        }
    }
}

