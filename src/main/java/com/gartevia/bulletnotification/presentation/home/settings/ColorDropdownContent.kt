/*
 * Draws a palette of 24 fixed colour swatches inside a column the caller supplies, and reports the
 * one the user taps. The caller passes in three values: selectedColor picks which swatch gets a
 * black outline, onColorChange receives the tapped colour, and expanded is the shared open flag. A
 * tap sets expanded to false so the surrounding dropdown closes. invoke is composable, so it must
 * be called during composition, where it adds a FlowRow to the given ColumnScope.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black100
import com.gartevia.bulletnotification.theme.black200
import com.gartevia.bulletnotification.theme.black300
import com.gartevia.bulletnotification.theme.black400
import com.gartevia.bulletnotification.theme.black500
import com.gartevia.bulletnotification.theme.blue
import com.gartevia.bulletnotification.theme.blue100
import com.gartevia.bulletnotification.theme.blue200
import com.gartevia.bulletnotification.theme.green
import com.gartevia.bulletnotification.theme.green100
import com.gartevia.bulletnotification.theme.green200
import com.gartevia.bulletnotification.theme.pink
import com.gartevia.bulletnotification.theme.pink100
import com.gartevia.bulletnotification.theme.pink200
import com.gartevia.bulletnotification.theme.red
import com.gartevia.bulletnotification.theme.red100
import com.gartevia.bulletnotification.theme.red200
import com.gartevia.bulletnotification.theme.white
import com.gartevia.bulletnotification.theme.yellow
import com.gartevia.bulletnotification.theme.yellow100
import com.gartevia.bulletnotification.theme.yellow200

internal class ColorDropdownContent(
    private val selectedColor: Color,
    private val onColorChange: (Color) -> Unit,
    private val expanded: MutableState<Boolean>,
) {

  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    // with makes the column's scope the receiver, so the FlowRow below is added as a child of that
    // column.
    with(columnScope) {
      // The order of this list is the display order, filling each row left to right and then
      // wrapping, so reordering entries moves the swatches.
      val colors = listOf(
          white, black100, black200, black300, black400, black500, blue, Color(0xFF2ED9FF),
          green, yellow, red, pink, blue200, Color(0xFF9AEDFF), green200, yellow200,
          red200, pink200, blue100, Color(0xFFDAF8FF), green100, yellow100, red100,
          pink100
      )
      // maxItemsInEachRow = Int.MAX_VALUE sets no limit on items per row, so only width decides
      // wrapping. Each swatch takes 24dp plus 8dp padding on each side, which is 40dp, so a
      // 320dp-wide column holds 8 per row and the 24 colours make 3 rows.
      FlowRow(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.Start,
          verticalArrangement = Arrangement.Top,
          maxItemsInEachRow = Int.MAX_VALUE
      ) {
        for (color in colors) {
          // The match uses Color equality, so a selectedColor that is not in the list outlines no
          // swatch.
          val borderColor = if (color == selectedColor) {
            black
          } else {
            Color.Transparent
          }
          // Padding comes first so the 8dp gap stays outside the clipped, filled, clickable area.
          // A 12dp corner radius on a 24dp box makes a circle, and the border uses the same shape
          // so it follows that circle.
          Spacer(
              modifier = Modifier
                  .padding(8.dp)
                  .size(24.dp)
                  .clip(RoundedCornerShape(12.dp))
                  .background(color)
                  .border(
                      width = 2.dp,
                      color = borderColor,
                      shape = RoundedCornerShape(12.dp)
                  )
                  .clickable {
                    // The colour is reported first and then the flag is cleared, both in one
                    // click, so the dropdown closes right after the choice.
                    onColorChange(color)
                    expanded.value = false
                  }
          )
        }
      }
    }
  }
}
