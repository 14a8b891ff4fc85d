/*
 * Shows backgroundOpacity as a whole-number percentage in bold14 black text.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.bold14

internal class AppearanceOpacityText(
    val appearanceConfig: AppearanceConfig
)

@Composable
internal operator fun AppearanceOpacityText.invoke() {
    /**
     * toInt truncates toward zero, so 0.375 becomes 37.5 and then "37%", while 1.0 gives "100%".
     */
    Text(
        text = "${(appearanceConfig.backgroundOpacity * 100).toInt()}%",
        color = black,
        style = bold14
    )
}
