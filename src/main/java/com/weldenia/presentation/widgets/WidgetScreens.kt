/*
 * Compose screens for the widgets feature: a widget list, a four-step help walkthrough, an add
 * flow and a manage flow, plus a private pin confirmation dialog and photo preview that those
 * flows share. Each screen collects WidgetsViewModel.uiState and keeps its own selection in
 * remembered state: a size id string and an immutable set of friend ids. The add and manage
 * screens fill that selection once, after the friends list first arrives, using a LaunchedEffect
 * guarded by a flag. Confirming in the help or add dialog calls pinHomeScreenWidget and then
 * navigates away, while the manage screen calls applyWidgetSettings and goes back. The preview's
 * shape and the size label both come from WidgetSizePresets, looked up by the size id.
 */
package com.weldenia.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.weldenia.R
import com.weldenia.domain.model.AppWidget
import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.WidgetType
import com.weldenia.presentation.components.WeldeniaTopBar
import com.weldenia.presentation.components.OrangeButton
import com.weldenia.presentation.theme.WeldeniaColors
import com.weldenia.widget.WidgetSizePresets

/**
 * Walks through four title and description pairs one at a time. On the last step the button opens
 * the pin dialog when isPinSupported returns true, and calls onAddWidget otherwise.
 */
@Composable
fun WidgetHelpScreen(
    onBack: () -> Unit,
    onAddWidget: () -> Unit,
    viewModel: WidgetsViewModel,
) {
    // Index into steps. onClick only increments it while step < steps.lastIndex, so it stays in
    // 0..3 and steps[step] never goes out of range.
    var step by remember { mutableIntStateOf(0) }
    var showPinDialog by remember { mutableStateOf(false) }
    // Collecting uiState recomposes this screen on every new state. firstFriend is null while the
    // friends list is empty, and that null is passed to both the dialog and resolveContent.
    val uiState by viewModel.uiState.collectAsState()
    val firstFriend = uiState.friends.firstOrNull()
    // Four pairs, so steps.lastIndex is 3. The list is rebuilt on each recomposition from string
    // resources.
    val steps = listOf(
        stringResource(R.string.widgets_help_step1_title) to stringResource(R.string.widgets_help_step1_desc),
        stringResource(R.string.widgets_help_step2_title) to stringResource(R.string.widgets_help_step2_desc),
        stringResource(R.string.widgets_help_step3_title) to stringResource(R.string.widgets_help_step3_desc),
        stringResource(R.string.widgets_help_step4_title) to stringResource(R.string.widgets_help_step4_desc),
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.Background),
    ) {
        WeldeniaTopBar(stringResource(R.string.widgets_help_title), onBack = onBack)
        Text(
            text = stringResource(R.string.widgets_help_desc),
            color = WeldeniaColors.TextSecondary,
            fontSize = 14.sp,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        )
        // weight(1f) gives this card all the height left between the description text and the
        // button. The inner Box with its own weight centres the phone emoji in the space under the
        // step text.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(WeldeniaColors.SurfaceElevated)
                .padding(20.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(WeldeniaColors.Orange),
                contentAlignment = Alignment.Center,
            ) {
                // Shows the step 1-based: step 0 displays "1" and step 3 displays "4".
                Text("${step + 1}", color = WeldeniaColors.TextPrimary, fontWeight = FontWeight.Bold)
            }
            Text(
                steps[step].first,
                color = WeldeniaColors.TextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(top = 16.dp),
            )
            Text(steps[step].second, color = WeldeniaColors.TextSecondary, modifier = Modifier.padding(top = 8.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.Center,
            ) { Text("📱", fontSize = 80.sp) }
        }
        // The label branches follow the same order as the onClick branches. Steps 0 to 2 show
        // "next". Step 3 shows "add now" when pinning is supported and "add button" when it is
        // not.
        OrangeButton(
            text = when {
                step < steps.lastIndex -> stringResource(R.string.widgets_next)
                // isPinSupported is read both here and again in onClick. The label and the action
                // each use whatever the view model returns at the moment it is read.
                viewModel.isPinSupported() -> stringResource(R.string.widgets_add_now)
                else -> stringResource(R.string.widgets_add_button)
            },
            onClick = {
                if (step < steps.lastIndex) step++
                else if (viewModel.isPinSupported()) {
                    // Pinning takes over from onAddWidget here; navigation happens only after the
                    // dialog is confirmed.
                    showPinDialog = true
                } else {
                    onAddWidget()
                }
            },
            modifier = Modifier.padding(16.dp),
        )
    }
    // The preview uses the first friend's ALL_FRIENDS content at the fixed size "2x2", and
    // resolveContent is called once for the caption and once for the image. Confirming pins every
    // loaded friend id; if no friends are loaded, that set is empty. The dialog flag is then
    // cleared before onBack.
    if (showPinDialog) {
        PinHomeScreenDialog(
            friend = firstFriend,
            caption = viewModel.resolveContent(firstFriend, WidgetType.ALL_FRIENDS).caption,
            imageUrl = viewModel.resolveContent(firstFriend, WidgetType.ALL_FRIENDS).imageUrl,
            widgetSize = "2x2",
            onDismiss = { showPinDialog = false },
            onConfirm = {
                viewModel.pinHomeScreenWidget(uiState.friends.map { it.id }.toSet())
                showPinDialog = false
                onBack()
            },
        )
    }
}

