/*
 * The component manager holds a supplier that builds the singleton component around the
 * application itself as context. generatedComponent hands that component out, and onCreate casts
 * it to the injector to fill the application's fields.
 */
package de.ralvalix.openww.android;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of OpenWebWeaver. It owns the singleton component and injects the application from it
 * before the application's own onCreate runs.
 */
public abstract class Hilt_OpenWebWeaver extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so any later call of hiltInternalInject does nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerOpenWebWeaver_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_OpenWebWeaver.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection precedes super.onCreate; OpenWebWeaver.onCreate calls super first, so its own code
    // already finds the fields injected.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((OpenWebWeaver_GeneratedInjector) generatedComponent()).injectOpenWebWeaver(UnsafeCasts.<OpenWebWeaver>unsafeCast(this));
    }
  }
}
