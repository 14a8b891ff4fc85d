/*
 * Fills the five dependency fields of an existing FloatService. injectMembers pulls one value from
 * each stored provider and hands it to a static helper that assigns it directly to the instance's
 * field. Because this class writes those fields, they cannot be private on FloatService, and they
 * stay null until injectMembers runs. Each injectMembers call asks the providers again, so
 * injecting the same service twice may replace the objects it holds unless the providers return
 * shared instances.
 */
package com.gartevia.bulletnotification.service;

import com.gartevia.billing.BillingConfig;
import com.gartevia.bulletnotification.core.config.LocalConfig;
import com.gartevia.bulletnotification.domain.usecase.db.GetActivatedBulletAppUseCase;
import com.gartevia.bulletnotification.domain.usecase.switchstatus.GetSwitchStatusUseCase;
import com.gartevia.bulletnotification.domain.usecase.switchstatus.UpdateSwitchStatusUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FloatService_MembersInjector implements MembersInjector<FloatService> {
  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<BillingConfig> billingConfigProvider;

  private final Provider<GetActivatedBulletAppUseCase> getActivatedBulletAppUseCaseProvider;

  private final Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider;

  private final Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider;

  /**
   * Providers are held but not called, so constructing the injector resolves no dependencies.
   */
  public FloatService_MembersInjector(Provider<LocalConfig> localConfigProvider,
      Provider<BillingConfig> billingConfigProvider,
      Provider<GetActivatedBulletAppUseCase> getActivatedBulletAppUseCaseProvider,
      Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider,
      Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider) {
    this.localConfigProvider = localConfigProvider;
    this.billingConfigProvider = billingConfigProvider;
    this.getActivatedBulletAppUseCaseProvider = getActivatedBulletAppUseCaseProvider;
    this.updateSwitchStatusUseCaseProvider = updateSwitchStatusUseCaseProvider;
    this.getSwitchStatusUseCaseProvider = getSwitchStatusUseCaseProvider;
  }

  /**
   * Works like the constructor, taking the providers in the same order and returning a new
   * injector each time.
   */
  public static MembersInjector<FloatService> create(Provider<LocalConfig> localConfigProvider,
      Provider<BillingConfig> billingConfigProvider,
      Provider<GetActivatedBulletAppUseCase> getActivatedBulletAppUseCaseProvider,
      Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider,
      Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider) {
    return new FloatService_MembersInjector(localConfigProvider, billingConfigProvider, getActivatedBulletAppUseCaseProvider, updateSwitchStatusUseCaseProvider, getSwitchStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(FloatService instance) {
    // Fields are set in this order: local config, billing config, activated-app use case, update
    // use case, then get use case. If a provider throws, the fields after it keep their previous
    // values.
    injectLocalConfig(instance, localConfigProvider.get());
    injectBillingConfig(instance, billingConfigProvider.get());
    injectGetActivatedBulletAppUseCase(instance, getActivatedBulletAppUseCaseProvider.get());
    injectUpdateSwitchStatusUseCase(instance, updateSwitchStatusUseCaseProvider.get());
    injectGetSwitchStatusUseCase(instance, getSwitchStatusUseCaseProvider.get());
  }

  /**
   * Each static helper writes its single field without checking the argument, so passing null sets
   * that dependency to null.
   */
  public static void injectLocalConfig(FloatService instance, LocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  /**
   * Like the other helpers, it can be used on its own to inject only the billing config.
   */
  public static void injectBillingConfig(FloatService instance, BillingConfig billingConfig) {
    instance.billingConfig = billingConfig;
  }

  public static void injectGetActivatedBulletAppUseCase(FloatService instance,
      GetActivatedBulletAppUseCase getActivatedBulletAppUseCase) {
    instance.getActivatedBulletAppUseCase = getActivatedBulletAppUseCase;
  }

  public static void injectUpdateSwitchStatusUseCase(FloatService instance,
      UpdateSwitchStatusUseCase updateSwitchStatusUseCase) {
    instance.updateSwitchStatusUseCase = updateSwitchStatusUseCase;
  }

  public static void injectGetSwitchStatusUseCase(FloatService instance,
      GetSwitchStatusUseCase getSwitchStatusUseCase) {
    instance.getSwitchStatusUseCase = getSwitchStatusUseCase;
  }
}
