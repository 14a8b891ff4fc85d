/*
 * Renders a titled settings section: a bold title above a rounded, bordered white card that holds
 * caller-supplied content. The caller's modifier applies only to the outer column, while the
 * card's look is fixed here and only its inner padding can be changed.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.bold20
import com.gartevia.bulletnotification.theme.white
import com.gartevia.foundation.ext.solidShadow

/**
 * The defaults give 15 dp of horizontal and 21 dp of vertical padding inside the card, measured
 * inward from its border.
 */
@Composable
internal fun SettingsGroup(
    modifier: Modifier = Modifier,
    title: String,
    horizontalPadding: Dp = 15.dp,
    verticalPadding: Dp = 21.dp,
    content: @Composable (() -> Unit)
) {
    
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        
        Text(text = title, color = black, style = bold20)
        
        // Modifier order matters: the 20 dp top padding sits outside the card to space it from the
        // title. The shadow comes before the clip, so the clip does not cut it off. The background
        // and the 2 dp border then follow the same 24 dp rounded shape.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .solidShadow(
                    color = black,
                    borderRadius = 24.dp,
                    offsetY = 2.dp
                )
                .clip(RoundedCornerShape(24.dp))
                .background(white)
                .border(2.dp, black, RoundedCornerShape(24.dp))
                .padding(horizontal = horizontalPadding, vertical = verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The lambda has no ColumnScope receiver, so callers cannot use ColumnScope modifiers
            // such as weight on its children.
            content()
        }
    }
}
