/*
 * Supplies Dagger with the FileStorageViewModel key string through one shared factory object; get
 * and the static provide both return KeyModule.provide's value after a null check.
 */
package de.ralvalix.openww.android.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FileStorageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FileStorageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null, keeping null out of the
    // key set.
    return Preconditions.checkNotNullFromProvides(FileStorageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder postpones building the shared instance until create is first called, using
   * the JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final FileStorageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FileStorageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
