/*
 * Fetches billing product details for subscription and in-app ids, either as a Flow of Result that
 * runs on Dispatchers.IO or as a plain suspend call.
 */
package com.gartevia.bulletnotification.domain.usecase.billing

import com.android.billingclient.api.ProductDetails
import com.gartevia.billing.BillingService
import com.gartevia.foundation.core.common.Result
import com.gartevia.foundation.vo.exception.LoadFailedException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class QueryProductDetailUseCase @Inject constructor(
    private val billingService: BillingService,
) {

    fun query(subSkuList: List<String>, inAppSkuList: List<String>): Flow<Result<List<ProductDetails>>> =
        flow {
            Timber.d("subSkuList: $subSkuList, inAppSkuList: $inAppSkuList")
            val details = billingService.queryProductDetails(subSkuList, inAppSkuList)
            // A null list from the service becomes an Error with LoadFailedException, so
            // collectors get one Result either way.
            if (details != null) {
                emit(Result.Success(details))
            } else {
                emit(Result.Error(LoadFailedException()))
            }
        }.catch {
            emit(Result.Error(it))
        }.flowOn(Dispatchers.IO)

    /**
     * Unlike query, service exceptions propagate to the caller here, and a null result is returned
     * as is.
     */
    suspend fun querySync(subSkuList: List<String>, inAppSkuList: List<String>): List<ProductDetails>? {
        return billingService.queryProductDetails(subSkuList, inAppSkuList)
    }
}
