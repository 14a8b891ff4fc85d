/*
 * Produces GetAllBulletAppUseCase objects on demand, keeping only a BulletRepository provider so
 * that the repository is obtained at each get() call.
 */
package com.gartevia.bulletnotification.domain.usecase.db;

import com.gartevia.bulletnotification.data.db.BulletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllBulletAppUseCase_Factory implements Factory<GetAllBulletAppUseCase> {
  private final Provider<BulletRepository> repositoryProvider;

  public GetAllBulletAppUseCase_Factory(Provider<BulletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllBulletAppUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; it only stores the provider and calls nothing on it, so
   * creating the factory does not yet request a repository.
   */
  public static GetAllBulletAppUseCase_Factory create(
      Provider<BulletRepository> repositoryProvider) {
    return new GetAllBulletAppUseCase_Factory(repositoryProvider);
  }

  public static GetAllBulletAppUseCase newInstance(BulletRepository repository) {
    return new GetAllBulletAppUseCase(repository);
  }
}
