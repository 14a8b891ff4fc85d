/*
 * Base class for FloatService, placed between it and BaseNotificationService, that injects the
 * service's fields in onCreate. FloatService.onCreate calls super.onCreate first, so localConfig,
 * billingConfig and the use cases are set before its own body uses them. The component comes from
 * a ServiceComponentManager built on first request.
 */
package com.gartevia.bulletnotification.service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that Hilt generates for an @AndroidEntryPoint service: it injects the service in
 * onCreate.
 */
public abstract class Hilt_FloatService extends BaseNotificationService implements GeneratedComponentManagerHolder {
  /**
   * Marked volatile for the double-checked read in componentManager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Once this flag is true, further calls to inject do nothing, so the injector runs at most once
   * per instance.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs ahead of BaseNotificationService's onCreate, so any of its code that reaches
    // the subclass already sees injected fields.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The lock is taken only while the manager is still null; the second null check inside it
    // prevents two managers from being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FloatService_GeneratedInjector) this.generatedComponent()).injectFloatService(UnsafeCasts.<FloatService>unsafeCast(this));
    }
  }
}
