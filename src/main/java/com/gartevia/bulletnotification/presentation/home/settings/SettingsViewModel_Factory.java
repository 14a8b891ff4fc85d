/*
 * Builds SettingsViewModel instances from seven dependencies: a local config, a billing config, a
 * remote config and four billing use cases. One Provider per dependency is stored at construction.
 * Every get call resolves all seven in order and hands the values to newInstance, which calls the
 * SettingsViewModel constructor. Because newInstance is static, the view model can also be built
 * from objects that are already resolved, without any Provider.
 */
package com.gartevia.bulletnotification.presentation.home.settings;

import com.gartevia.billing.BillingConfig;
import com.gartevia.bulletnotification.core.config.LocalConfig;
import com.gartevia.bulletnotification.core.constant.RemoteConfig;
import com.gartevia.bulletnotification.domain.usecase.billing.GetBillingStatusUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.PurchaseUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.QueryProductDetailUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.RestorePurchaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this object is itself a Provider of SettingsViewModel. Its final provider
 * fields are only read after construction.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<BillingConfig> billingConfigProvider;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider;

  private final Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider;

  /**
   * Only stores the providers and calls none of them yet. A null provider surfaces as a
   * NullPointerException on the first get call.
   */
  public SettingsViewModel_Factory(Provider<LocalConfig> localConfigProvider,
      Provider<BillingConfig> billingConfigProvider, Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider,
      Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider) {
    this.localConfigProvider = localConfigProvider;
    this.billingConfigProvider = billingConfigProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.queryProductDetailUseCaseProvider = queryProductDetailUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.getBillingStatusUseCaseProvider = getBillingStatusUseCaseProvider;
    this.restorePurchaseUseCaseProvider = restorePurchaseUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call resolves the seven providers left to right and then constructs a fresh
    // SettingsViewModel. A provider that throws stops the call before any view model exists.
    return newInstance(localConfigProvider.get(), billingConfigProvider.get(), purchaseUseCaseProvider.get(), queryProductDetailUseCaseProvider.get(), remoteConfigProvider.get(), getBillingStatusUseCaseProvider.get(), restorePurchaseUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<LocalConfig> localConfigProvider,
      Provider<BillingConfig> billingConfigProvider, Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider,
      Provider<RestorePurchaseUseCase> restorePurchaseUseCaseProvider) {
    // Equivalent to calling the constructor; the distinct Provider types make any argument
    // reordering a compile error.
    return new SettingsViewModel_Factory(localConfigProvider, billingConfigProvider, purchaseUseCaseProvider, queryProductDetailUseCaseProvider, remoteConfigProvider, getBillingStatusUseCaseProvider, restorePurchaseUseCaseProvider);
  }

  /**
   * The seven parameter types all differ, so reordering the SettingsViewModel constructor would
   * fail to compile here rather than swap dependencies.
   */
  public static SettingsViewModel newInstance(LocalConfig localConfig, BillingConfig billingConfig,
      PurchaseUseCase purchaseUseCase, QueryProductDetailUseCase queryProductDetailUseCase,
      RemoteConfig remoteConfig, GetBillingStatusUseCase getBillingStatusUseCase,
      RestorePurchaseUseCase restorePurchaseUseCase) {
    return new SettingsViewModel(localConfig, billingConfig, purchaseUseCase, queryProductDetailUseCase, remoteConfig, getBillingStatusUseCase, restorePurchaseUseCase);
  }
}
