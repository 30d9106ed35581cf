package com.weldenia.presentation.components

import I0.n_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.weldenia.presentation.navigation.BottomNavItem
import com.weldenia.presentation.navigation.bottomNavItems
import com.weldenia.presentation.theme.WeldeniaColors
import s0.a0_2
import s0.j0_2
import s0.p2_2

@Composable
fun WeldeniaBottomBar(
    currentRoute: String?,
    onItemClick: (BottomNavItem) -> Unit,
) {
    p2_2.a(
        color = WeldeniaColors.getBackground(),
        tonalElevation = 0.dp,
        content = {
            Row(
                modifier = b0.e_2.g(n_2.L.fillMaxWidth()).padding(horizontal = 8.dp, vertical = 10.dp),
                horizontalArrangement = b0.l_2.g,
                verticalAlignment = I0.b_2.V,
            ) {
                // Items are laid out in the iteration order of bottomNavItems.
                bottomNavItems.forEach { item ->
                    val selected = currentRoute == item.screen.route
                    // Every call forwards the item to onItemClick, even when it is already
                    // selected. Any deduplication is the caller's job.
                    j0_2.e({ onItemClick(item) }) {
                        Column(
                            horizontalAlignment = I0.b_2.Y,
                            verticalArrangement = b0.l_2.c,
                        ) {
                            // The icon and the tint both switch on the same selected flag, so keep
                            // them in sync.
                            a0_2.a(
                                imageVector = if (selected) {
                                    item.selectedIcon
                                } else {
                                    item.unselectedIcon
                                },
                                contentDescription = item.label,
                                modifier = n_2.L.size(26.dp),
                                tint = if (selected) {
                                    WeldeniaColors.getOrange()
                                } else {
                                    WeldeniaColors.getTextSecondary()
                                },
                            )
                            // Small dot under the selected item
                            if (selected) {
                                // This adds 4dp top padding plus a 5dp size, so 9dp in total, to
                                // the selected column only.
                                b0.e_2.b(
                                    n_2.L
                                        .padding(top = 4.dp)
                                        .size(5.dp)
                                        .clip(i0.e_2.a)
                                        .background(WeldeniaColors.getOrange()),
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}
