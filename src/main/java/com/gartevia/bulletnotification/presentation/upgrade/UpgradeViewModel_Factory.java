/*
 * Builds UpgradeViewModel instances for Dagger. The constructor, or create, stores one Provider
 * per dependency. Each get() call takes a value from every provider and passes them to
 * newInstance, which calls the UpgradeViewModel constructor. The factory caches nothing, so
 * whether the seven dependencies are shared across view models depends only on how each provider
 * is scoped.
 */
package com.gartevia.bulletnotification.presentation.upgrade;

import com.gartevia.billing.BillingConfig;
import com.gartevia.bulletnotification.core.config.LocalConfig;
import com.gartevia.bulletnotification.core.constant.RemoteConfig;
import com.gartevia.bulletnotification.domain.usecase.billing.GetBillingStatusUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.GetPurchaseStatusUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.PurchaseUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.QueryProductDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeViewModel_Factory implements Factory<UpgradeViewModel> {
  /**
   * The fields follow the same order as the UpgradeViewModel constructor's parameters.
   */
  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<BillingConfig> billingConfigProvider;

  private final Provider<GetPurchaseStatusUseCase> getPurchaseStatusUseCaseProvider;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider;

  /**
   * Providers are only stored here, and nothing is resolved until get() runs, so building the
   * factory creates no dependencies.
   */
  public UpgradeViewModel_Factory(Provider<LocalConfig> localConfigProvider,
      Provider<BillingConfig> billingConfigProvider,
      Provider<GetPurchaseStatusUseCase> getPurchaseStatusUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider) {
    this.localConfigProvider = localConfigProvider;
    this.billingConfigProvider = billingConfigProvider;
    this.getPurchaseStatusUseCaseProvider = getPurchaseStatusUseCaseProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.queryProductDetailUseCaseProvider = queryProductDetailUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.getBillingStatusUseCaseProvider = getBillingStatusUseCaseProvider;
  }

  @Override
  public UpgradeViewModel get() {
    // Each call invokes all seven providers in parameter order and builds a new UpgradeViewModel.
    // An exception from any provider escapes before the view model is constructed.
    return newInstance(localConfigProvider.get(), billingConfigProvider.get(), getPurchaseStatusUseCaseProvider.get(), purchaseUseCaseProvider.get(), queryProductDetailUseCaseProvider.get(), remoteConfigProvider.get(), getBillingStatusUseCaseProvider.get());
  }

  /**
   * Works like the constructor and returns a fresh factory on every call rather than a cached one.
   */
  public static UpgradeViewModel_Factory create(Provider<LocalConfig> localConfigProvider,
      Provider<BillingConfig> billingConfigProvider,
      Provider<GetPurchaseStatusUseCase> getPurchaseStatusUseCaseProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider) {
    return new UpgradeViewModel_Factory(localConfigProvider, billingConfigProvider, getPurchaseStatusUseCaseProvider, purchaseUseCaseProvider, queryProductDetailUseCaseProvider, remoteConfigProvider, getBillingStatusUseCaseProvider);
  }

  /**
   * Arguments pass through by position, so their order must match UpgradeViewModel's constructor
   * exactly. It can also be called directly with ready-made values, bypassing the providers.
   */
  public static UpgradeViewModel newInstance(LocalConfig localConfig, BillingConfig billingConfig,
      GetPurchaseStatusUseCase getPurchaseStatusUseCase, PurchaseUseCase purchaseUseCase,
      QueryProductDetailUseCase queryProductDetailUseCase, RemoteConfig remoteConfig,
      GetBillingStatusUseCase getBillingStatusUseCase) {
    return new UpgradeViewModel(localConfig, billingConfig, getPurchaseStatusUseCase, purchaseUseCase, queryProductDetailUseCase, remoteConfig, getBillingStatusUseCase);
  }
}
