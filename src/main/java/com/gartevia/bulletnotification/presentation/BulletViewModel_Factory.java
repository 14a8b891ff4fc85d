/*
 * Builds BulletViewModel instances for Dagger from two providers, one for InitAppUseCase and one
 * for LocalConfig, both resolved inside get() and passed on to newInstance.
 */
package com.gartevia.bulletnotification.presentation;

import com.gartevia.bulletnotification.core.config.LocalConfig;
import com.gartevia.bulletnotification.domain.usecase.InitAppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletViewModel_Factory implements Factory<BulletViewModel> {
  private final Provider<InitAppUseCase> initAppUseCaseProvider;

  private final Provider<LocalConfig> localConfigProvider;

  public BulletViewModel_Factory(Provider<InitAppUseCase> initAppUseCaseProvider,
      Provider<LocalConfig> localConfigProvider) {
    this.initAppUseCaseProvider = initAppUseCaseProvider;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public BulletViewModel get() {
    // initAppUseCaseProvider is resolved before localConfigProvider, and each call yields a fresh
    // view model built from newly requested dependencies.
    return newInstance(initAppUseCaseProvider.get(), localConfigProvider.get());
  }

  public static BulletViewModel_Factory create(Provider<InitAppUseCase> initAppUseCaseProvider,
      Provider<LocalConfig> localConfigProvider) {
    return new BulletViewModel_Factory(initAppUseCaseProvider, localConfigProvider);
  }

  /**
   * The argument order matches the BulletViewModel constructor, with the init use case first and
   * the config second, so swapping them here would not compile.
   */
  public static BulletViewModel newInstance(InitAppUseCase initAppUseCase,
      LocalConfig localConfig) {
    return new BulletViewModel(initAppUseCase, localConfig);
  }
}
