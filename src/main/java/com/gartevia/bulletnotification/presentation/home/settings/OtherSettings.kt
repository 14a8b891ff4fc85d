/*
 * Builds the "others" section of the settings screen as one padded group of tappable rows, each
 * handing its tap to a callback the caller supplies. The subscription row is shown only when
 * showSubscription is true, while the share, feedback, rate and privacy rows are always included.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gartevia.bulletnotification.R

/**
 * Holds no state of its own; every row's behaviour comes entirely from the lambdas passed in.
 */
@Composable
fun OtherSettings(
    modifier: Modifier = Modifier,
    showSubscription: Boolean,
    onManageSubscription: () -> Unit,
    onFeedback: () -> Unit,
    onRate: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onShare: () -> Unit
) {
    // The 24.dp horizontal padding is chained after the caller's modifier, so the caller's
    // modifiers are applied outside this inset.
    SettingsGroup(
        modifier = modifier.padding(horizontal = 24.dp),
        title = stringResource(R.string.settings_others)
    ) {
        // When false, the row is left out entirely rather than shown disabled.
        if (showSubscription) {
            SettingsItem(
                icon = R.drawable.ic_settings_subscription,
                title = stringResource(R.string.settings_others_subscriptions),
                enable = true,
                onClick = onManageSubscription
            ) {
            }
        }
        // Each row passes an empty trailing lambda, so it supplies no extra content.
        SettingsItem(
            icon = R.drawable.ic_settings_share,
            title = stringResource(R.string.settings_others_share),
            enable = true,
            onClick = onShare
        ) {
        }
        SettingsItem(
            icon = R.drawable.ic_settings_feedback,
            title = stringResource(R.string.settings_others_feedback),
            enable = true,
            onClick = onFeedback
        ) {
        }
        SettingsItem(
            icon = R.drawable.ic_settings_rate_us,
            title = stringResource(R.string.settings_others_rate_us),
            enable = true,
            onClick = onRate
        ) {
        }
        // Like the rows above, this one is always enabled; only the subscription row depends on a
        // parameter.
        SettingsItem(
            icon = R.drawable.ic_settings_privacy_policy,
            title = stringResource(R.string.settings_others_privacy_policy),
            enable = true,
            onClick = onPrivacyPolicy
        ) {
        }
    }
}
