/*
 * Supplies Dagger with the MessengerViewModel key string through one shared factory object; get
 * and the static provide both return KeyModule.provide's value after a null check.
 */
package de.ralvalix.openww.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessengerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessengerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null, keeping null out of the
    // key set.
    return Preconditions.checkNotNullFromProvides(MessengerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder postpones building the shared instance until create is first called, using
   * the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final MessengerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessengerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
