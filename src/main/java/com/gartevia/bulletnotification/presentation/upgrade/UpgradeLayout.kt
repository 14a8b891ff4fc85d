/*
 * Renders a purchase picker for up to three billing products (lifelong, yearly, monthly) followed
 * by an upgrade button. UpgradeLayout shows a spinner while all three product details are null.
 * Otherwise it shows one UpgradeItem card for each non-null product. A single saveable index (0
 * lifelong, 1 yearly, 2 monthly) decides which card is highlighted. Tapping a card writes its
 * index, and tapping the button maps the index back to its product and hands it to onUpgrade.
 * UpgradeItem holds no state and derives all its styling from the selected flag it receives.
 */
package com.gartevia.bulletnotification.presentation.upgrade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.android.billingclient.api.ProductDetails
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.theme.black
import com.gartevia.bulletnotification.theme.black200
import com.gartevia.bulletnotification.theme.black400
import com.gartevia.bulletnotification.theme.black500
import com.gartevia.bulletnotification.theme.bold20
import com.gartevia.bulletnotification.theme.extraBold16
import com.gartevia.bulletnotification.theme.green
import com.gartevia.bulletnotification.theme.green200
import com.gartevia.bulletnotification.theme.medium12
import com.gartevia.foundation.ext.price
import com.gartevia.foundation.ext.solidShadow

/**
 * Upgrade Layout
 *
 */
@Composable
fun UpgradeLayout(
    modifier: Modifier = Modifier,
    lifelongDetails: ProductDetails?,
    monthlyDetails: ProductDetails?,
    yearlyDetails: ProductDetails?,
    onUpgrade: (ProductDetails) -> Unit
) {
    // Survives recomposition and, through rememberSaveable, activity recreation. The default of 0
    // points at the lifelong card, so if lifelongDetails is null no card starts highlighted and
    // the button does nothing until the user taps a card.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spinner appears only while all three are null; a single loaded product is enough to
        // switch to the card list. The upgrade button is still drawn during loading, but every
        // index then resolves to null, so a tap is ignored.
        if (lifelongDetails == null && yearlyDetails == null && monthlyDetails == null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = green,
                    strokeWidth = 2.dp
                )
            }
        } else {
            lifelongDetails?.let {
                Spacer(modifier = Modifier.size(18.dp))
                // Each card compares the shared index with its own fixed number to decide whether
                // it is highlighted. Its onSelect writes that number back, which recomposes all
                // cards so only one stays selected.
                UpgradeItem(
                    selected = selectedIndex.intValue == 0,
                    title = stringResource(R.string.upgrade_lifelong),
                    hint = stringResource(R.string.upgrade_lifelong_hint),
                    price = it.price(),
                    onSelect = { selectedIndex.intValue = 0 }
                )
            }
            yearlyDetails?.let {
                Spacer(modifier = Modifier.size(18.dp))
                UpgradeItem(
                    selected = selectedIndex.intValue == 1,
                    title = stringResource(R.string.upgrade_yearly),
                    hint = stringResource(R.string.upgrade_subscribe_hint),
                    price = it.price(),
                    onSelect = { selectedIndex.intValue = 1 }
                )
            }
            // The monthly card's number 2 must match the branch in the button's click handler;
            // changing either side alone would buy a different product than the one highlighted.
            monthlyDetails?.let {
                UpgradeItem(
                    selected = selectedIndex.intValue == 2,
                    title = stringResource(R.string.upgrade_monthly),
                    hint = stringResource(R.string.upgrade_subscribe_hint),
                    price = it.price(),
                    onSelect = { selectedIndex.intValue = 2 }
                )
            }
        }

        // upgrade btn
        Box(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(64.dp)
                .solidShadow(
                    color = black,
                    borderRadius = 32.dp,
                    borderWidth = 2.dp,
                )
                .clip(RoundedCornerShape(32.dp))
                .background(green200)
                .border(
                    width = 2.dp,
                    color = black,
                    shape = RoundedCornerShape(32.dp)
                )
                .clickable {
                    // Maps the saved index to its product; else covers any value outside 0..2. The
                    // null-safe let skips onUpgrade when the chosen product is absent. For
                    // example, with index 1 and yearlyDetails null, a tap does nothing.
                    when (selectedIndex.intValue) {
                        0 -> lifelongDetails
                        1 -> yearlyDetails
                        2 -> monthlyDetails
                        else -> null
                    }?.let {
                        onUpgrade(it)
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.upgrade),
                color = black,
                style = bold20
            )
        }
    }
}

/**
 * Draws one selectable 88dp card with a check icon, a title, a one-line hint and the price. A tap
 * anywhere on the card calls onSelect.
 */
@Composable
private fun UpgradeItem(
    selected: Boolean,
    title: String,
    hint: String,
    price: String,
    onSelect: () -> Unit
) {
    // Every visual difference between the selected and unselected states comes from these five
    // values plus the conditional shadow below. Restyling a state means changing these lines.
    val icon = if (selected) R.drawable.ic_checked else R.drawable.ic_uncheck
    val iconTint = if (selected) green else black400
    val borderColor = if (selected) black else black200
    val textColor = if (selected) black500 else black400
    val priceTextColor = if (selected) green else black500

    // The shadow is added only when selected, and it sits before clip in the chain so that the
    // clip is not applied to it. Clickable comes before the horizontal padding, so the padded
    // edges also respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .then(
                if (selected) Modifier.solidShadow(
                    color = black,
                    borderRadius = 30.dp,
                    borderWidth = 2.dp
                ) else Modifier
            )
            .clip(RoundedCornerShape(30.dp))
            .background(Color.White)
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(30.dp)
            )
            .clickable(onClick = onSelect)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = icon),
            contentDescription = "",
            tint = iconTint
        )

        // Weight 1f gives the text column all leftover width, which pushes the price to the end of
        // the row.
        Column(
            modifier = Modifier
                .padding(start = 18.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = textColor,
                style = extraBold16
            )

            // Limited to one line with an ellipsis so that long translated hints cannot grow past
            // the fixed card height.
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = hint,
                color = textColor,
                style = medium12,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The price has no line limit, so it keeps its natural width and the weighted text column
        // shrinks to make room.
        Text(
            text = price,
            color = priceTextColor,
            style = extraBold16
        )
    }
}