/**
 * Lets the user pick a widget size and one or more friends, then confirm pinning in a dialog.
 * preselectedFriendId narrows the first selection to one friend when that friend is present in the
 * loaded list.
 */
@Composable
fun WidgetAddScreen(
    onBack: () -> Unit,
    onAdded: () -> Unit,
    viewModel: WidgetsViewModel,
    preselectedFriendId: String? = null,
) {
    val uiState by viewModel.uiState.collectAsState()
    // Size id, "2x2" by default. It drives the dialog preview and is passed to
    // pinHomeScreenWidget.
    var selectedSize by remember { mutableStateOf("2x2") }
    var selectedFriendIds by remember { mutableStateOf(emptySet<String>()) }
    var showAddDialog by remember { mutableStateOf(false) }
    // Makes the preselection run once. If the friends list reloads later, the effect runs again
    // but does not overwrite the user's picks.
    var didApplyPreselection by remember { mutableStateOf(false) }
    val friends = uiState.friends

    // Once friends are loaded, select the preselected friend if present, otherwise everyone.
    LaunchedEffect(preselectedFriendId, friends) {
        // Nothing is selected until friends arrive. While the list stays empty, the Add button
        // does nothing, because it requires a non-empty selection.
        if (!didApplyPreselection && friends.isNotEmpty()) {
            selectedFriendIds = when {
                // Example: with friends a, b and c, preselected "b" gives {b}. A preselected "z"
                // that is not in the list, or a blank or null id, gives {a, b, c}.
                !preselectedFriendId.isNullOrBlank() && friends.any { it.id == preselectedFriendId } -> setOf(preselectedFriendId)
                else -> friends.map { it.id }.toSet()
            }
            didApplyPreselection = true
        }
    }

    // Recomputed on every recomposition from the current selection. This is the caption and image
    // the dialog preview shows.
    val content = viewModel.resolveContent(selectedFriendIds)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.Background),
    ) {
        WeldeniaTopBar(stringResource(R.string.widgets_adding_title), onBack = onBack)

        Text(
            text = stringResource(R.string.widgets_select_widget),
            color = WeldeniaColors.TextPrimary,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        )

        WidgetSizeSelector(
            selectedId = selectedSize,
            onSelect = { selectedSize = it },
            modifier = Modifier.padding(bottom = 8.dp),
        )

        Text(
            text = stringResource(R.string.widgets_select_friend),
            color = WeldeniaColors.TextPrimary,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
        )

        // Both callbacks assign a new immutable set. Because mutableStateOf sees a different
        // value, the screen recomposes; changing a set in place would not trigger that.
        FriendMultiSelector(
            friends = friends,
            selectedFriendIds = selectedFriendIds,
            onSelectAllFriends = { selectedFriendIds = friends.map { it.id }.toSet() },
            onToggleFriend = { friend ->
                selectedFriendIds = if (selectedFriendIds.contains(friend.id)) {
                    // Toggle: a selected id is removed and an unselected id is added, so {a, b}
                    // becomes {a} after tapping b.
                    selectedFriendIds - friend.id
                } else {
                    selectedFriendIds + friend.id
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        // The weighted spacer pushes the Add button to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        OrangeButton(
            text = stringResource(R.string.widgets_add),
            onClick = {
                if (selectedFriendIds.isNotEmpty()) {
                    // An empty selection ignores the tap, so the dialog never opens with no
                    // friends chosen.
                    showAddDialog = true
                }
            },
            modifier = Modifier.padding(16.dp),
        )
    }

    if (showAddDialog) {
        // No single friend is passed here. Confirming pins the chosen ids at the chosen size,
        // clears the flag and then calls onAdded.
        PinHomeScreenDialog(
            friend = null,
            caption = content.caption,
            imageUrl = content.imageUrl,
            widgetSize = selectedSize,
            onDismiss = { showAddDialog = false },
            onConfirm = {
                viewModel.pinHomeScreenWidget(selectedFriendIds, selectedSize)
                showAddDialog = false
                onAdded()
            },
        )
    }
}

/**
 * Edits an existing widget. It restores the saved friend selection and size once, shows a live
 * preview of the current choice and applies the changes through the view model.
 */
@Composable
fun WidgetManageScreen(
    widgetId: String,
    onBack: () -> Unit,
    viewModel: WidgetsViewModel,
) {
    val uiState by viewModel.uiState.collectAsState()
    // widgetById may return null. The type checks below use safe calls, so a null widget falls
    // through to the empty-set branch.
    val widget = viewModel.widgetById(widgetId)
    var selectedSize by remember { mutableStateOf("2x2") }
    var selectedFriendIds by remember { mutableStateOf(emptySet<String>()) }
    // Guard so the saved configuration is restored only once. Later emissions of friends or widget
    // leave the user's edits alone.
    var initialized by remember { mutableStateOf(false) }
    val friends = uiState.friends

    // Restore the saved widget configuration, falling back to defaults by widget type.
    LaunchedEffect(friends, widget) {
        if (!initialized && uiState.friends.isNotEmpty()) {
            // Priority order: the saved selectedFriendIds list, then a saved single friendId, then
            // defaults by widget type. Example: with no saved ids, friendId "a" gives {a}. With
            // nothing saved and a FAVORITES widget, only the first friend is selected. Any other
            // case gives an empty set, and Apply does nothing until the user picks someone.
            val pinned = viewModel.loadWidgetConfig()
            selectedFriendIds = when {
                pinned.selectedFriendIds.isNotEmpty() -> pinned.selectedFriendIds.toSet()
                pinned.friendId != null -> setOf(pinned.friendId)
                widget?.type == WidgetType.ALL_FRIENDS -> uiState.friends.map { it.id }.toSet()
                widget?.type == WidgetType.FAVORITES && uiState.friends.isNotEmpty() ->
                    setOf(uiState.friends.first().id)
                else -> emptySet()
            }
            // The saved size replaces the "2x2" default whichever branch chose the friends.
            selectedSize = pinned.widgetSize
            initialized = true
        }
    }

    // Recomputed on every change of selection, so the preview below follows the user's edits
    // before they are applied.
    val content = viewModel.resolveContent(selectedFriendIds)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(WeldeniaColors.Background),
    ) {
        WeldeniaTopBar(stringResource(R.string.widgets_manage_title), onBack = onBack)
        Text(
            text = stringResource(R.string.widgets_style),
            color = WeldeniaColors.TextPrimary,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        )

        // Shows the current, not yet applied, selection and size, centred in the column.
        WidgetPhotoPreview(
            imageUrl = content.imageUrl,
            caption = content.caption,
            widgetSize = selectedSize,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        // Turns the size id into readable text under the preview.
        Text(
            text = WidgetSizePresets.displayLabel(selectedSize),
            color = WeldeniaColors.TextSecondary,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp),
        )

        // Selecting a size only updates local state; nothing is saved until Apply.
        WidgetSizeSelector(
            selectedId = selectedSize,
            onSelect = { selectedSize = it },
            modifier = Modifier.padding(vertical = 12.dp),
        )

        Text(
            text = stringResource(R.string.widgets_select_friend),
            color = WeldeniaColors.TextPrimary,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 20.dp),
        )

        FriendMultiSelector(
            friends = friends,
            selectedFriendIds = selectedFriendIds,
            onSelectAllFriends = { selectedFriendIds = friends.map { it.id }.toSet() },
            onToggleFriend = { friend ->
                selectedFriendIds = if (selectedFriendIds.contains(friend.id)) {
                    selectedFriendIds - friend.id
                } else {
                    selectedFriendIds + friend.id
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )

        Spacer(modifier = Modifier.weight(1f))

        OrangeButton(
            text = stringResource(R.string.widgets_apply),
            onClick = {
                if (selectedFriendIds.isNotEmpty()) {
                    // Apply is ignored when the selection is empty. Otherwise the view model
                    // receives this widget's id, the chosen ids and the size, and the screen goes
                    // back.
                    viewModel.applyWidgetSettings(widgetId, selectedFriendIds, selectedSize)
                    onBack()
                }
            },
            modifier = Modifier.padding(16.dp),
        )
    }
}

/**
 * Modal with a title, the app name, a preview and confirm and cancel actions. It never hides
 * itself: the caller owns the visibility flag and clears it in both onDismiss and onConfirm.
 * Tapping outside or pressing back goes through onDismissRequest, which calls onDismiss.
 */
@Composable
private fun PinHomeScreenDialog(
    friend: Friend?,
    caption: String,
    imageUrl: String,
    widgetSize: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(WeldeniaColors.SurfaceElevated)
                .padding(20.dp),
        ) {
            Text(
                text = stringResource(R.string.widgets_add_to_home),
                color = WeldeniaColors.TextPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = "Weldenia",
                color = WeldeniaColors.TextSecondary,
                modifier = Modifier.padding(top = 12.dp, bottom = 16.dp),
            )

            WidgetPhotoPreview(
                imageUrl = imageUrl,
                caption = caption,
                widgetSize = widgetSize,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            // The confirm button. clickable comes after clip, so the touch ripple is clipped to
            // the rounded shape. The vertical padding comes after clickable, so the padded area is
            // part of the tap target.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .clip(RoundedCornerShape(28.dp))
                    .background(Color(0xFF2ECC71))
                    .clickable(onClick = onConfirm)
                    .padding(vertical = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.widgets_add),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(
                    text = stringResource(R.string.widgets_cancel),
                    color = WeldeniaColors.TextSecondary,
                )
            }
        }
    }
}

