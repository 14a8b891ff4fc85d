/*
 * Draws a 6dp bar that shows appearanceConfig.backgroundOpacity. A rounded black200 track spans
 * the full width, and a black fill is drawn over it from the left edge. The fill's length is taken
 * from the stored opacity alone.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black200

internal class AppearanceOpacitySlider(
    val appearanceConfig: AppearanceConfig
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal operator fun AppearanceOpacitySlider.invoke(
    sliderState: SliderState
) {
    /**
     * The canvas height matches the stroke width, so the track fills the canvas exactly. The track
     * is drawn before the fill so that the fill stays on top.
     */
    Canvas(modifier = Modifier
        .fillMaxWidth()
        .height(6.dp)) {
        val strokeWidth = 6.dp.toPx()
        // This is half the 6dp stroke, so each end of the bar is a full semicircle.
        val cornerRadius = 3.dp.toPx()
        val canvasWidth = size.width

        // For example, opacity 0.4 on a 300px canvas gives a 120px fill. An opacity of 0 draws no
        // visible fill, and 1 covers the whole track.
        val sliderWidth = appearanceConfig.backgroundOpacity * canvasWidth

        // Full-width track
        drawRoundRect(
            color = black200,
            topLeft = Offset(x = 0f, y = 0f),
            size = Size(width = canvasWidth, height = strokeWidth),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )

        // Filled part for the current opacity
        drawRoundRect(
            color = black,
            topLeft = Offset(x = 0f, y = 0f),
            size = Size(width = sliderWidth, height = strokeWidth),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
        )
    }
}
