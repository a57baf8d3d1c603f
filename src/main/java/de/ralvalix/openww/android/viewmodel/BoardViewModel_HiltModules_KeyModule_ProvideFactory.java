/*
 * Hands Dagger the BoardViewModel key string through one shared factory object; get and the static
 * provide both return KeyModule.provide's value after a null check.
 */
package de.ralvalix.openww.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, rather than letting null
    // reach the key set.
    return Preconditions.checkNotNullFromProvides(BoardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating the shared instance until create first runs, relying on the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final BoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
