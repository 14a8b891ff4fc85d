/*
 * Creates InsertBulletAppUseCase instances for Dagger by resolving a stored BulletRepository
 * provider inside get() and passing that repository to newInstance.
 */
package com.gartevia.bulletnotification.domain.usecase.db;

import com.gartevia.bulletnotification.data.db.BulletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertBulletAppUseCase_Factory implements Factory<InsertBulletAppUseCase> {
  private final Provider<BulletRepository> repositoryProvider;

  public InsertBulletAppUseCase_Factory(Provider<BulletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertBulletAppUseCase get() {
    // Nothing is cached here: two get() calls yield two distinct use case objects, each built from
    // whatever the provider returns on that call.
    return newInstance(repositoryProvider.get());
  }

  public static InsertBulletAppUseCase_Factory create(
      Provider<BulletRepository> repositoryProvider) {
    return new InsertBulletAppUseCase_Factory(repositoryProvider);
  }

  public static InsertBulletAppUseCase newInstance(BulletRepository repository) {
    return new InsertBulletAppUseCase(repository);
  }
}
