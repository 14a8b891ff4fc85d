/*
 * Fills the dependency fields of an existing BulletTileService. injectMembers asks each of three
 * providers for a value and assigns it to the matching field through the static inject helpers.
 * The helpers write those fields directly from this class, so on BulletTileService they cannot be
 * private, and they hold nothing until injectMembers has run.
 */
package com.gartevia.bulletnotification.service;

import com.gartevia.bulletnotification.core.config.LocalConfig;
import com.gartevia.bulletnotification.domain.usecase.switchstatus.GetSwitchStatusUseCase;
import com.gartevia.bulletnotification.domain.usecase.switchstatus.UpdateSwitchStatusUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletTileService_MembersInjector implements MembersInjector<BulletTileService> {
  private final Provider<LocalConfig> localConfigProvider;

  private final Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider;

  private final Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider;

  public BulletTileService_MembersInjector(Provider<LocalConfig> localConfigProvider,
      Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider,
      Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider) {
    this.localConfigProvider = localConfigProvider;
    this.updateSwitchStatusUseCaseProvider = updateSwitchStatusUseCaseProvider;
    this.getSwitchStatusUseCaseProvider = getSwitchStatusUseCaseProvider;
  }

  /**
   * Returns a new injector on each call; separate injectors share state only through the providers
   * they are given.
   */
  public static MembersInjector<BulletTileService> create(Provider<LocalConfig> localConfigProvider,
      Provider<UpdateSwitchStatusUseCase> updateSwitchStatusUseCaseProvider,
      Provider<GetSwitchStatusUseCase> getSwitchStatusUseCaseProvider) {
    return new BulletTileService_MembersInjector(localConfigProvider, updateSwitchStatusUseCaseProvider, getSwitchStatusUseCaseProvider);
  }

  @Override
  public void injectMembers(BulletTileService instance) {
    // Fields are assigned in this order: local config, update use case, then get use case. If a
    // provider throws, the fields after it stay unset.
    injectLocalConfig(instance, localConfigProvider.get());
    injectUpdateSwitchStatusUseCase(instance, updateSwitchStatusUseCaseProvider.get());
    injectGetSwitchStatusUseCase(instance, getSwitchStatusUseCaseProvider.get());
  }

  /**
   * Each helper sets a single field and can be called alone to inject just that dependency, for
   * example a test double.
   */
  public static void injectLocalConfig(BulletTileService instance, LocalConfig localConfig) {
    instance.localConfig = localConfig;
  }

  public static void injectUpdateSwitchStatusUseCase(BulletTileService instance,
      UpdateSwitchStatusUseCase updateSwitchStatusUseCase) {
    instance.updateSwitchStatusUseCase = updateSwitchStatusUseCase;
  }

  public static void injectGetSwitchStatusUseCase(BulletTileService instance,
      GetSwitchStatusUseCase getSwitchStatusUseCase) {
    instance.getSwitchStatusUseCase = getSwitchStatusUseCase;
  }
}
