/*
 * Hilt view model that runs app initialization once when it is created and decides when to show
 * the Google Play in-app review prompt. calculateRateUs reads three values persisted in
 * LocalConfig and may call showGoogleRateUs, which requests a review flow asynchronously and
 * launches it only if the request succeeds. The first prompt needs a stored bullet show count of
 * at least 1; after that it repeats at most once per 30 days.
 */
package com.gartevia.bulletnotification.presentation

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.review.ReviewManagerFactory
import com.gartevia.bulletnotification.core.analytics.Analytics
import com.gartevia.bulletnotification.core.config.LocalConfig
import com.gartevia.bulletnotification.domain.usecase.InitAppUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class BulletViewModel @Inject constructor(
    private val initAppUseCase: InitAppUseCase,
    private val localConfig: LocalConfig,
) :ViewModel(){
    companion object{
        /**
         * 30 days in milliseconds is 2,592,000,000, which is above Int's maximum of 2,147,483,647,
         * so the 1000L operand makes the product a Long.
         */
        private const val A_MONTH = 30 * 86400 * 1000L
    }

    init {
        // Runs once per view model instance, and a view model survives configuration changes, so
        // rotating the screen does not re-run initialization.
        initAppUseCase.init()
    }

    /*google rateUs logic
    * 1. 第一次打开必然不会弹
    * 2. 打开第二个notification时, 弹google rateUs
    * 3. 1个月以内, 不再弹. 1个月后可再弹
    * */
    fun calculateRateUs(activity : Activity){
        // All three values are read before any writes, so the branch below uses the state from
        // before this call.
        val hadShowRateUs = localConfig.hadShowRateUs()
        val bulletShowCount = localConfig.getBulletShowCount()
        val lastRateUsTime = localConfig.getLastRateUsTime()

        if(!hadShowRateUs){//首次不弹
            if(bulletShowCount >= 1){//收到2个notification 弹Google rateUs
                showGoogleRateUs(activity)
                // The flag and timestamp are saved as soon as the request is started, so a failed
                // review request still counts as shown and starts the 30-day wait.
                localConfig.setHadShowRateUs(true)
                localConfig.setLastRateUsTime(System.currentTimeMillis())
            }
        }else{
            val current = System.currentTimeMillis()
            // Example: if the last prompt was at 1,000 ms, current must be at least 2,592,001,000
            // ms before the prompt shows again.
            if (current - lastRateUsTime >= A_MONTH){//1个月后 再弹rateUs
                showGoogleRateUs(activity)
                localConfig.setLastRateUsTime(System.currentTimeMillis())
            }
        }

    }

    private fun showGoogleRateUs(activity: Activity) {
        Timber.d("showGoogleRateUs")
        // requestReviewFlow returns a task whose listener fires later, so this coroutine only
        // starts the request and does not wait for the result.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                val manager = ReviewManagerFactory.create(activity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // We can get the ReviewInfo object
                        val reviewInfo = task.result
                        manager.launchReviewFlow(activity, reviewInfo)
                        // The event is logged once launchReviewFlow is called, whether or not the
                        // store actually shows the dialog.
                        Analytics.logGoogleRateUsShow()
                        Timber.d("task successful")
                    } else {
                        Timber.d("task failed")
                    }
                }
            }

        }
    }


}
