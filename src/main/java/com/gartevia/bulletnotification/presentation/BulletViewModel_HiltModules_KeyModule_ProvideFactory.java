package com.gartevia.bulletnotification.presentation;

import dagger.internal.Factory;

public final class BulletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the one shared instance. The holder class is initialized on first use, so the
   * instance is created once, lazily.
   */
  public static BulletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BulletViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BulletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BulletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
