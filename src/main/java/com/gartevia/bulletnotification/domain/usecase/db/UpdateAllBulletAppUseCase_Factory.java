/*
 * Supplies UpdateAllBulletAppUseCase objects through Dagger's Factory, holding one
 * BulletRepository provider and resolving it only when get() runs.
 */
package com.gartevia.bulletnotification.domain.usecase.db;

import com.gartevia.bulletnotification.data.db.BulletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAllBulletAppUseCase_Factory implements Factory<UpdateAllBulletAppUseCase> {
  private final Provider<BulletRepository> repositoryProvider;

  public UpdateAllBulletAppUseCase_Factory(Provider<BulletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateAllBulletAppUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateAllBulletAppUseCase_Factory create(
      Provider<BulletRepository> repositoryProvider) {
    return new UpdateAllBulletAppUseCase_Factory(repositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already has; get() delegates here after
   * calling the provider, so a change to how the use case is built belongs in this one method.
   */
  public static UpdateAllBulletAppUseCase newInstance(BulletRepository repository) {
    return new UpdateAllBulletAppUseCase(repository);
  }
}
