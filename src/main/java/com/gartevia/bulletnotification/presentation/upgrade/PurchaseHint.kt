/*
 * Draws a full-width, 90dp-tall rounded yellow card with a black border and a solid shadow,
 * holding a circular crown badge and two lines of text about the user's plan. The title is picked
 * from the lifelong and yearly flags and falls back to the monthly string, while the second line
 * never changes. Shapes, colours and text styles come from the app theme.
 */
package com.gartevia.bulletnotification.presentation.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.bold14
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black500
import com.gartevia.bulletnotification.theme.extraBold16
import com.gartevia.bulletnotification.theme.yellow
import com.gartevia.bulletnotification.theme.yellow100
import com.gartevia.foundation.ext.solidShadow

/**
 * The caller's modifier is applied first, then the fixed size. The shadow comes before clip so it
 * is not clipped away, and the fill and 2dp border follow on the same 30dp rounded shape.
 */
@Composable
fun PurchaseHint(
    modifier: Modifier = Modifier,
    monthly: Boolean,
    yearly: Boolean = false,
    lifelong: Boolean = false,
) = Row(modifier = modifier
    .fillMaxWidth()
    .height(90.dp)
    .solidShadow(black, 30.dp, offsetY = 2.dp)
    .clip(RoundedCornerShape(30.dp))
    .background(yellow100)
    .border(2.dp, black, RoundedCornerShape(30.dp)),
    verticalAlignment = Alignment.CenterVertically) {
        // A radius of 42.dp / 2 on a 42dp box makes the badge a circle. The 8dp padding applied
        // after the border shrinks the painted icon to 26dp inside it.
        Icon(
            painter = painterResource(R.drawable.ic_pro),
            contentDescription = "crown",
            modifier = Modifier
                .padding(start = 24.dp)
                .size(42.dp)
                .solidShadow(black, 42.dp / 2, offsetY = 2.dp)
                .clip(RoundedCornerShape(42.dp / 2))
                .background(yellow)
                .border(2.dp, black, RoundedCornerShape(42.dp / 2))
                .padding(8.dp),
            tint = black
        )
        Column(
            modifier = Modifier.padding(start = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Lifelong wins over yearly, and the monthly label is the fallback when neither is
            // set. For example, lifelong = true and yearly = true shows the lifelong label.
            val text = if (lifelong) R.string.upgrade_lifelong
            else if (yearly) R.string.upgrade_yearly
            else R.string.upgrade_monthly
            Text(text = stringResource(text), color = black, style = extraBold16)
            // A fixed caption with a 4dp gap above it, the same for every plan.
            Text(
                text = stringResource(R.string.upgrade_current_plan),
                modifier = Modifier.padding(top = 4.dp),
                color = black500, style = bold14
            )
        }
    }
