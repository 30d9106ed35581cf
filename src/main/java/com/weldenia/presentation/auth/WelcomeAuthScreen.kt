/*
 * Builds the sign-in screen from the state flows of WelcomeAuthViewModel. The screen shows a phone
 * mockup, a Google button, legal links and a snackbar host. On each recomposition it picks one of
 * three layouts: the new-user confirmation form on its own, the main layout with the account
 * picker sheet, or the main layout alone. Two effects react to state changes: one navigates on
 * success, and the other shows each message once and then clears it. Button taps and text edits go
 * back to the view model, and the composables below only render what they are given.
 */
package com.weldenia.presentation.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.weldenia.R
import com.weldenia.core.utils.rememberActivity
import com.weldenia.domain.model.AuthMethod
import com.weldenia.presentation.theme.WeldeniaColors

/**
 * Reads four flows and returns early when a new user must be confirmed, so nothing after that
 * branch is composed then. Navigation callbacks come from the caller, and the view model defaults
 * to the Hilt-provided instance.
 */
@Composable
fun WelcomeAuthScreen(
    onNavigateToPrivacy: () -> Unit,
    onNavigateToTerms: () -> Unit,
    onNavigateToMain: () -> Unit,
    viewModel: WelcomeAuthViewModel = hiltViewModel()
) {
    // collectAsState makes every emission of these flows trigger recomposition of this function.
    val lastAuthMethod by viewModel.lastAuthMethod.collectAsState()
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps one host across recompositions, and the same instance goes to the
    // confirmation form, so messages appear whichever layout is showing.
    val snackbarHostState = remember { SnackbarHostState() }
    val message by viewModel.message.collectAsState()
    val activity = rememberActivity()

    // Keyed on the flag, so the effect restarts only when isSuccess changes value; the check skips
    // the false case, and onNavigateToMain runs once per flip to true, not on every recomposition.
    LaunchedEffect(uiState.isSuccess) {
        if (uiState.isSuccess) {
            onNavigateToMain()
        }
    }
    // showSnackbar suspends until the snackbar is dismissed or times out, and only then is
    // clearMessage called. If message changes meanwhile, this coroutine is cancelled and restarted
    // with the new text. Clearing back to null lets an identical message later change the key
    // again and show.
    LaunchedEffect(message) {
        message?.let {
            snackbarHostState.showSnackbar(it)
            viewModel.clearMessage()
        }
    }

    // A non-null pendingNewUser replaces the whole screen, picker included; the confirmation form
    // gets the name, the busy flag and the handlers for edit, cancel and confirm.
    uiState.pendingNewUser?.let { newUser ->
        NewUserConfirmationScreen(
            email = newUser.email,
            confirmationName = uiState.confirmationName,
            isConfirming = uiState.isConfirmingProfile,
            onConfirmationNameChange = viewModel::onConfirmationNameChange,
            onCancel = viewModel::cancelNewUserConfirmation,
            onConfirm = viewModel::confirmNewUserProfile,
            snackbarHostState = snackbarHostState
        )
        // Returning here skips the picker and the main layout while confirmation is pending.
        return
    }

    // The sheet is composed alongside the main layout, not instead of it. Arguments are
    // positional, so their order must match the sheet's parameter list. The last lambda starts
    // signInWithGoogle with the same activity the main button uses.
    if (uiState.pickerProvider == AuthMethod.GOOGLE) {
        SocialAccountPickerSheet(
            AuthMethod.GOOGLE,
            uiState.pickerAccounts,
            viewModel::dismissPicker,
            viewModel::onGoogleAccountSelected,
            { viewModel.signInWithGoogle(activity) }
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Color(0xFF1A0B2E), Color(0xFF0A0612), Color(0xFF000000))
                )
            )
    ) {
        // windowInsetsPadding keeps the column clear of the status and navigation bars, and the
        // fixed padding is added inside that.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 24.dp, vertical = 28.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            // The overlay is given 210 by 300 dp, the same size AuthPhonePreview sets for itself,
            // so while loading it covers exactly the mockup, centred on top of it.
            Box(contentAlignment = Alignment.Center) {
                AuthPhonePreview()
                if (uiState.isLoading) {
                    AuthLoadingOverlay(Modifier.width(210.dp).height(300.dp))
                }
            }

            Spacer(modifier = Modifier.height(28.dp))

            Text(
                text = "Weldenia",
                color = WeldeniaColors.textPrimary,
                fontSize = 34.sp,
                fontWeight = FontWeight.Black
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.auth_welcome_desc),
                color = WeldeniaColors.textPrimary.copy(alpha = 0.88f),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                modifier = Modifier.padding(horizontal = 8.dp)
            )

            Spacer(modifier = Modifier.height(36.dp))

            // Both dividers take weight 1f, so they split equally whatever width the centred label
            // leaves.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    color = WeldeniaColors.textPrimary.copy(alpha = 0.25f)
                )
                Text(
                    text = stringResource(R.string.auth_sign_in_with),
                    color = WeldeniaColors.textPrimary.copy(alpha = 0.9f),
                    fontSize = 14.sp,
                    modifier = Modifier.padding(horizontal = 14.dp)
                )
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    color = WeldeniaColors.textPrimary.copy(alpha = 0.25f)
                )
            }

            Spacer(modifier = Modifier.height(22.dp))

            // The badge shows only when the last method was GOOGLE; isLoading turns off the
            // button's click so a second sign-in can't start while one is running.
            GoogleSignInButton(
                isRecent = (lastAuthMethod == AuthMethod.GOOGLE),
                isLoading = uiState.isLoading,
                onClick = { viewModel.signInWithGoogle(activity) }
            )

            Spacer(modifier = Modifier.height(28.dp))

            AuthLegalText(
                onNavigateToPrivacy = onNavigateToPrivacy,
                onNavigateToTerms = onNavigateToTerms
            )

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Declared after the column inside the Box, so it is drawn on top of it, anchored to the
        // bottom centre.
        SnackbarHost(
            snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}

