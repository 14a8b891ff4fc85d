/*
 * Wires GetInactiveBulletAppUseCase into Dagger: get() asks the stored provider for a
 * BulletRepository, then newInstance wraps it in a fresh use case.
 */
package com.gartevia.bulletnotification.domain.usecase.db;

import com.gartevia.bulletnotification.data.db.BulletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInactiveBulletAppUseCase_Factory implements Factory<GetInactiveBulletAppUseCase> {
  /**
   * The factory's only state, final and set once by the constructor, so every use case this
   * factory returns draws its repository from the same provider.
   */
  private final Provider<BulletRepository> repositoryProvider;

  public GetInactiveBulletAppUseCase_Factory(Provider<BulletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInactiveBulletAppUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetInactiveBulletAppUseCase_Factory create(
      Provider<BulletRepository> repositoryProvider) {
    return new GetInactiveBulletAppUseCase_Factory(repositoryProvider);
  }

  public static GetInactiveBulletAppUseCase newInstance(BulletRepository repository) {
    return new GetInactiveBulletAppUseCase(repository);
  }
}
