/*
 * Builds the settings page as a Compose screen: a fixed header showing the upgrade state sits
 * above a scrolling column of general, appearance and other settings, ending in a version label.
 * State and actions come from a Hilt-provided SettingsViewModel. The screen reads the view model's
 * flows and config fields, and sends user changes back through its callbacks. Actions that need
 * Android APIs are given the Context taken from the composition.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.gartevia.bulletnotification.theme.AppTheme
import com.gartevia.bulletnotification.theme.black500
import com.gartevia.bulletnotification.theme.bold12
import com.gartevia.bulletnotification.theme.white
import com.gartevia.foundation.ext.noRippleClickable

/**
 * The caller supplies only the upgrade action. Every other action goes to the view model.
 */
@Composable
fun SettingsScreen(onUpgrade: () -> Unit) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same view model instead of creating a new one.
    val viewModel: SettingsViewModel = hiltViewModel()
    val context: Context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED. Reading .value in the header call
    // makes the screen recompose when the billing status changes.
    val billingStatus = viewModel.billingStatus.collectAsStateWithLifecycle()
    val productDetailsResult = viewModel.monthlyProductDetail.collectAsStateWithLifecycle()
    // Only the extraSmall shape is changed, to a 12 dp corner radius. The other theme shapes stay
    // as they are.
    AppTheme(
        shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(12.dp))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = white)
                // Consumes clicks so they don't reach content underneath
                .noRippleClickable { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsHeader(
                isPro = billingStatus.value.isPro(),
                onUpgrade = onUpgrade
            )
            Spacer(modifier = Modifier.height(28.dp))
            // The header sits outside this column, so only the settings below it scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(28.dp))
                GeneralSettings(
                    generalConfig = viewModel.generalConfig,
                    onGeneralConfigChange = viewModel::onGeneralConfigChange,
                    onAddTile = {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // This runs only on API 33 and newer. On older versions the tap does
                            // nothing.
                            viewModel.addTile(context)
                        }
                    }
                )
                AppearanceSettings(
                    modifier = Modifier.padding(top = 42.dp),
                    config = viewModel.appearanceConfig,
                    onAppearanceConfigChange = viewModel::onAppearanceConfigChange
                )
                // The subscription entry is shown here whatever the billing status.
                OtherSettings(
                    modifier = Modifier.padding(top = 42.dp),
                    showSubscription = true,
                    onManageSubscription = { viewModel.manageSubscription(context) },
                    onFeedback = { viewModel.feedback(context) },
                    onRate = { viewModel.rateUs(context) },
                    onPrivacyPolicy = { viewModel.privacyPolicy(context) },
                    onShare = { viewModel.share(context) }
                )
                // The version text is a fixed literal and does not read the build's version, so it
                // has to be changed here.
                Text(
                    modifier = Modifier.padding(vertical = 36.dp),
                    text = "Ver 1.0.3",
                    color = black500,
                    style = bold12
                )
            }
        }
    }
}
