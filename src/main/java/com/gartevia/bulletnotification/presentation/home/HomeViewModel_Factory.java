/*
 * Builds HomeViewModel instances from sixteen dependencies: a local config, a billing config, a
 * remote config and thirteen use cases. The constructor, or the static create, stores one Provider
 * per dependency. Each get call asks every Provider for a value in declaration order and passes
 * the results to newInstance, which calls the HomeViewModel constructor. Because newInstance is
 * static and takes plain objects, a view model can also be built from dependencies that are
 * already resolved, without any Provider. Calls share nothing except the stored providers.
 */
package com.gartevia.bulletnotification.presentation.home;

import com.gartevia.billing.BillingConfig;
import com.gartevia.bulletnotification.core.config.LocalConfig;
import com.gartevia.bulletnotification.core.constant.RemoteConfig;
import com.gartevia.bulletnotification.domain.usecase.appmanager.GetInstallAppsUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.GetBillingStatusUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.PurchaseUseCase;
import com.gartevia.bulletnotification.domain.usecase.billing.QueryProductDetailUseCase;
import com.gartevia.bulletnotification.domain.usecase.db.DeleteBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.db.GetActivatedBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.db.GetAllBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.db.GetInactiveBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.db.InsertBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.db.UpdateAllBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.db.UpdateBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.switchstatus.GetSwitchStatusUseCase;
import com.gartevia.bulletnotification.domain.usecase.switchstatus.UpdateSwitchStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory this object is itself a Provider of HomeViewModel, so the graph can hand it
 * to anything that asks for a Provider<HomeViewModel>.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is resolved only when get
   * runs. An unscoped binding may yield a new object on every call. The fields are final and set
   * once in the constructor.
   */
  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<GetActivatedBulletAppUseCase> getActivatedBulletAppUseCaseProvider;

  private final Provider<GetInactiveBulletAppUseCase> getInactiveBulletAppUseCaseProvider;

  private final Provider<DeleteBulletAppUseCase> deleteBulletAppUseCaseProvider;

  private final Provider<InsertBulletAppUseCase> insertBulletAppUseCaseProvider;

  private final Provider<GetInstallAppsUseCase> getInstallAppsUseCaseProvider;

  private final Provider<GetAllBulletAppUseCase> getAllBulletAppUseCaseProvider;

  private final Provider<UpdateBulletAppUseCase> updateBulletAppUseCaseProvider;

  private final Provider<UpdateAllBulletAppUseCase> updateAllBulletAppUseCaseProvider;

  private final Provider<BillingConfig> billingConfigProvider;

  private final Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private final Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider;

  private final Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider;

  private final Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider;

  /**
   * Only stores the sixteen providers and calls none of them, so building the factory constructs
   * no dependency. A null provider is kept as is and surfaces as a NullPointerException on the
   * first get call.
   */
  public HomeViewModel_Factory(Provider<LocalConfig> localConfigProvider,
      Provider<GetActivatedBulletAppUseCase> getActivatedBulletAppUseCaseProvider,
      Provider<GetInactiveBulletAppUseCase> getInactiveBulletAppUseCaseProvider,
      Provider<DeleteBulletAppUseCase> deleteBulletAppUseCaseProvider,
      Provider<InsertBulletAppUseCase> insertBulletAppUseCaseProvider,
      Provider<GetInstallAppsUseCase> getInstallAppsUseCaseProvider,
      Provider<GetAllBulletAppUseCase> getAllBulletAppUseCaseProvider,
      Provider<UpdateBulletAppUseCase> updateBulletAppUseCaseProvider,
      Provider<UpdateAllBulletAppUseCase> updateAllBulletAppUseCaseProvider,
      Provider<BillingConfig> billingConfigProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider,
      Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider,
      Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider) {
    this.localConfigProvider = localConfigProvider;
    this.getActivatedBulletAppUseCaseProvider = getActivatedBulletAppUseCaseProvider;
    this.getInactiveBulletAppUseCaseProvider = getInactiveBulletAppUseCaseProvider;
    this.deleteBulletAppUseCaseProvider = deleteBulletAppUseCaseProvider;
    this.insertBulletAppUseCaseProvider = insertBulletAppUseCaseProvider;
    this.getInstallAppsUseCaseProvider = getInstallAppsUseCaseProvider;
    this.getAllBulletAppUseCaseProvider = getAllBulletAppUseCaseProvider;
    this.updateBulletAppUseCaseProvider = updateBulletAppUseCaseProvider;
    this.updateAllBulletAppUseCaseProvider = updateAllBulletAppUseCaseProvider;
    this.billingConfigProvider = billingConfigProvider;
    this.purchaseUseCaseProvider = purchaseUseCaseProvider;
    this.queryProductDetailUseCaseProvider = queryProductDetailUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.getBillingStatusUseCaseProvider = getBillingStatusUseCaseProvider;
    this.getSwitchStatusUseCaseProvider = getSwitchStatusUseCaseProvider;
    this.updateSwitchStatusUseCaseProvider = updateSwitchStatusUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call resolves all sixteen providers left to right, as Java evaluates arguments, and
    // then constructs a new HomeViewModel, so two get calls never return the same instance. If any
    // provider throws, the later providers are not asked and no view model is built.
    return newInstance(localConfigProvider.get(), getActivatedBulletAppUseCaseProvider.get(), getInactiveBulletAppUseCaseProvider.get(), deleteBulletAppUseCaseProvider.get(), insertBulletAppUseCaseProvider.get(), getInstallAppsUseCaseProvider.get(), getAllBulletAppUseCaseProvider.get(), updateBulletAppUseCaseProvider.get(), updateAllBulletAppUseCaseProvider.get(), billingConfigProvider.get(), purchaseUseCaseProvider.get(), queryProductDetailUseCaseProvider.get(), remoteConfigProvider.get(), getBillingStatusUseCaseProvider.get(), getSwitchStatusUseCaseProvider.get(), updateSwitchStatusUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory around the same sixteen
   * providers. The argument order must match the constructor's, and the compiler enforces this
   * because all sixteen Provider types differ.
   */
  public static HomeViewModel_Factory create(Provider<LocalConfig> localConfigProvider,
      Provider<GetActivatedBulletAppUseCase> getActivatedBulletAppUseCaseProvider,
      Provider<GetInactiveBulletAppUseCase> getInactiveBulletAppUseCaseProvider,
      Provider<DeleteBulletAppUseCase> deleteBulletAppUseCaseProvider,
      Provider<InsertBulletAppUseCase> insertBulletAppUseCaseProvider,
      Provider<GetInstallAppsUseCase> getInstallAppsUseCaseProvider,
      Provider<GetAllBulletAppUseCase> getAllBulletAppUseCaseProvider,
      Provider<UpdateBulletAppUseCase> updateBulletAppUseCaseProvider,
      Provider<UpdateAllBulletAppUseCase> updateAllBulletAppUseCaseProvider,
      Provider<BillingConfig> billingConfigProvider,
      Provider<PurchaseUseCase> purchaseUseCaseProvider,
      Provider<QueryProductDetailUseCase> queryProductDetailUseCaseProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<GetBillingStatusUseCase> getBillingStatusUseCaseProvider,
      Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider,
      Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider) {
    return new HomeViewModel_Factory(localConfigProvider, getActivatedBulletAppUseCaseProvider, getInactiveBulletAppUseCaseProvider, deleteBulletAppUseCaseProvider, insertBulletAppUseCaseProvider, getInstallAppsUseCaseProvider, getAllBulletAppUseCaseProvider, updateBulletAppUseCaseProvider, updateAllBulletAppUseCaseProvider, billingConfigProvider, purchaseUseCaseProvider, queryProductDetailUseCaseProvider, remoteConfigProvider, getBillingStatusUseCaseProvider, getSwitchStatusUseCaseProvider, updateSwitchStatusUseCaseProvider);
  }

  /**
   * Builds a HomeViewModel directly from resolved dependencies, with no Provider involved; get
   * delegates here after resolving its providers.
   */
  public static HomeViewModel newInstance(LocalConfig localConfig,
      GetActivatedBulletAppUseCase getActivatedBulletAppUseCase,
      GetInactiveBulletAppUseCase getInactiveBulletAppUseCase,
      DeleteBulletAppUseCase deleteBulletAppUseCase,
      InsertBulletAppUseCase insertBulletAppUseCase,
      GetInstallAppsUseCase getInstallAppsUseCase,
      GetAllBulletAppUseCase getAllBulletAppUseCase,
      UpdateBulletAppUseCase updateBulletAppUseCase,
      UpdateAllBulletAppUseCase updateAllBulletAppUseCase, BillingConfig billingConfig,
      PurchaseUseCase purchaseUseCase, QueryProductDetailUseCase queryProductDetailUseCase,
      RemoteConfig remoteConfig, GetBillingStatusUseCase getBillingStatusUseCase,
      GetSwitchStatusUseCase getSwitchStatusUseCase,
      UpdateSwitchStatusUseCase updateSwitchStatusUseCase) {
    // Passes the arguments positionally to the HomeViewModel constructor. No two parameters share
    // a type, so a change in that constructor's order or types stops this line from compiling
    // rather than wiring a dependency into the wrong slot.
    return new HomeViewModel(localConfig, getActivatedBulletAppUseCase, getInactiveBulletAppUseCase, deleteBulletAppUseCase, insertBulletAppUseCase, getInstallAppsUseCase, getAllBulletAppUseCase, updateBulletAppUseCase, updateAllBulletAppUseCase, billingConfig, purchaseUseCase, queryProductDetailUseCase, remoteConfig, getBillingStatusUseCase, getSwitchStatusUseCase, updateSwitchStatusUseCase);
  }
}
