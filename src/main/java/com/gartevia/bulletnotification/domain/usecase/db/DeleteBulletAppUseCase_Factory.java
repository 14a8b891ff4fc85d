/*
 * Builds DeleteBulletAppUseCase objects for Dagger, pulling a BulletRepository from a stored
 * Provider each time get() runs and handing it to the use case constructor.
 */
package com.gartevia.bulletnotification.domain.usecase.db;

import com.gartevia.bulletnotification.data.db.BulletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteBulletAppUseCase_Factory implements Factory<DeleteBulletAppUseCase> {
  private final Provider<BulletRepository> repositoryProvider;

  public DeleteBulletAppUseCase_Factory(Provider<BulletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteBulletAppUseCase get() {
    // Each call returns a new use case, and the repository is requested from the provider at this
    // moment rather than when the factory was built.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteBulletAppUseCase_Factory create(
      Provider<BulletRepository> repositoryProvider) {
    return new DeleteBulletAppUseCase_Factory(repositoryProvider);
  }

  public static DeleteBulletAppUseCase newInstance(BulletRepository repository) {
    return new DeleteBulletAppUseCase(repository);
  }
}
