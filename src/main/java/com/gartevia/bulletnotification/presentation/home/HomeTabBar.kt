/*
 * Draws a fixed-height bottom tab bar with a thin black rule on top and two equal-width tabs, home
 * and settings. HomeTabBar keeps no state of its own: the caller passes the selected index in and
 * gets the tapped index back through onTabSelected. The highlight therefore moves only when the
 * caller updates selectedTab. Each tab is drawn by TabItem, which stacks a 24dp icon over a label
 * and makes the whole cell clickable.
 */
package com.gartevia.bulletnotification.presentation.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black500
import com.gartevia.bulletnotification.theme.extraBold12

/**
 * Index 0 is home and 1 is settings. Any other value, such as 2, shows both tabs with their
 * unselected icons.
 */
@Composable
fun HomeTabBar(
    modifier: Modifier = Modifier,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
    ) {
        // This 1dp strip is the top divider. It uses 1dp of the 90dp column, so the Row below
        // fills the remaining 89dp through fillMaxHeight.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = black,
                )
        )
        // Both items take weight 1f, so each gets half the width and the arrangement has no
        // leftover space to spread.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection only swaps the drawable, to the _s variant when selected and the _n
            // variant otherwise. The label color stays black500 either way.
            TabItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                text = stringResource(id = R.string.home_tab_home),
                icon = if (selectedTab == 0) R.drawable.ic_tab_home_s else R.drawable.ic_tab_home_n,
                onClick = { onTabSelected(0) }
            )
            TabItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                text = stringResource(id = R.string.home_tab_settings),
                icon = if (selectedTab == 1) R.drawable.ic_tab_settings_s else R.drawable.ic_tab_settings_n,
                onClick = { onTabSelected(1) }
            )
        }
    }
}

@Composable
private fun TabItem(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    onClick: () -> Unit
) {
    // clickable follows the size modifiers, so taps register anywhere in the weighted cell, not
    // just on the icon or text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 6.dp),
            color = black500,
            style = extraBold12
        )
    }
}
