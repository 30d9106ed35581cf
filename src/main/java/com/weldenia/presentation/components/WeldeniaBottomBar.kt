/*
 * Draws the bottom navigation row from the shared bottomNavItems list and highlights the item
 * whose screen route equals currentRoute. The bar holds no state of its own: the caller passes the
 * current route in and receives clicked items through onItemClick, so the highlight moves only
 * when the caller supplies a new route.
 */
package com.weldenia.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.weldenia.presentation.navigation.BottomNavItem
import com.weldenia.presentation.navigation.bottomNavItems
import com.weldenia.presentation.theme.WeldeniaColors

@Composable
fun WeldeniaBottomBar(
    currentRoute: String?,
    onItemClick: (BottomNavItem) -> Unit,
) {
    Surface(
        color = WeldeniaColors.background,
        tonalElevation = 0.dp,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 8.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Items appear in list order; an empty list leaves a bar with padding but no
                // buttons.
                bottomNavItems.forEach { item ->
                    val selected = currentRoute == item.screen.route
                    // Every click, including one on the item that is already selected, reaches
                    // onItemClick, so the caller must handle repeat taps.
                    IconButton({ onItemClick(item) }) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // Selection changes both the icon variant and its tint, orange when
                            // selected and the secondary text color otherwise.
                            Icon(
                                imageVector = if (selected) {
                                    item.selectedIcon
                                } else {
                                    item.unselectedIcon
                                },
                                contentDescription = item.label,
                                modifier = Modifier.size(26.dp),
                                tint = if (selected) {
                                    WeldeniaColors.orange
                                } else {
                                    WeldeniaColors.textSecondary
                                },
                            )
                            // Small dot under the selected item
                            if (selected) {
                                // The clip comes before the background, so the orange fill is
                                // drawn as a round dot.
                                Spacer(
                                    Modifier
                                        .padding(top = 4.dp)
                                        .size(5.dp)
                                        .clip(CircleShape)
                                        .background(WeldeniaColors.orange),
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}