/**
 * Stateless form: the name lives in the caller and comes back through onConfirmationNameChange.
 * The back arrow calls onCancel and the bottom button calls onConfirm, unless a confirmation is
 * already running.
 */
@Composable
private fun NewUserConfirmationScreen(
    email: String,
    confirmationName: String,
    isConfirming: Boolean,
    onConfirmationNameChange: (String) -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.background)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 28.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A full-width Box with the default top-start alignment pins the arrow to the leading
            // edge; the auto-mirrored icon flips in right-to-left layouts.
            Box(modifier = Modifier.fillMaxWidth()) {
                // Modifier order matters: size then clickable makes the whole 34 dp square
                // tappable, and the padding after it only insets the drawn glyph by 4 dp.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.common_back),
                    tint = WeldeniaColors.textPrimary,
                    modifier = Modifier
                        .size(34.dp)
                        .clickable(onClick = onCancel)
                        .padding(4.dp)
                )
            }

            Spacer(modifier = Modifier.height(34.dp))

            Text(
                text = stringResource(R.string.auth_confirm_title),
                color = WeldeniaColors.textPrimary,
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 48.sp
            )

            Spacer(modifier = Modifier.height(64.dp))

            // BottomEnd alignment puts the 44 dp check badge over the lower-right corner of the
            // 154 dp avatar.
            Box(contentAlignment = Alignment.BottomEnd) {
                Box(
                    modifier = Modifier
                        .size(154.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFF23878)),
                    contentAlignment = Alignment.Center
                ) {
                    // Trims, takes the first character and uppercases it; for example "  ana"
                    // gives "A", while an empty or all-blank name falls back to "?".
                    Text(
                        text = confirmationName.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "?",
                        color = Color.White,
                        fontSize = 72.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }

                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(WeldeniaColors.orange),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.Check,
                        null,
                        modifier = Modifier.size(22.dp),
                        tint = Color.White
                    )
                }
            }

            Spacer(modifier = Modifier.height(42.dp))

            // Controlled field: it shows only what the caller passes back as confirmationName
            // after each onConfirmationNameChange call.
            TextField(
                value = confirmationName,
                onValueChange = onConfirmationNameChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "Name") },
                singleLine = true,
                shape = RoundedCornerShape(32.dp)
            )
            Text(
                text = email,
                color = WeldeniaColors.textSecondary,
                fontSize = 13.sp,
                modifier = Modifier.padding(top = 8.dp)
            )

            // The weighted spacer takes all leftover height, pushing the privacy note and button
            // to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.auth_name_privacy),
                color = WeldeniaColors.textPrimary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                modifier = Modifier.padding(horizontal = 12.dp)
            )

            Spacer(modifier = Modifier.height(28.dp))

            // While isConfirming is true the click is disabled and the fill drops to 65% alpha, so
            // repeat taps do nothing until the caller clears the flag.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .clip(RoundedCornerShape(35.dp))
                    .background(if (isConfirming) WeldeniaColors.orange.copy(alpha = 0.65f) else WeldeniaColors.orange)
                    .clickable(enabled = !isConfirming, onClick = onConfirm),
                contentAlignment = Alignment.Center
            ) {
                // A spinner replaces the label during confirmation; the box keeps its 70 dp
                // height, so the layout doesn't jump.
                if (isConfirming) CircularProgressIndicator(modifier = Modifier.size(26.dp), color = Color.White)
                else Text(
                    text = stringResource(R.string.auth_confirm_action),
                    color = Color.White,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(10.dp))
        }

        // Uses the host state from the caller, so a message raised during confirmation appears on
        // this form.
        SnackbarHost(
            snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(16.dp)
        )
    }
}

/**
 * Static decoration with no inputs: a fixed 210 by 300 dp frame whose 10 dp white padding forms a
 * bezel around a dark, rounded inner screen.
 */
