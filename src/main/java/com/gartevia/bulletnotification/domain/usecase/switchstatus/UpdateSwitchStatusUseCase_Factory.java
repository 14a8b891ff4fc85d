/*
 * Produces UpdateSwitchStatusUseCase instances for Dagger; the factory keeps a SwitchStatusManager
 * provider, and get() resolves it and hands it to newInstance, which calls the constructor.
 */
package com.gartevia.bulletnotification.domain.usecase.switchstatus;

import com.gartevia.bulletnotification.core.SwitchStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSwitchStatusUseCase_Factory implements Factory<UpdateSwitchStatusUseCase> {
  private final Provider<SwitchStatusManager> switchStatusManagerProvider;

  public UpdateSwitchStatusUseCase_Factory(
      Provider<SwitchStatusManager> switchStatusManagerProvider) {
    this.switchStatusManagerProvider = switchStatusManagerProvider;
  }

  @Override
  public UpdateSwitchStatusUseCase get() {
    // A new use case is made on every call, so whether separate instances share state depends on
    // whether the provider hands back the same SwitchStatusManager each time.
    return newInstance(switchStatusManagerProvider.get());
  }

  public static UpdateSwitchStatusUseCase_Factory create(
      Provider<SwitchStatusManager> switchStatusManagerProvider) {
    return new UpdateSwitchStatusUseCase_Factory(switchStatusManagerProvider);
  }

  public static UpdateSwitchStatusUseCase newInstance(SwitchStatusManager switchStatusManager) {
    return new UpdateSwitchStatusUseCase(switchStatusManager);
  }
}
