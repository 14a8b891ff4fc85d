/*
 * Renders the upgrade page. A route wrapper forwards the back callback to a screen that gets its
 * view model through Hilt, starts it once, and leaves through that callback once a purchase
 * succeeds. The screen reads billing status from the model to choose whether to show a
 * current-plan hint and whether to offer purchase options. Product details flow from the model
 * into the purchase layout, and the chosen product goes back to the model together with the
 * hosting Activity.
 */
package com.gartevia.bulletnotification.presentation.upgrade

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.gartevia.bulletnotification.theme.white
import com.gartevia.foundation.vo.billing.PurchaseStatus

@Composable
fun UpgradeRoute(
    onBack: () -> Unit
) {
    UpgradeScreen(
        onBack = onBack
    )
}

@Composable
fun UpgradeScreen(
    onBack: () -> Unit
) {
    val model = hiltViewModel<UpgradeViewModel>()
    // The cast expects the composition's context to be an Activity, since the purchase call needs
    // one.
    val activity = LocalContext.current as Activity

    // Keyed on the purchase status, so the effect runs again whenever that value changes, and it
    // navigates back only on PURCHASE_SUCCEED.
    LaunchedEffect(model.purchaseStatus){
        if (model.purchaseStatus == PurchaseStatus.PURCHASE_SUCCEED) {
            onBack()
        }
    }

    // The constant Unit key makes init run once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.init()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UpgradeHeader(
            onClickBack = { onBack() }
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (model.billingStatus.isPro()) {
                PurchaseHint(
                    modifier = Modifier.padding(start = 30.dp, top = 30.dp, end = 30.dp),
                    monthly = model.billingStatus.isProMonthly(),
                    yearly = model.billingStatus.isProYearly(),
                    lifelong = model.billingStatus.isProLifelong()
                )
            }
            UpgradeHint(
                modifier = Modifier.padding(
                    start = 30.dp, top = if (model.billingStatus.isPro()) 30.dp else 40.dp, end = 30.dp
                )
            )
            Spacer(
                modifier = Modifier.height(24.dp)
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // Lifetime owners see no purchase options, while monthly or yearly subscribers still
            // do.
            if (!model.billingStatus.isProLifelong()) {
                UpgradeLayout(
                    lifelongDetails = model.lifelongProductDetail,
                    monthlyDetails = model.monthlyProductDetail,
                    yearlyDetails = model.yearlyProductDetail,
                    onUpgrade = { productDetails ->
                        model.purchase(activity, productDetails)
                    }
                )
            }
        }
    }
}
