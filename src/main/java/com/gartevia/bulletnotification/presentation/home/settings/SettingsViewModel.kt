/*
 * Backs the settings screen by holding the general and appearance configs as Compose state,
 * exposing billing status and monthly product details as StateFlows, and launching outside screens
 * such as the store page, share sheet, browser, email and the quick-settings tile request. Config
 * edits come from the UI through the change handlers, which update the observed state and then
 * persist the same object to LocalConfig, so screen and storage stay in step. Both flows start
 * upstream work only while collected and are shared through viewModelScope. Each method that
 * starts an activity takes the caller's Context per call instead of keeping one as a field.
 */
package com.gartevia.bulletnotification.presentation.home.settings

import android.app.Activity
import android.app.StatusBarManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import com.gartevia.billing.BillingConfig
import com.gartevia.bulletnotification.R
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.core.constant.RemoteConfig
import com.gartevia.bulletnotification.data.vo.AppearanceConfig
import com.gartevia.bulletnotification.data.vo.GeneralConfig
import com.gartevia.bulletnotification.domain.usecase.billing.GetBillingStatusUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.PurchaseUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.QueryProductDetailUseCase
import com.gartevia.bulletnotification.domain.usecase.billing.RestorePurchaseUseCase
import com.gartevia.bulletnotification.service.BulletTileService
import com.gartevia.foundation.core.common.Result
import com.gartevia.foundation.utils.DeviceUtils
import com.gartevia.foundation.vo.billing.BillingStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies all seven dependencies; because this is a ViewModel, the state fields below
 * survive configuration changes such as rotation.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val localConfig: LocalConfig,
    private val billingConfig: BillingConfig,
    private val purchaseUseCase: PurchaseUseCase,
    private val queryProductDetailUseCase: QueryProductDetailUseCase,
    private val remoteConfig: RemoteConfig,
    private val getBillingStatusUseCase: GetBillingStatusUseCase,
    private val restorePurchaseUseCase: RestorePurchaseUseCase
) : ViewModel() {

    /**
     * Read from LocalConfig once at construction. After that it changes only through
     * onGeneralConfigChange, because the setter is private.
     */
    var generalConfig: GeneralConfig by mutableStateOf(localConfig.generalConfig)
        private set

    var appearanceConfig: AppearanceConfig by mutableStateOf(localConfig.appearanceConfig)
        private set

    /**
     * Starts with the status cached in billingConfig, so the UI has a value before the use case
     * emits. WhileSubscribed(5_000) keeps the upstream alive for 5 seconds after the last
     * collector leaves, so a brief gap does not restart collection.
     */
    val billingStatus: StateFlow<BillingStatus> =
        getBillingStatusUseCase
            .invoke()
            .toFlow(emitLast = true)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = billingConfig.billingStatus
            )
    /**
     * A null value means no query result has arrived yet, which the UI can tell apart from a
     * failed Result or an empty list. The query asks only for the monthly SKU from remote config
     * and passes an empty second list.
     */
    val monthlyProductDetail: StateFlow<Result<List<ProductDetails>>?> =
        queryProductDetailUseCase.query(listOf(remoteConfig.skuProMonthly()), emptyList())
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = null
            )

    /**
     * The Activity is passed through because Play Billing launches its purchase screen from an
     * Activity.
     */
    fun upgrade(activity: Activity, productDetails: ProductDetails) {
        purchaseUseCase.purchase(activity, productDetails)
    }

    /**
     * Does no comparison with the current value, so passing an equal config still writes it to
     * LocalConfig again.
     */
    fun onGeneralConfigChange(generalConfig: GeneralConfig) {
        Timber.d("onGeneralConfigChange: $generalConfig")
        this.generalConfig = generalConfig
        localConfig.generalConfig = generalConfig
    }

    fun onAppearanceConfigChange(appearanceConfig: AppearanceConfig) {
        Timber.d("onAppearanceConfigChange: $appearanceConfig")
        this.appearanceConfig = appearanceConfig
        localConfig.appearanceConfig = appearanceConfig
    }

    /**
     * resolveActivity checks for a handler first, so when nothing can open the store URL the user
     * gets a toast instead of an ActivityNotFoundException.
     */
    fun rateUs(context: Context) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=${context.packageName}")
        )
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "No play store or browser app", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * createChooser makes the system show the app picker on every call, even when a default
     * handler is set. The subject extra is used only by targets that read it, such as mail apps.
     */
    fun share(context: Context) {
        val shareMsg =
            "Convert notification into bullet in your screen. Download it here: " +
                    "https://play.google.com/store/apps/details?id=${context.packageName}"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, shareMsg)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share")
        context.startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * Does no handler check first; any exception, including a missing browser, is caught and only
     * logged, so the user sees no message.
     */
    fun privacyPolicy(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://policy.example/privacy")
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.d(e.message)
        }
    }

    fun feedback(context: Context) {
        // The mailto selector limits resolution to email apps, while the ACTION_SEND intent
        // carries the recipient, subject and body. This keeps general share targets out of the
        // list.
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:")
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + "Feedback")
        sendIntent.putExtra(Intent.EXTRA_TEXT, parseMessage(context))
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        sendIntent.selector = selectorIntent
        // Only ActivityNotFoundException is caught here, and it is only logged.
        try {
            context.startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Timber.d("ActivityNotFoundException")
        }
    }

    /**
     * The blank lines leave room for the user to type above the app info block. trimIndent removes
     * the shared indentation and the blank first and last lines. The SDK level and device name are
     * read each time the message is built.
     */
    private fun parseMessage(context: Context) =
        """
            Write feedback below:
            
            
            
            
            
            
            
            
            
            
            
            App Info:
            Version-------------1.0.3
            API Level-----------${Build.VERSION.SDK_INT}
            Device--------------${DeviceUtils.getDeviceName()}
            """.trimIndent()

    /**
     * Opens the Play subscriptions page for this package. Failures are logged and nothing is shown
     * to the user.
     */
    fun manageSubscription(context: Context) {
        val url = "https://play.google.com/store/account/subscriptions?package=${context.packageName}"
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.d(e.message)
        }
    }

    /**
     * Asks the system to show its own dialog for adding the BulletTileService tile, using the app
     * name and notification icon. The lambda receives the result code.
     */
    fun addTile(context: Context) {
        val statusBarManager = context.getSystemService(StatusBarManager::class.java)!!
        statusBarManager.requestAddTileService(
            ComponentName(context, BulletTileService::class.java),
            context.getString(R.string.app_name),
            Icon.createWithResource(context, R.drawable.ic_notification),
            context.mainExecutor
        ) {
            // The result arrives on the main executor, so no thread is made for each request.
            when (it) {
                StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED -> {
                    viewModelScope.launch(context = Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            R.string.settings_general_add_tile_success_hint,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // A tile that was already added counts as success and shows the same hint as a new
                // one.
                StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED -> {
                    viewModelScope.launch(context = Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            R.string.settings_general_add_tile_success_hint,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else -> {
                    // Every other code, such as the user declining or the system rejecting the
                    // request, shows the failure hint.
                    viewModelScope.launch(context = Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            R.string.settings_general_add_tile_failed_hint,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