/**
 * Draws a rounded photo card whose width-to-height ratio matches the chosen size preset. A heart
 * sits in the top-right corner and the caption in a dark band along the bottom.
 */
@Composable
private fun WidgetPhotoPreview(
    imageUrl: String,
    caption: String,
    widgetSize: String,
    modifier: Modifier = Modifier,
) {
    val preset = WidgetSizePresets.byId(widgetSize)
    // Cells across divided by cells down. For example, a preset 4 cells wide and 2 high gives 2.0,
    // so the card is half as tall as it is wide. The width is the available width minus 48dp on
    // each side.
    val aspectRatio = preset.widthCells.toFloat() / preset.heightCells.toFloat()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 48.dp)
            .aspectRatio(aspectRatio)
            .clip(RoundedCornerShape(16.dp)),
    ) {
        // Crop fills the whole card whatever the image's own proportions, trimming the overflow.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Text(
            "❤",
            fontSize = 18.sp,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(10.dp),
        )
        // A 55% black band behind the white caption keeps it readable over light photos. The
        // caption is cut to two lines.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.55f))
                .padding(horizontal = 12.dp, vertical = 10.dp),
        ) {
            Text(
                text = caption,
                color = Color.White,
                fontSize = 13.sp,
                maxLines = 2,
            )
        }
    }
}

