/*
 * Renders one dropdown row: a bold black label centred in a full-width ConstraintLayout, with a
 * yellow bar drawn behind the lower part of the label when isSelected is true. Only the label
 * carries the click modifier, so taps elsewhere in the row do not call onClick.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.bold14
import com.gartevia.bulletnotification.theme.yellow200
import com.gartevia.foundation.ext.noRippleClickable

@Composable
fun SettingsDropdownItem(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // Both refs are created even when the bar is not shown; the label then lays out by textRef
        // alone.
        val (spacerRef, textRef) = createRefs()

        // The bar is composed before the Text, so the label draws on top of it.
        if (isSelected) {
            // Highlight bar spanning the text width, aligned to its bottom edge
            Spacer(
                Modifier
                    .padding(bottom = 2.dp)
                    .height(8.dp)
                    .background(yellow200)
                    .constrainAs(spacerRef) {
                        // With start and end linked to the label, fillToConstraints makes the bar
                        // exactly as wide as the text.
                        width = Dimension.fillToConstraints
                        // Padding comes before height, so the Spacer is 10dp tall but colours only
                        // the upper 8dp, leaving the band 2dp above the text's bottom edge.
                        bottom.linkTo(textRef.bottom)
                        start.linkTo(textRef.start)
                        end.linkTo(textRef.end)
                    }
            )
        }

        Text(
            text = text,
            modifier = Modifier
                .constrainAs(textRef) {
                    // Linking all four edges to the parent centres the label both horizontally and
                    // vertically within the row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .noRippleClickable(onClick = onClick),
            color = black,
            style = bold14
        )
    }
}
