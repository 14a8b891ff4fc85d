/*
 * Provides GetSwitchStatusUseCase objects to Dagger, resolving a SwitchStatusManager from a stored
 * provider on each get() call and passing it to the use case constructor through newInstance.
 */
package com.gartevia.bulletnotification.domain.usecase.switchstatus;

import com.gartevia.bulletnotification.core.SwitchStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSwitchStatusUseCase_Factory implements Factory<GetSwitchStatusUseCase> {
  private final Provider<SwitchStatusManager> switchStatusManagerProvider;

  public GetSwitchStatusUseCase_Factory(
      Provider<SwitchStatusManager> switchStatusManagerProvider) {
    this.switchStatusManagerProvider = switchStatusManagerProvider;
  }

  @Override
  public GetSwitchStatusUseCase get() {
    return newInstance(switchStatusManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it just records the provider, so the
   * SwitchStatusManager is not requested until get() runs.
   */
  public static GetSwitchStatusUseCase_Factory create(
      Provider<SwitchStatusManager> switchStatusManagerProvider) {
    return new GetSwitchStatusUseCase_Factory(switchStatusManagerProvider);
  }

  public static GetSwitchStatusUseCase newInstance(SwitchStatusManager switchStatusManager) {
    return new GetSwitchStatusUseCase(switchStatusManager);
  }
}