/**
 * Top-level list of widgets. The header's add chip calls openAddWidget, and each row's tap goes to
 * onWidgetCardClick with that widget.
 */
@Composable
fun WidgetsScreen(viewModel: WidgetsViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().background(WeldeniaColors.Background)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.widgets_title),
                color = WeldeniaColors.TextPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(WeldeniaColors.Orange)
                    .clickable { viewModel.openAddWidget() }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Text(
                    "+ " + stringResource(R.string.widgets_add),
                    color = WeldeniaColors.TextPrimary,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Rows are keyed by widget id, so each row keeps its identity when the list changes.
            // The ids must be unique, because LazyColumn rejects duplicate keys.
            items(uiState.widgets, key = { it.id }) { widget ->
                WidgetRow(widget, uiState.friendCount) { viewModel.onWidgetCardClick(widget) }
            }
            // Trailing gap so the last card does not sit flush against the bottom edge.
            item { Spacer(modifier = Modifier.height(16.dp)) }
        }
    }
}

/**
 * One widget of the list: emoji box, title, subtitle and installed state; a tap goes to
 * onWidgetCardClick (manage when installed, pin otherwise). Drawn as WidgetItemContent drew it.
 */
@Composable
private fun WidgetRow(widget: AppWidget, friendCount: Int, onClick: () -> Unit) {
    // For ALL_FRIENDS the subtitle is the friend count and its suffix, e.g. "3 friends".
    val subtitle = if (widget.type == WidgetType.ALL_FRIENDS) {
        "$friendCount ${stringResource(R.string.friends_count_suffix)}"
    } else {
        // Other widget types show the subtitle stored on the model.
        widget.subtitle
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(WeldeniaColors.SurfaceElevated)
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed 80dp square holding the widget's emoji, tinted with the surface colour.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(WeldeniaColors.Surface),
            contentAlignment = Alignment.Center,
        ) {
            Text(widget.emoji, fontSize = 32.sp)
        }
        // weight(1f) gives the text column the width left after the 80dp box and the 16dp spacing.
        Column(modifier = Modifier.weight(1f)) {
            // Like the subtitle, the ALL_FRIENDS title comes from string resources instead of the
            // model's title.
            Text(
                if (widget.type == WidgetType.ALL_FRIENDS) stringResource(R.string.widget_all_friends_title) else widget.title,
                color = WeldeniaColors.TextPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(subtitle, color = WeldeniaColors.TextSecondary, fontSize = 14.sp)
            // Both the installed text and its colour follow isInstalled: orange when installed,
            // secondary grey when not.
            Text(
                stringResource(if (widget.isInstalled) R.string.widgets_installed else R.string.widgets_not_installed),
                color = if (widget.isInstalled) WeldeniaColors.Orange else WeldeniaColors.TextSecondary,
                fontSize = 12.sp,
                modifier = Modifier.padding(top = 4.dp),
            )
        }
    }
}
