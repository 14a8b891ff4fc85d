/*
 * Builds UpdateBulletAppUseCase instances: the factory stores a BulletRepository provider, and
 * each get() call resolves it and constructs a new use case via newInstance.
 */
package com.gartevia.bulletnotification.domain.usecase.db;

import com.gartevia.bulletnotification.data.db.BulletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateBulletAppUseCase_Factory implements Factory<UpdateBulletAppUseCase> {
  private final Provider<BulletRepository> repositoryProvider;

  /**
   * The provider is kept unresolved here, so the repository is looked up on every get() call
   * rather than once at construction.
   */
  public UpdateBulletAppUseCase_Factory(Provider<BulletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateBulletAppUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateBulletAppUseCase_Factory create(
      Provider<BulletRepository> repositoryProvider) {
    return new UpdateBulletAppUseCase_Factory(repositoryProvider);
  }

  public static UpdateBulletAppUseCase newInstance(BulletRepository repository) {
    return new UpdateBulletAppUseCase(repository);
  }
}
