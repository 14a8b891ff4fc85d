/*
 * Supplies GetActivatedBulletAppUseCase instances through Dagger's Factory interface: the
 * constructor or create() stores a BulletRepository provider, and get() resolves it and passes the
 * result to newInstance.
 */
package com.gartevia.bulletnotification.domain.usecase.db;

import com.gartevia.bulletnotification.data.db.BulletRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivatedBulletAppUseCase_Factory implements Factory<GetActivatedBulletAppUseCase> {
  private final Provider<BulletRepository> repositoryProvider;

  public GetActivatedBulletAppUseCase_Factory(Provider<BulletRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActivatedBulletAppUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetActivatedBulletAppUseCase_Factory create(
      Provider<BulletRepository> repositoryProvider) {
    return new GetActivatedBulletAppUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds, skipping the
   * provider; get() routes through here, so both paths construct it the same way.
   */
  public static GetActivatedBulletAppUseCase newInstance(BulletRepository repository) {
    return new GetActivatedBulletAppUseCase(repository);
  }
}