@Composable
private fun AuthPhonePreview() {
    Box(
        modifier = Modifier
            .width(210.dp)
            .height(300.dp)
            .clip(RoundedCornerShape(34.dp))
            .background(Color.White.copy(alpha = 0.95f))
            .padding(10.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(26.dp))
                .background(Color(0xFF120A1E))
                .padding(horizontal = 14.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed clock text for the mockup; nothing here reads the real time.
            Text(
                text = "02:14",
                color = WeldeniaColors.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(14.dp))

            // 4x4 icon grid; the top-left icon is highlighted
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The grid is 4 tiles of 34 dp with 3 gaps of 8 dp, which is 160 dp wide. The
                // inner width is 210 − 2×10 − 2×14 = 162 dp, so the row fits with 2 dp to spare,
                // and larger tiles or gaps would overflow it.
                repeat(4) { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        repeat(4) { col ->
                            val style = if (row == 0 && col == 0) {
                                listOf(Color(0xFFB57BFF), Color(0xFF7C3AED))
                            } else listOf(Color(0xFF3A2F4D), Color(0xFF2A2038))
                            Box(
                                modifier = Modifier
                                    .size(34.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(Brush.linearGradient(style)),
                                contentAlignment = Alignment.Center
                            ) {
                                if (row == 0 && col == 0) {
                                    // The 30 dp inner tile inside a 34 dp cell leaves a 2 dp ring
                                    // of the outer gradient showing on each side.
                                    Box(
                                        modifier = Modifier
                                            .size(30.dp)
                                            .clip(RoundedCornerShape(8.dp))
                                            .background(
                                                Brush.linearGradient(
                                                    listOf(Color(0xFFFFB347), Color(0xFFB57BFF))
                                                )
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            // Page indicator dots
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Three dots: the first is 7 dp and fully opaque, the others are 6 dp at 35%
                // alpha.
                repeat(3) { i ->
                    Box(
                        modifier = Modifier
                            .size(if (i == 0) 7.dp else 6.dp)
                            .clip(CircleShape)
                            .background(
                                if (i == 0) WeldeniaColors.textPrimary else WeldeniaColors.textPrimary.copy(alpha = 0.35f)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Round white "G" button. isRecent adds a badge above it, and isLoading makes it ignore taps
 * without changing its look.
 */
@Composable
private fun GoogleSignInButton(
    isRecent: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.TopCenter) {
            if (isRecent) {
                // offset moves the badge up 10 dp while drawing only, so it doesn't change the
                // Box's measured size and can reach above its top.
                Text(
                    text = stringResource(R.string.auth_recent),
                    color = WeldeniaColors.textPrimary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .offset(x = 0.dp, y = (-10).dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFF3A3A3C))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )
            }
            // The 14 dp top padding, applied only with the badge, drops the circle below it. As
            // the later child, the circle is drawn over the badge where they meet.
            Box(
                modifier = Modifier
                    .padding(top = if (isRecent) 14.dp else 0.dp)
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(Color.White)
                    .clickable(enabled = !isLoading, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "G",
                    color = Color(0xFF4285F4),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}

/**
 * Joins five string resources into one paragraph, in the fixed order prefix, terms, joiner,
 * privacy, suffix. Only the terms and privacy spans are clickable.
 */
@Composable
private fun AuthLegalText(
    onNavigateToPrivacy: () -> Unit,
    onNavigateToTerms: () -> Unit
) {
    val prefix = stringResource(R.string.auth_legal_prefix)
    val terms = stringResource(R.string.auth_terms)
    val and = stringResource(R.string.auth_legal_and)
    val privacy = stringResource(R.string.auth_privacy)
    val suffix = stringResource(R.string.auth_legal_suffix)
    // Sentence order is set by these appends, so the resource texts, including any spaces, must
    // read correctly when joined in this order.
    val annotated = buildAnnotatedString {
        withStyle(SpanStyle(color = WeldeniaColors.textPrimary.copy(alpha = 0.75f), fontSize = 12.sp)) {
            append(prefix)
        }
        // LinkAnnotation.Clickable calls its listener when this span is tapped, with no URL
        // opened. The tag only labels the span, and the underline style is nested inside so it
        // covers just the link text.
        withLink(LinkAnnotation.Clickable(tag = "terms", linkInteractionListener = { onNavigateToTerms() })) {
            withStyle(
                SpanStyle(
                    color = WeldeniaColors.textPrimary.copy(alpha = 0.9f),
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(terms)
            }
        }
        withStyle(SpanStyle(color = WeldeniaColors.textPrimary.copy(alpha = 0.75f), fontSize = 12.sp)) {
            append(and)
        }
        // Same pattern as the terms link, routing taps on the privacy span to onNavigateToPrivacy.
        withLink(LinkAnnotation.Clickable(tag = "privacy", linkInteractionListener = { onNavigateToPrivacy() })) {
            withStyle(
                SpanStyle(
                    color = WeldeniaColors.textPrimary.copy(alpha = 0.9f),
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(privacy)
            }
        }
        withStyle(SpanStyle(color = WeldeniaColors.textPrimary.copy(alpha = 0.75f), fontSize = 12.sp)) {
            append(suffix)
        }
    }

    // A plain Text with an annotated string handles the link taps itself, so no separate click
    // modifier is needed here.
    Text(
        text = annotated,
        modifier = Modifier.padding(horizontal = 4.dp),
        textAlign = TextAlign.Center,
        lineHeight = 18.sp
    )
}
