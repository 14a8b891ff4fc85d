/*
 * Registers BulletViewModel with Hilt's view model maps: BindsModule puts the BulletViewModel
 * binding into the ViewModel map under its class key, and KeyModule adds that same key to the key
 * set.
 */
package com.gartevia.bulletnotification.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BulletViewModel_HiltModules {
  private BulletViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BulletViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BulletViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BulletViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the map value stored under the BulletViewModel key, and it never
      // varies.
      return true;
    }
  }
}
